package eltabex.domain.devices.sprayers;

import eltabex.domain.devices.ISourceDevice;

/** A device that sprays particles. */
public interface ISprayer extends ISourceDevice {
}
