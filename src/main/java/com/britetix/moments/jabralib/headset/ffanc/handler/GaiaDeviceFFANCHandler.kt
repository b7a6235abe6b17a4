/*
 * Adapts a GaiaDevice's ANC value and onboarding-status calls to the FFANCHandler interface,
 * converting device types (AncValues, AncOnboardingStatus) to and from the FFANC types. Listener
 * registration wraps each caller's callback in a converting lambda and keeps the pair in a map, so
 * the same wrapper can be unregistered later. getLimit stores the device maximum in a cache that
 * checkLimits reads before setState writes, and isSupported fills that cache as a side effect.
 * Device failures come back as null or Result.Error, not as thrown exceptions.
 */
package com.britetix.moments.jabralib.headset.ffanc.handler

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.repositories.features.Feature
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncOnboardingStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.AncValues
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.ffanc.FFANCGaiaOnboardingStatus
import com.britetix.moments.jabralib.headset.ffanc.FFANCPersonalizationState
import com.britetix.moments.jabralib.util.Result
import kotlin.math.abs

class GaiaDeviceFFANCHandler(val gaiaDevice: GaiaDevice) :
    FFANCHandler {
    companion object {
        const val TAG = "GaiaDeviceFFANCHandler"
    }

    /**
     * Set only by getLimit when both maxima are nonzero and never cleared, so a later failing
     * getLimit keeps the earlier value.
     */
    private var cachedFFAncLimit: FFANCPersonalizationState? = null
    /**
     * Keyed by the caller's listener so the remove methods can find the wrapper that was actually
     * registered on the device; adding the same listener again replaces its entry.
     */
    private val ancOnboardingStatusChangeListeners = mutableMapOf<((FFANCGaiaOnboardingStatus) -> Unit), ((AncOnboardingStatus) -> Unit)>()
    private val ancValuesChangeListeners = mutableMapOf<((FFANCPersonalizationState) -> Unit), ((AncValues) -> Unit)>()

    // Loads the device limit on first use, then checks the requested state against it.
    private suspend fun checkLimits(personalizationState: FFANCPersonalizationState): Boolean {
        // If the limit cannot be read, the request is refused before anything is sent to the
        // device.
        if (cachedFFAncLimit == null) {
            getLimit() ?: return false
        }

        cachedFFAncLimit?.let { ffAncLimits ->
            return when {
                // Level must be strictly below the maximum: with a limit level of 10, level 9
                // passes and 10 fails. Balance is checked only from above against the absolute
                // limit, so a limit balance of -5 allows balances up to 5.
                personalizationState.level >= ffAncLimits.level -> false
                personalizationState.balance > abs(ffAncLimits.balance) -> false
                else -> true
            }
        }
        return false
    }

    override fun addAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) {
        // Copies gain into level and left/right balance into balance for each device update.
        val ancLevelChangeListener: (AncValues) -> Unit = { ancValues ->
            val state = FFANCPersonalizationState(ancValues.ancGainLevel, ancValues.ancLeftRightBalanceLevel)
            listener(state)
        }
        ancValuesChangeListeners.put(listener, ancLevelChangeListener)
        gaiaDevice.addAncValuesChangeListener(ancLevelChangeListener)
    }

    override fun addOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit) {
        // Statuses whose id has no FFANC counterpart are dropped and the caller's listener is not
        // invoked.
        val ancOnboardingStatusListener: (AncOnboardingStatus) -> Unit = { ancOnboardingStatus ->
            FFANCGaiaOnboardingStatus.fromId(ancOnboardingStatus.id)?.also { listener(it) }
        }
        ancOnboardingStatusChangeListeners.put(listener, ancOnboardingStatusListener)
        gaiaDevice.addOnboardingStatusListener(ancOnboardingStatusListener)
    }

    override suspend fun getLimit(): FFANCPersonalizationState? {
        return gaiaDevice.getMaxAncValues().getOrNull()?.let { ancValues ->
            if (ancValues.ancGainLevel == 0 || ancValues.ancLeftRightBalanceLevel == 0) {
                return null
            }
            FFANCPersonalizationState(ancValues.ancGainLevel, ancValues.ancLeftRightBalanceLevel).apply {
                cachedFFAncLimit = this
            }
        }
    }

    override suspend fun getOnboardingStatus(): FFANCGaiaOnboardingStatus? {
        return gaiaDevice.getFFAncOnboardingStatus().getOrNull()?.let { status ->
            FFANCGaiaOnboardingStatus.fromId(status.id)
        }
    }

    override suspend fun getState(): FFANCPersonalizationState? {
        return gaiaDevice.getCurrentAncValues()
            .getOrNull()?.let { ancValues ->
                FFANCPersonalizationState(ancValues.ancGainLevel, ancValues.ancLeftRightBalanceLevel)
            }
    }

    override suspend fun isSupported(): Result<Boolean> {
        // Any answer, including false, primes the limit cache through getLimit, whose own result
        // is ignored; Error is returned only when the feature query itself fails.
        return gaiaDevice.isFeatureSupported(Feature.SOUND_MODES).getOrNull()?.also { supported ->
            getLimit()
        }?.let {
            Result.Success(it)
        } ?: Result.Error(UnsupportedException())
    }

    override fun removeAncLevelChangeListener(listener: (FFANCPersonalizationState) -> Unit) {
        // An unregistered listener is ignored without touching the device.
        ancValuesChangeListeners[listener]?.let { listenerWrapper ->
            gaiaDevice.removeAncValuesChangeListener(listenerWrapper)
            ancValuesChangeListeners.remove(listener)
        }
    }

    override fun removeOnboardingStatusListener(listener: (FFANCGaiaOnboardingStatus) -> Unit) {
        ancOnboardingStatusChangeListeners[listener]?.let { listenerWrapper ->
            gaiaDevice.removeOnboardingStatusListener(listenerWrapper)
            ancOnboardingStatusChangeListeners.remove(listener)
        }
    }

    override suspend fun setOnboardingStatus(ffancGaiaOnboardingStatus: FFANCGaiaOnboardingStatus): Result<Unit> {
        // An id with no device counterpart fails before any device call.
        val ancOnboardingStatus = AncOnboardingStatus.fromId(ffancGaiaOnboardingStatus.id) ?: return Result.Error("Setting onboarding status for anc failed")
        gaiaDevice.setFFAncOnboardingStatus(ancOnboardingStatus).exceptionOrNull()?.let { exception ->
            return Result.Error("Setting onboarding status for anc failed: ${exception.message}")
        }
        return Result.Success(Unit)
    }

    override suspend fun setState(personalizationState: FFANCPersonalizationState): Result<Unit> {
        if (!checkLimits(personalizationState)) {
            return Result.Error("Setting anc value failed")
        }

        // The inner return leaves setState with the device's error message; Success is returned
        // only when the write reports no exception.
        return gaiaDevice.setCurrentAncValues(AncValues(personalizationState.level, personalizationState.balance)).exceptionOrNull()?.let { exception ->
            return Result.Error("Setting anc value failed: ${exception.message}")
        } ?: Result.Success(Unit)
    }
}
