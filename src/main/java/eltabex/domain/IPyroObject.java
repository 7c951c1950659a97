package eltabex.domain;

/** A model object that others can depend on. */
public interface IPyroObject {
	/** @return the name of this object */
	String getName();
}
