/*
 * Serializable firmware metadata whose string fields default to empty, with a check that the
 * required fields are filled in.
 */
package com.cylarex.jabraservice;

import java.io.Serializable;
import java.util.ArrayList;

public class FirmwareInfo implements Serializable {
	
	private static final long serialVersionUID = 6844876726556721267L;
	private static final String TAG = "FirmwareInfo";
	
	public String productName = "";
	public String releaseDate = "";
	public String version = "";
	public String supportUrl = "";
	public String releaseNotesUrl = "";

	public boolean supportsOTA;

	public ArrayList<LanguageDefinition> languages = new ArrayList<LanguageDefinition>();
	
	/**
	 * Null and empty strings both count as unset.
	 */
	public static boolean isSet ( String data ) {
		if ( data == null || data.isEmpty() ) {
			return false;
		}
		return true;
	}
	
	public boolean isValid () {
		if ( !isSet(version) ) {
			return false;
		}
		
		// A support URL is required only when OTA is not supported.
		if ( supportsOTA == false && !isSet(supportUrl) ) return false;
		
		if ( !isSet(releaseDate)) return false;
		if ( !isSet(productName)) return false;
		
		return true;
	}
}
