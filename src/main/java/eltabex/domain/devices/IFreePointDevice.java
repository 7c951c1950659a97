package eltabex.domain.devices;

import eltabex.domain.geom.FreePointLoc;

/** A device located at a free point. */
public interface IFreePointDevice extends IDevice {
	/** @return the location */
	FreePointLoc getLocation();

	/** Moves the device to loc. */
	void setLocation(FreePointLoc loc);
}
