/*
 * Wraps an AmbienceModeProxy in the AmbienceModeHandler interface and turns each proxy Result into
 * a plain value or null, logging any error. Most calls first ask the FeatureSupportHandler whether
 * ambience mode is supported, and the balance calls skip that check. The current mode, the
 * supported modes and the combined mode/level list are held in CachedValue wrappers. Every
 * successful setter and every change event from the proxy clears all three caches. Setters run on
 * the injected dispatcher, which defaults to Dispatchers.IO, and change events are passed on to
 * every registered listener.
 */
package com.britetix.moments.jabralib.headset.ambiencemode.handler

import com.britetix.moments.jabralib.headset.ambiencemode.proxy.AmbienceModeProxy
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.util.CachedValue
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.ambiencemodes.IAmbienceModes
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceAmbienceModeHandler(
    private val proxy: AmbienceModeProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AmbienceModeHandler {

    // region Private members
    private val listeners = CopyOnWriteArraySet<(AmbienceMode.ChangeEvent) -> Unit>()

    /**
     * Read by getAmbienceMode and cleared by invalidateCache; the proxy call sits inside the
     * CachedValue lambda.
     */
    private val cachedAmbienceMode = CachedValue {
        proxy.getAmbienceMode()
    }
    private val cachedSupportedModes = CachedValue {
        proxy.getSupportedModes()
    }
    /**
     * Built from the two cached values above through getSupportedModes and getAmbienceMode, so it
     * must be cleared together with them in invalidateCache.
     */
    private val cachedAmbienceModesAndLevels = CachedValue {
        getAmbienceModesAndLevelsPrivate()
    }

    /**
     * Builds one entry per supported mode. For example, supported [ANC, OFF] with current ANC
     * gives ANC(levels, its level, current = true), then OFF(null, null, false). If the feature is
     * unsupported, getSupportedModes returns an empty list and so does this.
     */
    private suspend fun getAmbienceModesAndLevelsPrivate(): List<AmbienceModeAndLevel> {
        val ambienceModeAndLevel = mutableListOf<AmbienceModeAndLevel>()

        val supportedModes = getSupportedModes()
        val currentAmbienceMode = getAmbienceMode()

        // Output order follows the order of the supported-mode list.
        supportedModes.forEach { sdkmode ->
            val isCurrentMode = sdkmode == currentAmbienceMode
            // The when has no else branch, so each SDK mode maps to exactly one Settings value.
            val settings = when (sdkmode) {
                IAmbienceModes.AmbienceMode.HEARTHROUGH -> AmbienceMode.Settings.HEARTHROUGH
                IAmbienceModes.AmbienceMode.ANC -> AmbienceMode.Settings.ANC
                IAmbienceModes.AmbienceMode.OFF -> AmbienceMode.Settings.OFF
                IAmbienceModes.AmbienceMode.CALIBRATION -> AmbienceMode.Settings.CALIBRATION
            }

            // Only non-OFF modes query level data. getSupportedLevels yields null for a count of 1
            // or less, so levels can still be null here.
            if (settings != AmbienceMode.Settings.OFF) {
                val levels = getSupportedLevels(sdkmode)
                val levelsOfMode = getAmbienceModeLevel(sdkmode)
                ambienceModeAndLevel.add(
                    AmbienceModeAndLevel(
                        settings,
                        levels,
                        levelsOfMode,
                        isCurrentMode,
                    ),
                )
            } else {
                ambienceModeAndLevel.add(AmbienceModeAndLevel(settings, null, null, isCurrentMode))
            }
        }

        return ambienceModeAndLevel
    }

    /**
     * All three are cleared together because the combined list is derived from the other two and
     * would otherwise stay stale.
     */
    private fun invalidateCache() {
        cachedAmbienceMode.invalidate()
        cachedSupportedModes.invalidate()
        cachedAmbienceModesAndLevels.invalidate()
    }

    private suspend fun isAmbienceModeSupported(): Boolean {
        val result = featureSupportHandler.isAmbienceModeSupported()
        // An Error result and Success(false) both count as unsupported.
        return result is Result.Success && result.value
    }

    // endregion

    // region Callbacks
    private fun onAmbienceModeEventChange(ev: AmbienceMode.ChangeEvent) {
        // Caches are cleared before the listeners run, so a listener that reads values back inside
        // its callback gets fresh data from the proxy.
        invalidateCache()
        listeners.forEach { it.invoke(ev) }
    }
    // endregion

    // region AmbienceModeHandler implementation
    override fun addAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
        listeners.add(listener)
        // The proxy registration is repeated on every add, using the same callback reference each
        // time.
        proxy.addAmbienceModeChangeListener(::onAmbienceModeEventChange)
    }

    override fun removeAmbienceModeChangeListener(listener: (AmbienceMode.ChangeEvent) -> Unit) {
        listeners.remove(listener)
        // The proxy callback is detached only once the last listener has been removed.
        if (listeners.isEmpty()) proxy.removeAmbienceModeChangeListener()
    }

    override suspend fun getAmbienceMode(): IAmbienceModes.AmbienceMode? {
        // When unsupported, this returns null without reading the cache.
        if (!isAmbienceModeSupported()) return null
        return when (val result = cachedAmbienceMode.get()) {
            is Result.Success -> result.value
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    /**
     * No feature-support check is made here; a proxy error is logged and becomes null.
     */
    override suspend fun getAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int? {
        return when (val result = proxy.getAmbienceModeBalance(ambienceMode)) {
            is Result.Success -> result.value
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    override suspend fun getAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode): Int? {
        // Unlike the balance getter, this is gated on support, and the value is read straight from
        // the proxy with no caching.
        if (!isAmbienceModeSupported()) return null
        return when (val result = proxy.getAmbienceModeLevel(ambienceMode)) {
            is Result.Success -> result.value
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    /**
     * Support is checked indirectly through getSupportedModes and getAmbienceMode while the list
     * is built.
     */
    override suspend fun getAmbienceModesAndLevels(): List<AmbienceModeAndLevel> =
        cachedAmbienceModesAndLevels.get()

    override suspend fun getExtendedSettings(ambienceMode: AmbienceMode.Settings): ExtendedSettings? {
        // Converts the Settings entry to an SDK mode by its mode string; an unmatched string
        // returns null before support is checked.
        val sdkmode = AmbienceMode.Settings.fromModeString(ambienceMode.ambienceMode) ?: return null
        if (!isAmbienceModeSupported()) return null
        return when (val result = proxy.getExtendedSettings(sdkmode)) {
            is Result.Success -> {
                val extendedSettings = result.value
                // Only mix and personalizationComplete are carried into the handler's own
                // ExtendedSettings type.
                ExtendedSettings(
                    extendedSettings.mix,
                    extendedSettings.personalizationComplete,
                )
            }
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    override suspend fun getSupportedBalance(ambienceMode: IAmbienceModes.AmbienceMode): Int? {
        return when (val result = proxy.getSupportedBalance(ambienceMode)) {
            is Result.Success -> result.value
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    override suspend fun getSupportedLevels(ambienceMode: IAmbienceModes.AmbienceMode): Int? {
        if (!isAmbienceModeSupported()) return null
        return when (val result = proxy.getSupportedLevels(ambienceMode)) {
            is Result.Success -> if (result.value > 1) result.value else null
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                null
            }
        }
    }

    override suspend fun getSupportedModes(): List<IAmbienceModes.AmbienceMode> {
        // An unsupported feature yields an empty list rather than null, and so does a proxy error.
        if (!isAmbienceModeSupported()) return emptyList()
        return when (val result = cachedSupportedModes.get()) {
            is Result.Success -> result.value
            is Result.Error -> {
                loge(result.exception.message ?: "Unknown error")
                emptyList()
            }
        }
    }

    /**
     * When unsupported, an Error is returned without calling the proxy, and the caches are left
     * untouched.
     */
    override suspend fun setAmbienceMode(ambienceMode: IAmbienceModes.AmbienceMode): Result<Unit> =
        withContext(dispatcher) {
            // Do not allow setting ambience mode if not supported
            if (!isAmbienceModeSupported()) return@withContext Result.Error(Exception("AmbienceMode not supported"))

            when (val result = proxy.setAmbienceMode(ambienceMode)) {
                is Result.Success -> {
                    // Caches are cleared only on success, so after a failed write the earlier
                    // cached values remain.
                    invalidateCache()
                    result
                }
                is Result.Error -> {
                    this@BritetixDeviceAmbienceModeHandler.loge(result.exception.message ?: "Unknow error")
                    result
                }
            }
        }

    override suspend fun setAmbienceModeBalance(ambienceMode: IAmbienceModes.AmbienceMode, level: Int): Result<Unit> =
        withContext(dispatcher) {
            // This setter has no support check and forwards straight to the proxy, clearing caches
            // on success.
            when (val result = proxy.setAmbienceModeBalance(ambienceMode, level)) {
                is Result.Success -> {
                    invalidateCache()
                    result
                }
                is Result.Error -> {
                    this@BritetixDeviceAmbienceModeHandler.loge(result.exception.message ?: "Unknow error")
                    result
                }
            }
        }

    /**
     * This follows the same pattern as setAmbienceMode: check support, then call the proxy, and
     * clear caches only if the write succeeds.
     */
    override suspend fun setAmbienceModeLevel(ambienceMode: IAmbienceModes.AmbienceMode, level: Int): Result<Unit> =
        withContext(dispatcher) {
            // Do not allow setting ambience mode if not supported
            if (!isAmbienceModeSupported()) return@withContext Result.Error(Exception("AmbienceMode not supported"))

            when (val result = proxy.setAmbienceModeLevel(ambienceMode, level)) {
                is Result.Success -> {
                    invalidateCache()
                    result
                }
                is Result.Error -> {
                    this@BritetixDeviceAmbienceModeHandler.loge(result.exception.message ?: "Unknow error")
                    result
                }
            }
        }

    /**
     * Takes SDK Settings for the write, while the getter returns the handler's ExtendedSettings. A
     * success clears all caches, even though none of them holds extended settings.
     */
    override suspend fun setExtendedSettings(
        ambienceMode: IAmbienceModes.AmbienceMode,
        settings: IAmbienceModes.Settings,
    ): Result<Unit> =
        withContext(dispatcher) {
            // Do not allow setting ambience mode if not supported
            if (!isAmbienceModeSupported()) return@withContext Result.Error(Exception("AmbienceMode not supported"))

            when (val result = proxy.setExtendedSettings(ambienceMode, settings)) {
                is Result.Success -> {
                    invalidateCache()
                    result
                }
                is Result.Error -> {
                    this@BritetixDeviceAmbienceModeHandler.loge(result.exception.message ?: "Unknow error")
                    result
                }
            }
        }
    // endregion
}
