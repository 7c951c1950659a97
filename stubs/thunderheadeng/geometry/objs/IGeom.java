/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs;

/** A shape. */
public interface IGeom {
}
