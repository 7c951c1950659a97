/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs;

/** A point in space. */
public record Point(double x, double y, double z) implements IGeom {
}
