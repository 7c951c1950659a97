package eltabex.domain.devices.sprayers;

import eltabex.domain.IImprintable;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.ISinkDevice;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.signals.IInPin;
import eltabex.domain.signals.OneLogicInPin;
import eltabex.domain.signals.SignalsUtil;

/**
 * A nozzle sprayer with a single logic input pin.
 */
public class Nozzle extends ASprayer implements ISinkDevice {
	static final long serialVersionUID = 1L;
	
	private IInPin d_inPin;

	
	
	/** Creates a new nozzle at the origin with the given spray model. */
	public Nozzle(String name, SprayModel desc) { this(name, desc, new FreePointLoc()); }
	/** Creates a new nozzle at the location with the given spray model. */
	public Nozzle(String name, SprayModel desc, FreePointLoc loc) {
		super(name, desc, loc);
		d_inPin = new OneLogicInPin(this);
	}
	
	
	@Override
	public Nozzle clone() {
		var clone = (Nozzle)super.clone();
		// The input pin is cloned with the new nozzle as owner, so the two nozzles do not share
		// one pin.
		clone.d_inPin = d_inPin.clone(clone);
		return clone;
	}
	
	
	@Override
	public IInPin getInputPin() { return d_inPin; }
	@Override
	public boolean equals(Object obj) {
		if ( !(obj instanceof Nozzle nozzle) ) {
			return false;
		}
		
		return super.equals(obj) && d_inPin.equals(nozzle.d_inPin);
	}
	
	
	@Override
	public IDevice getRestoreObject() {
		// Builds a new nozzle at the origin with a cloned spray model, then imprints this nozzle's
		// state onto it.
		return IImprintable.imprintOn(
			new Nozzle(
				getName(),
				(SprayModel)getSprayModel().clone()),
			this);
	}
	
	
	@Override
	public void imprint(IDevice refObject) {
		pauseUpdates();
		// The sprayer state, including the alarm pin, is copied before the input pin is restored.
		super.imprint(refObject);
		
		var refNozzle = (Nozzle)refObject;
		SignalsUtil.restoreInPin(this, getInputPin(), refNozzle.getInputPin());
		
		changedEvt();
		resumeUpdates();
	}
}
