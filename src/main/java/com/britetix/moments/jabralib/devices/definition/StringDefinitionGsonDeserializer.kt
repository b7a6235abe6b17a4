/*
 * Builds StringDefinition objects from JSON for Gson, resolving the "value" key to an Android
 * string resource through the given Context.
 */
package com.britetix.moments.jabralib.devices.definition

import android.content.Context
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.britetix.moments.jabralib.extensions.getResId
import java.lang.reflect.Type

class StringDefinitionGsonDeserializer(private val context: Context) : JsonDeserializer<StringDefinition?> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): StringDefinition? {

        // Null or non-object input yields null instead of a definition.
        if (null == jsonElement || !jsonElement.isJsonObject) {
            return null
        }
        val resourceStringIdentifierStr =
            jsonElement.asJsonObject.get("value").asString
        val isLocalized =
            jsonElement.asJsonObject.get("isLocalized").asBoolean
        // When no resource ID comes back, the string value stays null too, but the key and flag
        // are still kept.
        val resId: Int? = context.getResId(resourceStringIdentifierStr)
        val resourceStringValue = resId?.let { context.resources.getString(it) }

        return StringDefinition(resourceStringIdentifierStr, isLocalized, resId, resourceStringValue)
    }
}
