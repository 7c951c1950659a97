/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.geometry.objs;

/** The degrees of freedom of a shape. */
public interface IDOF {
	/** Free to move in all directions. */
	IDOF FREE = new IDOF() {};
}
