/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.scene3d.geom;

import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.geometry.objs.node.IGeomNode;

/** Geometry with the way it is drawn. */
public record DisplayGeom(IGeomNode node, IPrimProps props) {
	/** Nothing to draw. */
	public static final DisplayGeom EMPTY = new DisplayGeom(GeomNodeUtil.EMPTY_NODE, null);
}
