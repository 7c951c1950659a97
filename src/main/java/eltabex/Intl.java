package eltabex;

import java.util.ResourceBundle;

/** The texts shown to the user, by key. */
public final class Intl {
	private static final ResourceBundle s_texts = ResourceBundle.getBundle("eltabex.intl");

	/** @return the text for the key */
	public static String intl(String key) {
		return s_texts.getString(key);
	}
}
