package eltabex.util;

import java.util.Collection;

/** Collection helpers. */
public final class Util {
	/** Removes each element that is neither null nor an instance of cls. */
	public static void keepIfNullOr(Collection<?> objs, Class<?> cls) {
		objs.removeIf(obj -> obj != null && !cls.isInstance(obj));
	}
}
