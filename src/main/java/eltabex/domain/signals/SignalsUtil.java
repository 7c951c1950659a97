package eltabex.domain.signals;

import eltabex.domain.devices.ISinkDevice;

/** Helpers for pins. */
public final class SignalsUtil {
	/** Gives owner's pin the connections of refPin; the pin object stays owner's own. */
	public static void restoreInPin(ISinkDevice owner, IInPin pin, IInPin refPin) {
		pin.setConnections(refPin.getConnections());
	}
}
