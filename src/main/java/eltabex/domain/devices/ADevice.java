package eltabex.domain.devices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import eltabex.domain.IPyroObject;
import eltabex.domain.dependencies.DepList;
import eltabex.domain.dependencies.IDirectDependent;

import thunderheadeng.util.Task;

/** The base of every device: its name, copies, change events and no dependencies. */
public abstract class ADevice implements IDevice, IDirectDependent, Serializable, Cloneable {
	static final long serialVersionUID = 1L;

	private String d_name;

	// change listeners, which a copy does not keep, and the pause of their events; none is saved
	private transient List<Consumer<IDevice>> d_listeners;
	private transient int d_pauseDepth;
	private transient boolean d_changedInPause;

	public ADevice(String name) {
		d_name = name;
	}

	@Override
	public String getName() { return d_name; }

	@Override
	public Object clone() {
		try {
			var clone = (ADevice)super.clone();
			clone.d_listeners = null;
			return clone;
		}
		catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof ADevice devc && d_name.equals(devc.d_name);
	}
	@Override
	public int hashCode() { return d_name.hashCode(); }
	@Override
	public void imprint(IDevice refObject) {
		d_name = refObject.getName();
	}

	/** Tells listener of each change of this device. */
	public void addListener(Consumer<IDevice> listener) {
		if (d_listeners == null) {
			d_listeners = new ArrayList<>();
		}
		d_listeners.add(listener);
	}
	/** Tells the listeners of a change; while paused, once at the outermost resume. */
	protected void changedEvt() {
		if (d_pauseDepth > 0) {
			d_changedInPause = true;
		}
		else if (d_listeners != null) {
			d_listeners.forEach(listener -> listener.accept(this));
		}
	}
	protected void pauseUpdates() {
		d_pauseDepth++;
	}
	protected void resumeUpdates() {
		if (--d_pauseDepth == 0 && d_changedInPause) {
			d_changedInPause = false;
			changedEvt();
		}
	}

	@Override
	public void takeDepSnapshot(DepList deps) {
	}
	@Override
	public <T extends IPyroObject> void removeInvalidReplacements(T old, Set<T> objs) {
	}
	@Override
	public Task taskReplaceDep(IPyroObject old, IPyroObject replacement) { return null; }
	@Override
	public Task taskUpdateDep(IPyroObject dep, Collection<Object> changes) { return null; }
	@Override
	public void getCustomFDSTypes(Collection<String> recTypes) {
	}
}
