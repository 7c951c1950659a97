package eltabex.domain.devices;

import eltabex.domain.geom.FreePointLoc;

import thunderheadeng.geometry.objs.IGeom;

/** The shape of a free point. */
public class FreePointGeom implements IGeom {
	/** The location of the point. */
	public final FreePointLoc loc;

	/** Creates the shape of a point at loc. */
	public FreePointGeom(FreePointLoc loc) {
		this.loc = loc;
	}
}
