/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs.node;

import thunderheadeng.geometry.objs.IGeom;

/** A node of a geometry tree. */
public interface IGeomNode {
	/** @return this node with its tree merged into one */
	IGeomNode flatten();
	/** @return the shape of this node, or null */
	IGeom getLocalGeom();
}
