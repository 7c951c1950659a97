package eltabex.domain.signals;

import eltabex.domain.devices.ISinkDevice;

/** A logic input pin that takes one connection at most. */
public class OneLogicInPin extends MultiLogicInPin {
	static final long serialVersionUID = 1L;

	/** Creates the pin of owner. */
	public OneLogicInPin(ISinkDevice owner) {
		super(owner, 1);
	}
}
