/*
 * Reads a JSON asset into a String and parses it into a DeviceDefinition with a Gson instance that
 * has custom deserializers for DeviceProductId and StringDefinition fields.
 */
package com.britetix.moments.jabralib.devices.definition

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.britetix.moments.jabralib.devices.DeviceProductId
import java.io.BufferedReader
import java.io.InputStreamReader

internal class DeviceDefinitionJsonAssetDecoder(private val context: Context) {
    fun decode(assetPath: String): DeviceDefinition {
        return gson.fromJson(
            context.assets.readAssetsFile(assetPath),
            DeviceDefinition::class.java
        )
    }

    /**
     * Reads the whole asset as one string, and use closes the reader even when reading throws.
     */
    private fun AssetManager.readAssetsFile(fileName: String): String =
        open(fileName).bufferedReader().use { it.readText() }

    /**
     * StringDefinitionGsonDeserializer gets the same Context, so it can work with Android
     * resources while string fields are parsed.
     */
    val gson: Gson =
        Gson().newBuilder()
            .registerTypeAdapter(
                DeviceProductId::class.java,
                DeviceProductIdEnumGsonDeserializer()
            )
            .registerTypeAdapter(
                StringDefinition::class.java,
                StringDefinitionGsonDeserializer(context)
            )
            .create()
}
