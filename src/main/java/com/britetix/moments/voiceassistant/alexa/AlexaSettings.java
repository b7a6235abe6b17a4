/*
 * Holds the fixed request paths, scopes and regional endpoints for the Alexa voice service, plus
 * the endpoint in use, cached in a static field and persisted in Preferences.
 */
package com.britetix.moments.voiceassistant.alexa;

import com.britetix.moments.R;
import com.britetix.moments.util.Preferences;

public class AlexaSettings {

	public static final String API_VERSION = "/v20160207";
	public static final String EVENTS_PATH = "/events";
	public static final String DIRECTIVES_PATH = "/directives";
	public static final String PING_PATH = "/ping";

	public static final String ALEXA_SCOPE = "alexa:all";
	public static final String ALEXA_LOGIN_SCOPE = "alexa:voice_service:pre_auth";

	public static final String DEFAULT_ENDPOINT_NA = "https://avs-alexa-na.amazon.com";
	public static final String DEFAULT_ENDPOINT_EU = "https://avs-alexa-eu.amazon.com";

	private static boolean testing = false;
	private static String endpoint = "";

	public static void setTesting( ) {
		AlexaSettings.testing = true;
	}

	public static void setEndpoint(String endpoint) {
		AlexaSettings.endpoint = endpoint;
		Preferences.INSTANCE.setString(R.string.alexa_endpoint_preferences_key, endpoint);
	}

	public static String getEndpoint( ) {
		// After setTesting, a fixed test address overrides any stored endpoint.
		if (testing) {
			return "http://www.google.com";
		}
		// An empty field means not yet loaded: the stored preference is read, defaulting to the
		// North America endpoint, and kept for later calls.
		if (endpoint.isEmpty()) {
			endpoint = Preferences.INSTANCE.getString(R.string.alexa_endpoint_preferences_key, DEFAULT_ENDPOINT_NA);
		}
		return endpoint;
	}
}
