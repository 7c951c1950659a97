package eltabex.domain.signals;

import java.io.Serializable;

import eltabex.domain.devices.ISourceDevice;

/** An output pin of a source device. */
public interface IOutPin extends Serializable {
	/** @return the device that gives this pin's signal */
	ISourceDevice getAttachedSource();
}
