/*
 * Finds the first connected device advertising either of two fixed service UUIDs and returns it
 * from a suspending call. getGaiaDevice parks a continuation and starts ConnectedDevicesFetcher.
 * Its per-profile callbacks fill the A2DP and headset lists, and checkDevicesAndResume waits until
 * both exist before searching and resuming. Success, no match and fetch error each clear the
 * continuation and both lists for the next call.
 */
package com.britetix.moments.gaialib.repositories.discovery

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.BluetoothStatus

class DiscoverAndFilterGAIADevicesHandler {

    /**
     * The one caller waiting in getGaiaDevice. It is set to null after each resume, so a later
     * callback finds nothing to resume.
     */
    private var onDeviceDiscovered: Continuation<Result<DiscoveredDevice>>? = null
    private var a2dpDevices: List<DiscoveredDevice>? = null
    private var headsetDevices: List<DiscoveredDevice>? = null
    private val connectedDevicesFetcher = ConnectedDevicesFetcher()

    /**
     * Compares every uuid with both constants in lowercase, since a uuid's string form uses
     * lowercase hex. Any exception is logged, and the match found so far is returned.
     */
    private fun hasDeviceGaiaBritetixUUID(device: DiscoveredDevice): Boolean {
        var hasGaiaBritetixUUID = false
        return try {
            val uuids = device.uuids
            // The loop never stops early, so a match at index 0 of three uuids still checks the
            // other two.
            uuids.indices.forEach { i ->
                val uuid = device.uuids
                if (uuid[i].toString() == GAIA_BRITETIX_UUID.lowercase(Locale.ROOT)) {
                    hasGaiaBritetixUUID = true
                }
                if (uuid[i].toString() ==
                    GAIA_BRITETIX_UUID_REVERSED.lowercase(
                        Locale
                            .ROOT,
                    )
                ) {
                    hasGaiaBritetixUUID = true
                }
            }
            hasGaiaBritetixUUID
        } catch (e: Exception) {
            Log.e("GAIA", "hasDeviceGaiaBritetixUUID exception: ${e.message}")
            hasGaiaBritetixUUID
        }
    }

    fun checkDevicesAndResume() {
        val a2dpList = a2dpDevices
        val headsetList = headsetDevices
        // Until both profiles have reported, one list is still null and this returns without
        // resuming.
        if (a2dpList != null && headsetList != null) {
            val deviceList = mutableListOf<DiscoveredDevice>()
            // A2DP devices come first, so a matching device present in both lists is returned from
            // the A2DP list.
            deviceList.addAll(a2dpList)
            deviceList.addAll(headsetList)

            val gaia = deviceList.firstOrNull { hasDeviceGaiaBritetixUUID(it) }
            gaia?.let {
                onDeviceDiscovered?.resume(Result.success(it))
            } ?: onDeviceDiscovered?.resume(Result.failure(Exception("No gaia device found")))
            onDeviceDiscovered = null
            a2dpDevices = null
            headsetDevices = null
        }
    }

    suspend fun getGaiaDevice(context: Context?): Result<DiscoveredDevice> {
        return suspendCoroutine { cont ->
            onDeviceDiscovered = cont
            // Cleared so that lists left from an earlier call are not mixed with this one.
            a2dpDevices = null
            headsetDevices = null

            context?.let {
                connectedDevicesFetcher.getConnectedDevices(
                    it,
                    object : ConnectedDevicesFetcher.ConnectedDevicesListener {
                        override fun onComplete(
                            profileId: Int,
                            devices: List<DiscoveredDevice>,
                        ) {
                            when (profileId) {
                                BluetoothProfile.A2DP -> {
                                    a2dpDevices = devices
                                }

                                BluetoothProfile.HEADSET -> {
                                    headsetDevices = devices
                                }
                            }

                            checkDevicesAndResume()
                        }

                        // A fetch error resumes with failure at once, without waiting for the
                        // other profile.
                        override fun onError(error: BluetoothStatus) {
                            onDeviceDiscovered?.resume(Result.failure(Exception("Error: $error")))
                            onDeviceDiscovered = null
                            a2dpDevices = null
                            headsetDevices = null
                        }
                    },
                )
            }
        }
    }
    companion object {
        private const val GAIA_BRITETIX_UUID = "00670067-D102-11E1-9B23-00025B00A5A5"
        private const val GAIA_BRITETIX_UUID_REVERSED = "A5A5005B-0200-239B-E111-02D167006700"
    }
}
