/* Stand-in for the maker's thunderheadeng library, which no registry serves. */
package thunderheadeng.scene3d.geom;

/** How a scene is drawn; the renderer is not rebuilt here. */
public interface IDisplayProps {
}
