/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs;

/** An axis-aligned box from its lowest to its highest corner. */
public record BlockGeom(Point min, Point max) implements IGeom {
}
