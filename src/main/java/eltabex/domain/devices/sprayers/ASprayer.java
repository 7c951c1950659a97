/*
 * Abstract base for particle sprayers placed at a free point, holding a spray model, a location
 * and one logic output pin labelled with the NOZZLE string. setLocation and setSprayModel each
 * raise changedEvt, and transforms, geometry edits and imprints all change state through them. The
 * spray model is registered as a strong dependency, so a dependency replacement swaps it through a
 * task that calls setSprayModel. The output pin always has this sprayer as its source: clone,
 * imprint and deserialization each rebind it.
 */
package eltabex.domain.devices.sprayers;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.vecmath.Matrix4d;

import eltabex.Intl;
import eltabex.domain.IPyroObject;
import eltabex.domain.dependencies.DLink;
import eltabex.domain.dependencies.DepList;
import eltabex.domain.dependencies.IDirectDependent;
import eltabex.domain.devices.ADevice;
import eltabex.domain.devices.FreeLocSaveTask;
import eltabex.domain.devices.FreePointGeom;
import eltabex.domain.devices.IDevice;
import eltabex.domain.devices.IFreePointDevice;
import eltabex.domain.geom.FreePointLoc;
import eltabex.domain.signals.IOutPin;
import eltabex.domain.signals.LogicOutPin;
import eltabex.domain.tasks.AReplaceRefTask;
import eltabex.util.Util;

import thunderheadeng.geometry.objs.BlockGeom;
import thunderheadeng.geometry.objs.IDOF;
import thunderheadeng.geometry.objs.IGeom;
import thunderheadeng.geometry.objs.LineSeg;
import thunderheadeng.geometry.objs.Point;
import thunderheadeng.geometry.objs.node.GeomNodeUtil;
import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IDisplayProps;
import thunderheadeng.scene3d.geom.IPrimProps;
import thunderheadeng.util.Task;

/**
 * A {@link IDevice} that acts as a sprayer of particles.
 */
public abstract class ASprayer extends ADevice implements ISprayer, IDirectDependent, IFreePointDevice {
	static final long serialVersionUID = 1L;
	
	// spray description
	private SprayModel d_sprayDescription;
	
	// sprayer location
	private FreePointLoc d_location;
	
	// the logic output pin that signals the sprayer's alarm state
	private LogicOutPin d_sprayAlarmPin;
	
	

	/**
	 * Creates a new sprayer with the given spray description.  The sprayer is initially located at
	 * the origin.
	 */
	public ASprayer(String name, SprayModel desc) { this(name, desc, new FreePointLoc()); }
	/**
	 * Creates a new sprayer with the given spray description and location.
	 */
	public ASprayer(String name, SprayModel desc, FreePointLoc loc) {
		super(name);
		d_sprayDescription = desc;
		d_location = loc;
		// create pin
		d_sprayAlarmPin = new LogicOutPin(this, Intl.intl("NOZZLE"));
	}
	
	/**
	 * Repairs the pin after deserialization: a stream with no pin gets a new one, and a pin that
	 * arrives without a source is reattached to this sprayer.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		if (d_sprayAlarmPin == null) {
			// create missing pin
			d_sprayAlarmPin = new LogicOutPin(this, Intl.intl("NOZZLE"));
		}
		else if(d_sprayAlarmPin.getAttachedSource() == null) {
			// reattach the pin to this sprayer
			d_sprayAlarmPin.setSource(this);
		}
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if ( !(obj instanceof ASprayer spry)) {
			return false;
		}
		
		// Equality covers base state, spray description and location; the alarm pin is not part of
		// it.
		return 
			super.equals(obj) &&
			d_sprayDescription.equals(spry.d_sprayDescription) &&
			d_location.equals(spry.d_location);
	}
	@Override
	public ASprayer clone() {
		ASprayer clone = (ASprayer)super.clone();
		// The pin is cloned with the clone as its source, so the copy's output is tied to the
		// copy.
		clone.d_sprayAlarmPin = d_sprayAlarmPin.clone(clone);
		return clone;
	}
	
	
	@Override
	public List<? extends IOutPin> getOutputPins() {
		// The returned list is immutable and always holds exactly this one pin.
		return Collections.singletonList(d_sprayAlarmPin);
	}
	/** @return the output pin that signals this sprayer's alarm state */
	public LogicOutPin getNozzleAlarmPin() {
		return d_sprayAlarmPin;
	}

