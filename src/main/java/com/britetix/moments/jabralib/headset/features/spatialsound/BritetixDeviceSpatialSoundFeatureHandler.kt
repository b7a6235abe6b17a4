/*
 * Builds a spatial sound snapshot from feature-support queries and the device's current
 * configuration, caches it, and pushes it to registered callbacks. getSpatialSound must run first
 * to fill the cache. Until then, setSpatialSoundConfiguration has nothing to update and new
 * subscribers get no initial value. Subscribers receive the cached snapshot when they register,
 * and again after each refresh or configuration change.
 */
package com.britetix.moments.jabralib.headset.features.spatialsound

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import java.util.concurrent.CopyOnWriteArraySet

internal class BritetixDeviceSpatialSoundFeatureHandler(
    private val featureSupportHandler: FeatureSupportHandler,
    private val spatialSoundHandler: SpatialSoundHandler,
) : SpatialSoundFeatureHandler {

    /**
     * Stays null until the first getSpatialSound call completes.
     */
    var cachedSpatialSound: SpatialSound? = null
    /**
     * A copy-on-write set lets callbacks subscribe or unsubscribe while a notification loop
     * iterates over a snapshot, and adding the same function reference twice keeps only one entry.
     */
    private val spatialSoundSubscribers = CopyOnWriteArraySet<(SpatialSound) -> Unit>()

    override suspend fun getSpatialSound() {
        // Each flag falls back to false when successOrNull yields null, so an unanswered query
        // reads as unsupported.
        val spatialSoundForMediaSupport = SpatialSoundSupport(
            isSupported = featureSupportHandler.isSpatialSoundForMediaSupported().successOrNull()
                ?: false,
            isHeadTrackingSupported = featureSupportHandler.isSpatialSoundHeadTrackingForMediaSupported().successOrNull()
                ?: false,
        )

        val spatialSoundForCallSupport = SpatialSoundSupport(
            isSupported = featureSupportHandler.isSpatialSoundForCommunicationSupported().successOrNull()
                ?: false,
            isHeadTrackingSupported = featureSupportHandler.isSpatialSoundHeadTrackingForCommunicationSupported().successOrNull()
                ?: false,
        )

        // Unlike the flags, a missing configuration stays null inside the snapshot.
        val spatialSoundConfiguration = spatialSoundHandler.getSpatialSoundConfiguration().successOrNull()

        // Refreshing the cache notifies every subscriber.
        val spatialSound = SpatialSound(
            spatialSoundForMediaSupport = spatialSoundForMediaSupport,
            spatialSoundForCallSupport = spatialSoundForCallSupport,
            spatialSoundConfiguration = spatialSoundConfiguration
        )
        cachedSpatialSound = spatialSound
        for (subscriber in spatialSoundSubscribers) {
            subscriber.invoke(spatialSound)
        }
    }

    override fun setSpatialSoundConfiguration(spatialSoundConfiguration: SpatialSoundConfiguration) {
        // With no cached snapshot yet, the copy is skipped, the new configuration is not kept, and
        // no subscriber is called.
        cachedSpatialSound = cachedSpatialSound?.copy(spatialSoundConfiguration = spatialSoundConfiguration)
        for (subscriber in spatialSoundSubscribers) {
            cachedSpatialSound?.let { subscriber.invoke(it) }
        }
    }

    override fun subscribeToSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
        spatialSoundSubscribers.add(onSpatialSoundChanged)
        // A late subscriber immediately receives the current snapshot if one exists.
        cachedSpatialSound?.let { onSpatialSoundChanged.invoke(it) }
    }

    override fun unsubscribeFromSpatialSoundFeature(onSpatialSoundChanged: (SpatialSound) -> Unit) {
        spatialSoundSubscribers.remove(onSpatialSoundChanged)
    }
}
