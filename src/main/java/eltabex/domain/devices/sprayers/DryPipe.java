/*
 * Device with no geometry, a logic input that takes many connections, one logic output and a
 * depressurization delay that defaults to 30 seconds. Both pins are owned by the pipe; clone and
 * imprint build copies owned by the receiving device. getRestoreObject builds a fresh pipe with
 * the same name and imprints this one onto it. What a restore carries is therefore exactly what
 * imprint copies: base state, input links, output pin and delay.
 */
package eltabex.domain.devices.sprayers;

import java.util.Arrays;
import java.util.List;

import javax.measure.unit.SI;

import eltabex.domain.IImprintable;
import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.ISinkDevice;
import eltabex.domain.devices.ISourceDevice;
import eltabex.domain.signals.IOutPin;
import eltabex.domain.signals.LogicOutPin;
import eltabex.domain.signals.MultiLogicInPin;
import eltabex.domain.signals.SignalsUtil;

import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IDisplayProps;
import thunderheadeng.units.UnitDouble;

/**
 * A {@link IDevice} that represents a dry pipe with a depressurization delay.
 */
public class DryPipe
	extends ADevice
	implements ISourceDevice, ISinkDevice
{	
	static final long serialVersionUID = 1L;

	// the input pin
	private MultiLogicInPin d_inPin;
	
	// the output pin
	private LogicOutPin d_outPin;
	
	// how long the pipe takes to depressurize
	private UnitDouble d_depressDelay;
	
	
	
	/** Creates a Dry Pipe with the depressurization delay set to 30 seconds. */
	public DryPipe(String name) { this(name, new UnitDouble(30.0, SI.SECOND)); }
	/**
	 * Creates a Dry Pipe.
	 * @param depressurizeDelay the depressurization delay
	 */
	public DryPipe(String name, UnitDouble depressurizeDelay) {
		super(name);
		d_depressDelay = depressurizeDelay;
		
		// initialize in/out pins
		d_inPin = new MultiLogicInPin(this, Integer.MAX_VALUE);
		d_outPin = new LogicOutPin(this);
	}
	
	
	@Override
	public Object clone() {
		var clone = (DryPipe)super.clone();
		clone.d_inPin = d_inPin.clone(clone);
		clone.d_outPin = d_outPin.clone(clone);
		return clone;
	}
	@Override
	public boolean equals(Object obj) {
		// The identity check short-circuits the field comparisons when a pipe is compared with
		// itself.
		if (obj == this) {
			return true;
		}
		if ( ! (obj instanceof DryPipe pipe)) {
			return false;
		}
		
		// The output pin does not take part in equality; only base state, delay and input pin do.
		return
			super.equals(obj) && 
			d_depressDelay.equals(pipe.d_depressDelay) &&
			d_inPin.equals(pipe.d_inPin);
	}
	
	
	/** @return the depressurization delay */
	public UnitDouble getDelay() { return d_depressDelay; }
	/** Sets the depressurization delay */
	public void setDelay(UnitDouble delay) {
		d_depressDelay = delay;
		// Every delay change raises changedEvt, including the one made inside imprint.
		changedEvt();
	}

	@Override
	public MultiLogicInPin getInputPin() { return d_inPin; }
	public LogicOutPin getOutputPin() { return d_outPin; }
	
	@Override
	public List<? extends IOutPin> getOutputPins() { return Arrays.asList(d_outPin); }

	@Override
	public IGeomNode getGeom() { return GeomNodeUtil.EMPTY_NODE; }
	@Override
	public void setGeom(IGeomNode geom) {
		//does nothing
	}
	
	@Override
	public DisplayGeom getDisplayGeom(IDisplayProps drawProps) { return DisplayGeom.EMPTY; }

	@Override
	public IDevice getRestoreObject() {
		// The fresh pipe starts with the 30 second default, and the imprint then overwrites it
		// with this pipe's delay.
		return IImprintable.imprintOn(new DryPipe(getName()), this);
	}
	
	@Override
	public void imprint(IDevice refObject) {
		// setDelay below fires changedEvt while updates are paused, so it is reported together
		// with the final event.
		pauseUpdates();
		super.imprint(refObject);
		
		var refDryPipe = (DryPipe)refObject; 
		SignalsUtil.restoreInPin(this, getInputPin(), refDryPipe.getInputPin());
		// The input pin is restored through SignalsUtil, but the output pin is replaced by a clone
		// owned by this pipe.
		d_outPin = refDryPipe.d_outPin.clone(this);
		setDelay(refDryPipe.d_depressDelay);
		
		changedEvt();
		resumeUpdates();
	}
}
