/*
 * Abstract base for devices that take one logic input, add a CTRL record type and have no geometry
 * of their own. The input pin is created in the constructor with this device as its owner. Both
 * clone and imprint rebind the pin to the receiving device, so a copy's pin never points back at
 * the source. imprint does its copying while updates are paused and raises changedEvt once before
 * resuming.
 */
package eltabex.domain.devices.simctrl;

import java.util.Collection;

import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.ISinkDevice;
import eltabex.domain.signals.IInPin;
import eltabex.domain.signals.OneLogicInPin;
import eltabex.domain.signals.SignalsUtil;

import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IDisplayProps;

/**
 * A {@link IDevice} that controls the simulation based on its input pin.
 */
public abstract class ASimCtrlDevice extends ADevice implements ISinkDevice, ISimCtrlDevice {
	static final long serialVersionUID = 1L;
	
	// input pin
	private IInPin d_inPin;
	
	
	
	/**
	 * Creates a new simulation control device with a single logic {@link #getInputPin() input pin}.
	 */
	public ASimCtrlDevice(String name) {
		super(name);
		d_inPin = new OneLogicInPin(this);
	}
	
	
	@Override
	public Object clone() {
		var clone = (ASimCtrlDevice)super.clone();
		// Replaces the pin the clone got from super.clone with one cloned for the clone as owner,
		// so signals on the copy are tied to the copy.
		clone.d_inPin = d_inPin.clone(clone);
		return clone;
	}
	@Override
	public boolean equals(Object obj) {
		return
			obj instanceof ASimCtrlDevice &&
			super.equals(obj) &&
			d_inPin.equals(((ASimCtrlDevice)obj).d_inPin);
	}
	
	
	
	@Override
	public void getCustomFDSTypes(Collection<String> recTypes) {
		// Always contributes the CTRL record type, whatever the input pin state.
		recTypes.add("CTRL");
	}
	
	
	@Override
	public IInPin getInputPin() {
		return d_inPin;
	}
	
	
	@Override
	public DisplayGeom getDisplayGeom(IDisplayProps drawProps) {
		return DisplayGeom.EMPTY;
	}
	/**
	 * Geometry is fixed empty: getGeom always returns the empty node, and setGeom discards
	 * whatever it is given.
	 */
	@Override
	public IGeomNode getGeom() {
		return GeomNodeUtil.EMPTY_NODE;
	}
	@Override
	public void setGeom(IGeomNode geom) {
		// do nothing
	}
	
	
	@Override
	public void imprint(IDevice refObject) {
		// Pausing first means the base imprint and the pin restore are reported as one change,
		// through the changedEvt just before resuming.
		pauseUpdates();
		super.imprint(refObject);
		
		// Callers must pass an ASimCtrlDevice; any other device fails this cast with
		// ClassCastException.
		var simCtrlDevc = (ASimCtrlDevice)refObject;
		SignalsUtil.restoreInPin(this, getInputPin(), simCtrlDevc.getInputPin());
		
		changedEvt();
		resumeUpdates();
	}
}
