/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.units;

import java.io.Serializable;

import javax.measure.unit.Unit;

/** A value with its unit. */
public record UnitDouble(double value, Unit<?> unit) implements Serializable {
}
