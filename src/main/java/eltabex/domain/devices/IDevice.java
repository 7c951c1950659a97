package eltabex.domain.devices;

import java.util.Collection;

import eltabex.domain.IImprintable;
import eltabex.domain.IPyroObject;

import thunderheadeng.geometry.objs.node.IGeomNode;
import thunderheadeng.scene3d.geom.DisplayGeom;
import thunderheadeng.scene3d.geom.IDisplayProps;

/** A device of the fire model. */
public interface IDevice extends IPyroObject, IImprintable<IDevice> {
	/** @return the geometry of this device */
	IGeomNode getGeom();

	/** Places this device on the geometry. */
	void setGeom(IGeomNode geom);

	/** @return how this device is drawn */
	DisplayGeom getDisplayGeom(IDisplayProps drawProps);

	/** Adds the FDS record types that this device writes. */
	void getCustomFDSTypes(Collection<String> recTypes);
}
