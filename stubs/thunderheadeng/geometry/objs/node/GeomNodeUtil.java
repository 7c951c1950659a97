/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs.node;

import thunderheadeng.geometry.objs.IGeom;

/** Makes geometry nodes. */
public final class GeomNodeUtil {
	/** A node with no shape. */
	public static final IGeomNode EMPTY_NODE = newNode(null);

	/** @return a node holding the shape */
	public static IGeomNode newNode(IGeom geom) {
		return new IGeomNode() {
			public IGeomNode flatten() { return this; }
			public IGeom getLocalGeom() { return geom; }
		};
	}
}
