/*
 * Mediates spatial sound settings between callers and a device proxy, with reads gated by feature
 * support checks. Reads return a cached configuration when one exists; otherwise they fetch from
 * the proxy on the injected dispatcher and cache the outcome. Device change events and successful
 * writes also refresh that cache. Each setter reads the current configuration from the device,
 * copies it with only the requested fields changed, and writes it back through one shared helper.
 * Local listeners are fanned out from a single proxy callback, which is detached once the last
 * listener is removed.
 */
package com.britetix.moments.jabralib.headset.spatialsound

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundConfiguration
import com.britetix.moments.jabralib.headset.spatialsound.model.SpatialSoundDolbySetting
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext

internal class BritetixDeviceSpatialSoundHandler(
    private val proxy: SpatialSoundProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineContext = Dispatchers.IO,
) : SpatialSoundHandler {

    /**
     * Null until a read, event or successful write fills it; a device read whose successOrNull()
     * is null clears it again.
     */
    private var cachedSpatialSoundConfiguration: SpatialSoundConfiguration? = null
    /**
     * The set stores one entry per lambda instance, and forEach iterates a snapshot, so listeners
     * may add or remove themselves during notification.
     */
    private val listeners = CopyOnWriteArraySet<(SpatialSoundConfiguration) -> Unit>()

    private fun onSpatialSoundEventChange(newConfiguration: SpatialSoundConfiguration) {
        // The cache is updated before listeners run, so a listener that calls
        // getSpatialSoundConfiguration sees the new value.
        this.cachedSpatialSoundConfiguration = newConfiguration
        listeners.forEach { it.invoke(newConfiguration) }
    }

    override fun addSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) {
        this.listeners.add(listener)
        // The proxy callback is registered on every add. Removal on the proxy takes no argument,
        // so one proxy subscription serves all local listeners.
        proxy.addSpatialSoundChangeListener(::onSpatialSoundEventChange)
    }

    override fun removeSpatialSoundChangeListener(listener: (SpatialSoundConfiguration) -> Unit) {
        this.listeners.remove(listener)
        // The proxy is detached only when no local listeners remain. Removing a lambda that is not
        // in the set leaves the subscription in place.
        if (listeners.isEmpty()) {
            proxy.removeSpatialSoundChangeListener()
        }
    }

    override suspend fun getSpatialSoundConfiguration(): Result<SpatialSoundConfiguration> {
        // The support check runs before the cache, so a cached value is not returned when neither
        // context is supported.
        if (!isAnySpatialSoundSupported()) {
            return Result.Error("Failed to get SpatialSoundConfiguration.")
        }

        // On a cache hit no dispatcher switch or device round trip happens. For example, after one
        // successful read, a second call returns the stored configuration directly.
        return cachedSpatialSoundConfiguration?.asResult() ?: withContext(dispatcher) {
            proxy.getSpatialSoundConfiguration().also { result ->
                cachedSpatialSoundConfiguration = result.successOrNull()
            }
        }
    }

    override suspend fun getSpatialSoundConfigurationFromDevice(): Result<SpatialSoundConfiguration> {
        if (!isAnySpatialSoundSupported()) {
            return Result.Error("Failed to get SpatialSoundConfiguration.")
        }

        // This path always queries the device, and it overwrites the cache with whatever comes
        // back.
        return withContext(dispatcher) {
            proxy.getSpatialSoundConfiguration().also { result ->
                cachedSpatialSoundConfiguration = result.successOrNull()
            }
        }
    }

    // Supported if either the media or the communication context supports spatial sound.
    override suspend fun isAnySpatialSoundSupported(): Boolean {
        // The media context is checked first. The communication query runs only when media is not
        // confirmed supported, and an error result counts as unsupported.
        return if (featureSupportHandler.isSpatialSoundForMediaSupported().successOrNull() == true) {
            true
        } else {
            featureSupportHandler.isSpatialSoundForCommunicationSupported().successOrNull() == true
        }
    }

    override suspend fun setSpatialSound(
        enabled: Boolean,
        context: SpatialSoundHandler.Context,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Reads from the device, not the cache, so the write builds on current device state.
            // If the read fails, nothing is written and an error is returned.
            val currentConfig = proxy.getSpatialSoundConfiguration().successOrNull()

            // Only the chosen context's info changes; the other context and the setting are copied
            // unchanged. A null currentConfig yields null here, which the helper turns into an
            // error.
            val newConfiguration = when (context) {
                SpatialSoundHandler.Context.Media -> currentConfig?.copy(
                    mediaInfo = currentConfig.mediaInfo.copy(
                        isSpatialSoundEnabled = enabled,
                    ),
                )
                SpatialSoundHandler.Context.Communication -> currentConfig?.copy(
                    communicationInfo = currentConfig.communicationInfo.copy(
                        isSpatialSoundEnabled = enabled,
                    ),
                )
            }

            setNewSpatialSoundConfiguration(newConfiguration)
        }

    override suspend fun setSpatialSoundWithHeadTracking(
        spatialSoundEnabled: Boolean,
        headTrackingEnabled: Boolean,
        context: SpatialSoundHandler.Context,
    ): Result<Unit> =
        withContext(dispatcher) {
            // This is the same read-modify-write as setSpatialSound, but it sets both flags of one
            // context together.
            val currentConfig = proxy.getSpatialSoundConfiguration().successOrNull()

            val newConfiguration = when (context) {
                SpatialSoundHandler.Context.Media -> currentConfig?.copy(
                    mediaInfo = currentConfig.mediaInfo.copy(
                        isSpatialSoundEnabled = spatialSoundEnabled,
                        isHeadTrackingEnabled = headTrackingEnabled,
                    ),
                )
                SpatialSoundHandler.Context.Communication -> currentConfig?.copy(
                    communicationInfo = currentConfig.communicationInfo.copy(
                        isSpatialSoundEnabled = spatialSoundEnabled,
                        isHeadTrackingEnabled = headTrackingEnabled,
                    ),
                )
            }

            setNewSpatialSoundConfiguration(newConfiguration)
        }

    override suspend fun setHeadRelatedTransferFunction(enabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            val currentConfig = proxy.getSpatialSoundConfiguration().successOrNull()
            // The setting is replaced wholesale by a new SpatialSoundDolbySetting built from
            // enabled, while both context infos are kept.
            setNewSpatialSoundConfiguration(
                currentConfig?.copy(
                    setting = SpatialSoundDolbySetting(enabled),
                ),
            )
        }

    private suspend fun setNewSpatialSoundConfiguration(
        newConfiguration: SpatialSoundConfiguration?,
    ): Result<Unit> {
        // Null means the preceding device read failed, so nothing is sent.
        if (newConfiguration == null) {
            return Result.Error("Failed to get SpatialSoundConfiguration.")
        }
        val result = proxy.setSpatialSoundConfiguration(newConfiguration)
        // On success the cache holds the configuration that was sent, not a fresh device read. On
        // failure the earlier cache is left as it was, and the proxy result is returned either
        // way.
        if (result.successOrNull() != null) {
            cachedSpatialSoundConfiguration = newConfiguration
        }
        return result
    }
}
