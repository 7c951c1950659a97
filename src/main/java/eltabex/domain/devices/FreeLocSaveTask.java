package eltabex.domain.devices;

import eltabex.domain.geom.FreePointLoc;

import thunderheadeng.util.Task;

/** A task that puts a free point device back at the location it had when the task was made. */
public class FreeLocSaveTask extends Task {
	private final IFreePointDevice d_device;
	private final FreePointLoc d_location;

	/** Saves the current location of device. */
	public FreeLocSaveTask(IFreePointDevice device) {
		d_device = device;
		d_location = device.getLocation();
	}

	@Override
	public void run() {
		d_device.setLocation(d_location);
	}
}
