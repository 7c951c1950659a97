/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.scene3d.geom;

/** How a scene is drawn; the renderer is not rebuilt here. */
public interface IDisplayProps {
}
