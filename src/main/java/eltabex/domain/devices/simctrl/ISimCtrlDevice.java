package eltabex.domain.devices.simctrl;

import eltabex.domain.devices.ISinkDevice;

/** A device that controls the simulation. */
public interface ISimCtrlDevice extends ISinkDevice {
}
