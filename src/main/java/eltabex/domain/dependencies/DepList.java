package eltabex.domain.dependencies;

import java.util.LinkedHashMap;

import eltabex.domain.IPyroObject;

/** The objects that a dependent depends on, each with the kind of its link. */
public class DepList extends LinkedHashMap<IPyroObject, DLink> {
	static final long serialVersionUID = 1L;

	/** Records a dependency on obj. */
	public void add(DLink link, IPyroObject obj) {
		put(obj, link);
	}
}
