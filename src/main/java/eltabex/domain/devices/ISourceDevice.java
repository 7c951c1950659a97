package eltabex.domain.devices;

import java.util.List;

import eltabex.domain.signals.IOutPin;

/** A device that gives signals. */
public interface ISourceDevice extends IDevice {
	/** @return the output pins */
	List<? extends IOutPin> getOutputPins();
}
