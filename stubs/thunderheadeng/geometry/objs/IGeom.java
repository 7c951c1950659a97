/* Stand-in for the maker's thunderheadeng library, which no registry serves. */
package thunderheadeng.geometry.objs;

/** A shape. */
public interface IGeom {
}
