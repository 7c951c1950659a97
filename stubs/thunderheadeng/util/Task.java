/* Stand-in for the maker's thunderheadeng library. */
package thunderheadeng.util;

/** An action that its caller runs later. */
public abstract class Task {
	/** Carries out the action. */
	public abstract void run();
}
