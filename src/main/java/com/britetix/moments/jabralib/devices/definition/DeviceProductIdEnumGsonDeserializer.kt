/*
 * Lets Gson turn a JSON pid number into a DeviceProductId through fromPid.
 */
package com.britetix.moments.jabralib.devices.definition

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.britetix.moments.jabralib.devices.DeviceProductId
import java.lang.reflect.Type

internal class DeviceProductIdEnumGsonDeserializer : JsonDeserializer<DeviceProductId> {
    override fun deserialize(
        jsonElement: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?
    ): DeviceProductId? {
        // A null element, an object or an array gives null, so the field is left null.
        return if (jsonElement?.isJsonPrimitive == true) {
            // A string primitive that is not numeric makes asInt throw. An unknown number gives
            // whatever fromPid returns.
            return DeviceProductId.fromPid(jsonElement.asInt)
        } else {
            null
        }
    }
}
