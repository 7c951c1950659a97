package eltabex.domain.dependencies;

import java.util.Collection;
import java.util.Set;

import eltabex.domain.IPyroObject;

import thunderheadeng.util.Task;

/** An object that depends directly on other model objects. */
public interface IDirectDependent {
	/** Records the objects this one depends on. */
	void takeDepSnapshot(DepList deps);

	/** Removes from objs what cannot replace old. */
	<T extends IPyroObject> void removeInvalidReplacements(T old, Set<T> objs);

	/** @return a task that puts replacement in place of old, or null when old is not depended on */
	Task taskReplaceDep(IPyroObject old, IPyroObject replacement);

	/** @return a task that follows the changes of dep, or null when none is needed */
	Task taskUpdateDep(IPyroObject dep, Collection<Object> changes);
}
