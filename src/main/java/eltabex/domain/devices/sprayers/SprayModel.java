/*
 * Names a spray that devices can depend on. Equality and the hash use only the name, so a clone or
 * a new model with the same name matches the original in maps and sets.
 */
package eltabex.domain.devices.sprayers;

import java.io.Serializable;

import eltabex.domain.IPyroObject;

/** The description of a spray that sprayers use. */
public class SprayModel implements IPyroObject, Serializable, Cloneable {
	static final long serialVersionUID = 1L;

	private final String d_name;

	public SprayModel(String name) {
		d_name = name;
	}

	@Override
	public String getName() { return d_name; }

	/**
	 * The copy is a new object with the same name, so it equals this one.
	 */
	@Override
	public Object clone() { return new SprayModel(d_name); }
	@Override
	public boolean equals(Object obj) {
		return obj instanceof SprayModel model && d_name.equals(model.d_name);
	}
	@Override
	public int hashCode() { return d_name.hashCode(); }
}
