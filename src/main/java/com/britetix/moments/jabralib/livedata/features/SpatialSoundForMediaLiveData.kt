/*
 * Works out which spatial sound for media features a connected headset supports by querying its
 * feature support handler inside a coroutine. The two answers are combined and published as a
 * SpatialSound.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSound
import com.britetix.moments.jabralib.headset.features.spatialsound.SpatialSoundSupport
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class SpatialSoundForMediaLiveData(
    deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : DeviceConnectionAwareLiveData<SpatialSound>(deviceProvider) {

    override fun onHeadsetConnected(device: Device): Job =
        CoroutineScope(dispatcher).launch {
            val featureSupportHandler = device.featureSupportHandler
            // Any result for which successOrNull gives null is treated as unsupported (false)
            // instead of stopping the update.
            val spatialSoundForMediaSupported = featureSupportHandler.isSpatialSoundForMediaSupported().successOrNull() ?: false
            // This query starts only after the first check finishes, so the two lookups run one
            // after the other.
            val spatialSoundHeadTrackingForMediaSupported = device.featureSupportHandler.isSpatialSoundHeadTrackingForMediaSupported().successOrNull() ?: false
            val spatialSoundSupport = SpatialSoundSupport(
                spatialSoundForMediaSupported,
                spatialSoundHeadTrackingForMediaSupported
            )
            value = SpatialSound(spatialSoundSupport)
        }

    override fun onHeadsetDisconnected(device: Device) {
    }
}
