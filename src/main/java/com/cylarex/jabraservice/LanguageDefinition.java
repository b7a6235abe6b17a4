package com.cylarex.jabraservice;

import java.io.Serializable;

/**
 * One headset language of a firmware release: its numeric code and its name.
 */
public class LanguageDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	public int code = -1;
	public String name = "";

	/**
	 * A language is usable once it has a code and a name.
	 */
	public boolean isValid() {
		return code >= 0 && name != null && !name.isEmpty();
	}
}
