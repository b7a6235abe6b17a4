/*
 * Tracks a device's wearing detection, meaning whether detection is enabled and which earbuds are
 * in ear, as one cached WearingDetection value. It seeds the cache with reads from the device on
 * an IO coroutine, applying results on the main dispatcher, and registers device listeners that
 * feed the same two handlers. Enabled-state changes only update the cache, while earbud-status
 * changes update it and notify every subscriber. Writes go to the device first and touch the cache
 * only on success.
 */
package com.britetix.moments.jabralib.headset.headdetection

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.jabralib.util.Result
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GaiaDeviceWearingDetectionHandler(
    private val device: GaiaDevice,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : WearingDetectionHandler {
    /**
     * CopyOnWriteArraySet lets a notification loop run while subscribers are added or removed, and
     * adding the same lambda twice keeps one entry.
     */
    private val wearingDetectionSubscribers = CopyOnWriteArraySet<(WearingDetection) -> Unit>()

    // This is here so that the handler can cache the OnHead detection state for both on head detection and earbud in ear status
    private var cachedWearingDetection = WearingDetection(false)

    init {
        // The scope is not kept, so this initial read cannot be cancelled from the handler.
        // Listeners are registered right away, so a device change may land before or after the
        // initial reads.
        CoroutineScope(ioDispatcher).launch {
            device.getInEarDetectionState().onSuccess {
                withContext(mainDispatcher) {
                    onInEarDetectionStateChanged(it)
                }
            }
            device.getEarbudInEarStatus().onSuccess {
                withContext(mainDispatcher) {
                    onEarbudInEarStatusChanged(it)
                }
            }
        }
        device.addInEarDetectionStateChangeListener(::onInEarDetectionStateChanged)
        device.addEarbudInEarStatusChangeListener(::onEarbudInEarStatusChanged)
    }

    private fun mapToEarbudInEarStatus(status: EarbudInEarStatus): WearingDetection {
        // Keeps the cached enabled flag and replaces only the state. For example, left IN_EAR with
        // right in any other status gives State.create(true, false).
        return cachedWearingDetection.copy(
            state =
                WearingDetection.State.create(
                    status.leftEarbudStatus == EarbudInEarStatus.Status.IN_EAR,
                    status.rightEarbudStatus == EarbudInEarStatus.Status.IN_EAR,
                ),
        )
    }

    private fun mapToOnHeadDetection(state: InEarDetectionState): WearingDetection {
        return when (state) {
            InEarDetectionState.ENABLED -> cachedWearingDetection.copy(enabled = true)
            InEarDetectionState.DISABLED -> cachedWearingDetection.copy(enabled = false)
            // An unsupported device is reported the same as disabled detection.
            InEarDetectionState.NOT_SUPPORTED -> cachedWearingDetection.copy(enabled = false)
        }
    }

    internal fun onEarbudInEarStatusChanged(earbudInEarStatus: EarbudInEarStatus) {
        cachedWearingDetection = mapToEarbudInEarStatus(earbudInEarStatus)
        wearingDetectionSubscribers.forEach { it(cachedWearingDetection) }
    }

    internal fun onInEarDetectionStateChanged(inEarDetectionState: InEarDetectionState) {
        // Subscribers are not notified here. They see the new enabled flag with the next earbud
        // status change or when they subscribe.
        cachedWearingDetection = mapToOnHeadDetection(inEarDetectionState)
    }

    override val wearingDetection get() = cachedWearingDetection

    override suspend fun setWearingDetection(wearingDetection: WearingDetection): Result<Unit> {
        val state = if (wearingDetection.enabled) InEarDetectionState.ENABLED else InEarDetectionState.DISABLED
        // Only the enabled flag is sent to the device. On success the whole given value, including
        // its state, becomes the cache, and subscribers are not called.
        return device.setInEarDetectionState(state).fold(
            onSuccess = {
                cachedWearingDetection = wearingDetection
                Result.Success(Unit)
            },
            onFailure = {
                Result.Error(it.message ?: "unexpected error")
            },
        )
    }

    override suspend fun subscribeToWearingDetection(onWearingDetectionChanged: (WearingDetection) -> Unit) {
        wearingDetectionSubscribers.add(onWearingDetectionChanged)

        // Replays the current value at once, so a new subscriber need not wait for the next
        // change.
        onWearingDetectionChanged(wearingDetection)
    }

    override fun unsubscribeFromWearingDetection(onWearingDetectionChanged: (WearingDetection) -> Unit) {
        wearingDetectionSubscribers.remove(onWearingDetectionChanged)
    }
}
