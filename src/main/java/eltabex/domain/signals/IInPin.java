package eltabex.domain.signals;

import java.io.Serializable;
import java.util.List;

import eltabex.domain.devices.ISinkDevice;

/** The input pin of a sink device, holding the output pins connected to it. */
public interface IInPin extends Serializable {
	/** Connects the output pin. @return false when this pin is full */
	boolean connect(IOutPin pin);

	/** @return the connected output pins */
	List<IOutPin> getConnections();

	/** Replaces the connections by the given output pins. */
	void setConnections(List<IOutPin> pins);

	/** @return the device that owns this pin */
	ISinkDevice getOwner();

	/** @return a pin of newOwner with this pin's connections */
	IInPin clone(ISinkDevice newOwner);
}
