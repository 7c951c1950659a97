package eltabex.domain.tasks;

import eltabex.domain.IPyroObject;

import thunderheadeng.util.Task;

/** A task that replaces a reference to one object by another. */
public abstract class AReplaceRefTask<T> extends Task {
	private final IPyroObject d_replacement;

	/** Creates a task that puts replacement in place of old. */
	public AReplaceRefTask(IPyroObject old, IPyroObject replacement) {
		d_replacement = replacement;
	}

	/** Puts obj in place of the replaced reference. */
	public abstract void set(T obj);

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		set((T)d_replacement);
	}
}
