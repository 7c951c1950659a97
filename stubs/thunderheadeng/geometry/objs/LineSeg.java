/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs;

/** A line segment between two points. */
public record LineSeg(Point start, Point end) implements IGeom {
}
