package eltabex.domain.dependencies;

/** The kind of a dependency link. */
public enum DLink {
	/** The dependent cannot do without the object. */
	STRONG
}
