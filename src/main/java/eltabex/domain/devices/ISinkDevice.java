package eltabex.domain.devices;

import eltabex.domain.signals.IInPin;

/** A device that takes signals. */
public interface ISinkDevice extends IDevice {
	/** @return the input pin */
	IInPin getInputPin();
}
