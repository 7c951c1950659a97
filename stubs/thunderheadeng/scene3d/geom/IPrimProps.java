/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.scene3d.geom;

import java.awt.Color;

/** How a primitive is drawn. */
public interface IPrimProps {
	/** Drawn as a vertex of a colour and size. */
	record Vertex(Color color, double size) implements IPrimProps {
	}
}
