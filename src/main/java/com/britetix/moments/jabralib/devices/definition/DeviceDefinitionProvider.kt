/*
 * Builds DeviceDefinition objects from product ids through DeviceDefinitionFactory, given a raw
 * String, an Int, or a DeviceProductId. The String and Int overloads first map the value to a
 * DeviceProductId, then pass it to the enum overload. They return null instead of throwing. The
 * suspend method builds one definition for each enum value on the IO dispatcher.
 */
package com.britetix.moments.jabralib.devices.definition

import android.content.Context
import com.britetix.moments.jabralib.devices.DeviceProductId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DeviceDefinitionProvider(val context: Context) {

    suspend fun getAllDeviceDefinition(): List<DeviceDefinition> {
        // Builds every known definition off the caller's thread
        val deviceDefinitionPromise = CoroutineScope(Dispatchers.IO).async {
            DeviceProductId.values().map {
                getDeviceDefinition(it)
            }
        }
        // If any single definition throws, await rethrows it, so the whole list fails rather than
        // skipping one entry.
        return deviceDefinitionPromise.await()
    }

    /**
     * Null input, text that is not an integer (for example "abc" makes parseInt throw), or an
     * unknown pid all give null.
     */
    fun getDeviceDefinition(pid: String?): DeviceDefinition? {
        return try {
            pid?.let {
                DeviceProductId.fromPid(
                    Integer.parseInt(
                        pid
                    )
                )?.let { deviceProductId ->
                    getDeviceDefinition(
                        deviceProductId
                    )
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getDeviceDefinition(pid: Int): DeviceDefinition? =
        try {
            DeviceProductId.fromPid(pid)?.let { deviceProductId ->
                getDeviceDefinition(
                    deviceProductId
                )
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Unlike the other overloads, this one catches nothing, so factory exceptions reach the
     * caller.
     */
    fun getDeviceDefinition(pid: DeviceProductId): DeviceDefinition =
        DeviceDefinitionFactory.create(context, pid)
}
