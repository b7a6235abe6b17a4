/*
 * Gson deserializer that keeps any JSON value as a string in Initiator.value. Objects, arrays and
 * null keep their JSON text, while primitives are unwrapped, so "abc" is stored without quotes and
 * 5 becomes 5.
 */
package com.britetix.moments.alexalib.network.response.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.britetix.moments.alexalib.network.response.model.avs.Initiator
import java.lang.reflect.Type

class InitiatorDeserializer : JsonDeserializer<Initiator> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Initiator {
        val initiator = Initiator()
        if (json.isJsonObject)
            initiator.value = json.asJsonObject.toString()
        else if (json.isJsonPrimitive)
            initiator.value = json.asString
        else
            initiator.value = json.toString()
        return initiator
    }
}
