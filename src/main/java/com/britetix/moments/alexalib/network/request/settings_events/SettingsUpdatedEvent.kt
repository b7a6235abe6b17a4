/*
 * Reports a locale change as a Settings event named "SettingsUpdated", carrying the language as
 * the only entry of a settings list.
 */
package com.britetix.moments.alexalib.network.request.settings_events

import com.britetix.moments.alexalib.network.request.context.AlexaContext
import org.json.JSONArray
import org.json.JSONObject

class SettingsUpdatedEvent(
    private val language: String,
    context: AlexaContext
) :
    SettingsEvent(context) {

    override fun getEventName(): String = "SettingsUpdated"

    /**
     * Adds to the fresh object from SettingsEvent, so a language of "en-US" yields
     * {"settings":[{"key":"locale","value":"en-US"}]}.
     */
    override fun getPayload(): JSONObject {

            return super.getPayload()
                .put(
                    "settings",
                    JSONArray().put(
                        JSONObject()
                            .put("key", "locale")
                            .put("value", language)
                    )
                )
        }
}
