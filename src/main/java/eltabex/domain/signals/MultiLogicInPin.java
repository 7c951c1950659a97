/*
 * Keeps an owner, a fixed cap and an ordered list of connected output pins. connect refuses new
 * pins once the cap is reached, and callers read the list only through an unmodifiable view. clone
 * gives a new owner its own copy of the list, and equality compares only the connections, not the
 * owner or the cap.
 */
package eltabex.domain.signals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eltabex.domain.devices.ISinkDevice;

/** A logic input pin that takes up to a number of connections. */
public class MultiLogicInPin implements IInPin {
	static final long serialVersionUID = 1L;

	private final ISinkDevice d_owner;
	private final int d_maxConnections;
	private final List<IOutPin> d_connections = new ArrayList<>();

	public MultiLogicInPin(ISinkDevice owner, int maxConnections) {
		d_owner = owner;
		d_maxConnections = maxConnections;
	}

	@Override
	public boolean connect(IOutPin pin) {
		// The size test comes first, so a full pin returns false without adding anything. With a
		// cap of 1, the second connect fails.
		return d_connections.size() < d_maxConnections && d_connections.add(pin);
	}
	@Override
	public List<IOutPin> getConnections() { return Collections.unmodifiableList(d_connections); }
	@Override
	public void setConnections(List<IOutPin> pins) {
		// The copy is needed when pins is this pin's own view, as in
		// setConnections(getConnections()). Clearing first would empty that view before addAll
		// reads it.
		var copy = new ArrayList<>(pins);
		d_connections.clear();
		d_connections.addAll(copy);
	}
	@Override
	public ISinkDevice getOwner() { return d_owner; }

	@Override
	public MultiLogicInPin clone(ISinkDevice newOwner) {
		var clone = new MultiLogicInPin(newOwner, d_maxConnections);
		clone.d_connections.addAll(d_connections);
		return clone;
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof IInPin pin && d_connections.equals(pin.getConnections());
	}
	@Override
	public int hashCode() { return d_connections.hashCode(); }
}
