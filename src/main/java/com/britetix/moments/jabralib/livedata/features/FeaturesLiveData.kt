/*
 * Merges feature updates from a connected headset into one map keyed per feature, and posts a
 * fresh list snapshot after every change. On connect it registers four callbacks on the device's
 * handlers. On disconnect, or when observers go away, it removes them. The ambience-mode flag, set
 * only by the ambience callback, filters hear-through out of later generic feature updates.
 */
package com.britetix.moments.jabralib.livedata.features

import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.Feature
import com.britetix.moments.jabralib.headset.features.HearThrough
import com.britetix.moments.jabralib.headset.features.MusicEqualizer
import com.britetix.moments.jabralib.livedata.DeviceConnectionAwareLiveData
import com.britetix.moments.jabralib.util.classNameOrValue

import kotlinx.coroutines.Job

import java.util.HashMap

class FeaturesLiveData(deviceProvider: DeviceProvider) :
    DeviceConnectionAwareLiveData<List<Feature>>(deviceProvider) {

    private var isAmbienceModeSupported = false
    /**
     * Keyed by classNameOrValue(), so a newer feature with the same key replaces the older one;
     * the posted list follows HashMap iteration order, which is unspecified.
     */
    private val featuresMap = HashMap<String, Feature>()

    internal fun onAmbienceModeChange(ambienceMode: AmbienceMode) {
        featuresMap[ambienceMode.classNameOrValue()] = ambienceMode
        // Stays false until the first ambience update arrives, so hear-through entries from
        // earlier feature lists are kept until then.
        isAmbienceModeSupported = ambienceMode.supported
        // Ambience mode supersedes hear-through, so drop it when supported
        if (isAmbienceModeSupported) {
            featuresMap.remove(HearThrough.classNameOrValue())
        }
        // toList copies the values, so later map writes do not alter a list that has already been
        // posted.
        postValue(featuresMap.values.toList())
    }

    internal fun onFeatureChange(features: List<Feature>) {
        for (feature in features) {
            // For example, with the flag true and an incoming list of [HearThrough,
            // MusicEqualizer], only the equalizer is stored.
            if (isAmbienceModeSupported && feature.classNameOrValue() == HearThrough.classNameOrValue()) {
                continue
            }
            featuresMap[feature.classNameOrValue()] = feature
        }
        postValue(featuresMap.values.toList())
    }

    internal fun onHearThroughChange(hearThrough: HearThrough) {
        featuresMap[hearThrough.classNameOrValue()] = hearThrough
        postValue(featuresMap.values.toList())
    }

    internal fun onMusicEqualizerChange(musicEqualizer: MusicEqualizer) {
        featuresMap[musicEqualizer.classNameOrValue()] = musicEqualizer
        postValue(featuresMap.values.toList())
    }

    override fun onHeadsetConnected(device: Device): Job? {
        device.featureHandler.subscribeToFeatureChange(::onFeatureChange)
        device.musicEqualizerHandler.subscribeToMusicEqualizer(::onMusicEqualizerChange)
        device.ambienceModeFeatureHandler.subscribeToAmbienceModeFeautre(::onAmbienceModeChange)
        device.featureHandler.subscribeToHearThrough(::onHearThroughChange)
        // Subscriptions are callback-based and start no coroutine, so there is no Job to hand
        // back.
        return null
    }

    override fun onHeadsetDisconnected(device: Device) {
        device.featureHandler.unsubscribeFromFeatureChange(::onFeatureChange)
        device.musicEqualizerHandler.unsubscribeFromMusicEqualizer(::onMusicEqualizerChange)
        device.ambienceModeFeatureHandler.unsubscribeFromAmbienceModeFeautre(::onAmbienceModeChange)
        device.featureHandler.unsubscribeFromHearThrough(::onHearThroughChange)
    }

    override fun onInactive() {
        super.onInactive()
        // Safe calls skip unsubscribing when no device is currently held.
        device?.featureHandler?.unsubscribeFromFeatureChange(::onFeatureChange)
        device?.musicEqualizerHandler?.unsubscribeFromMusicEqualizer(::onMusicEqualizerChange)
        device?.ambienceModeFeatureHandler?.unsubscribeFromAmbienceModeFeautre(::onAmbienceModeChange)
        device?.featureHandler?.unsubscribeFromHearThrough(::onHearThroughChange)
    }
}