	@Override
	public FreePointLoc getLocation() {
		return d_location;
	}
	@Override
	public void setLocation(FreePointLoc loc) {
		d_location = loc;
		changedEvt();
	}
	public IDOF getDOF() {
		return IDOF.FREE;
	}
	/**
	 * The matrix is applied to the location and the result goes through setLocation, so a
	 * transform raises a change event.
	 */
	protected void transform(Matrix4d xform) {
		setLocation(d_location.transform(xform));
	}
	/**
	 * The argument must be an ASprayer, since only its location is read.
	 */
	protected void imprintGeom(Object from) {
		setLocation(((ASprayer)from).d_location);
	}
	protected Task taskSaveGeometry() {
		return new FreeLocSaveTask(this);
	}

	
	public SprayModel getSprayModel() {
		return d_sprayDescription;
	}
	public void setSprayModel(SprayModel desc) {
		d_sprayDescription = desc;
		changedEvt();
	}
	

	@Override
	public void takeDepSnapshot(DepList deps) {
		super.takeDepSnapshot(deps);
		// A sprayer without a spray model registers no dependency beyond those of the base class.
		if (d_sprayDescription != null) {
			deps.add(DLink.STRONG, d_sprayDescription);
		}
	}
	@Override
	public <T extends IPyroObject> void removeInvalidReplacements(T old, Set<T> objs) {
		super.removeInvalidReplacements(old, objs);
		// Only when the dependency being replaced is a SprayModel is the candidate set filtered
		// against SprayModel; other kinds are left to the base rules.
		if (old instanceof SprayModel) {
			Util.keepIfNullOr(objs, SprayModel.class);
		}
	}
	@Override
	public Task taskReplaceDep(IPyroObject old, IPyroObject replacement) {
		// This is an identity check, so only this exact spray model instance is swapped here.
		// Anything else is handed to the base class.
		if (old == d_sprayDescription) {
			assert replacement != null;
			return new AReplaceRefTask<SprayModel>(old, replacement) {
				@Override
				public void set(SprayModel obj) {
					setSprayModel(obj);
				}
			};
		}
		else {
			return super.taskReplaceDep(old, replacement);
		}
	}
	@Override
	public Task taskUpdateDep(IPyroObject dep, Collection<Object> changes) {
		return super.taskUpdateDep(dep, changes);
	}
	
	
	/**
	 * One shared style for every sprayer: a blue vertex of size 10.
	 */
	private static final IPrimProps s_primProps = new IPrimProps.Vertex(Color.BLUE, 10.0); 
	
	@Override
	public DisplayGeom getDisplayGeom(IDisplayProps drawProps) {
		return new DisplayGeom(getGeom(), s_primProps);
	}
	@Override
	public IGeomNode getGeom() {
		return GeomNodeUtil.newNode(getSprayerGeom());
	}
	public IGeom getSprayerGeom() {
		return new FreePointGeom(d_location);
	}
	@Override
	public void setGeom(IGeomNode geom) {
		// The node is flattened so that nested geometry reaches the IGeom overload as a single
		// local shape.
		setGeom(geom.flatten().getLocalGeom());
	}
	public void setGeom(IGeom geom) {
		// A FreePointGeom supplies its location directly. Point, LineSeg and BlockGeom are mapped
		// through the current location. Any other geometry is ignored, without a change event.
		if (geom instanceof FreePointGeom p) {
			setLocation(p.loc);
		}
		else if  (geom instanceof Point || geom instanceof LineSeg || geom instanceof BlockGeom) {
			setLocation(d_location.setGeom(geom));
		}
	}
	
	
	@Override
	public void getCustomFDSTypes(Collection<String> recTypes) {
		recTypes.add("DEVC");
	}
	
	
	@Override
	public void imprint(IDevice refObject) {
		// setSprayModel and setLocation below each raise changedEvt, but while updates are paused
		// these arrive together with the final event.
		pauseUpdates();
		super.imprint(refObject);
		
		var refSprayer = (ASprayer)refObject;
		setSprayModel(refSprayer.d_sprayDescription);
		setLocation(refSprayer.d_location);
		// The reference's pin is cloned with this sprayer as its source rather than shared, so
		// later edits to either device do not affect the other's pin.
		d_sprayAlarmPin = refSprayer.d_sprayAlarmPin.clone(this);
		
		changedEvt();
		resumeUpdates();
	}
}
