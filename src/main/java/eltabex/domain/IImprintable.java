package eltabex.domain;

/** An object whose state can be saved and put back. */
public interface IImprintable<T> {
	/** Copies the state of refObject onto this object. */
	void imprint(T refObject);

	/** @return a copy of this object's state, to imprint back later */
	T getRestoreObject();

	/** Imprints ref onto obj. @return obj */
	static <T, O extends IImprintable<T>> O imprintOn(O obj, T ref) {
		obj.imprint(ref);
		return obj;
	}
}
