/*
 * Adapts a GaiaDevice's battery reports into BatteryState values, always dual with charging false.
 * Construction starts a one-off status fetch on the IO dispatcher and hands the result over on the
 * main dispatcher. Later updates arrive through the device's change listener. Each update replaces
 * the cache and goes to every subscriber, and new subscribers receive the cache straight away.
 */
package com.britetix.moments.jabralib.headset.battery

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GaiaDeviceBatteryHandler(
    private val gaiaDevice: GaiaDevice,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    private val mainDispatcher: CoroutineContext = Dispatchers.Main
) : BatteryHandler {
    private val listeners = CopyOnWriteArraySet<(BatteryState) -> Unit>()
    /**
     * Until the first report arrives, callers and new listeners see a single state at level 0.
     */
    private var cachedState: BatteryState = BatteryState.SingleBatteryState(0, false)

    init {
        CoroutineScope(ioDispatcher).launch {
            gaiaDevice.getBatteryStatus().onSuccess {
                withContext(mainDispatcher) {
                    onBatteryStatusChanged(it)
                }
            }
        }
        // Null statuses from the device are ignored, so the cache keeps its previous value.
        gaiaDevice.addBatteryStatusChangedListener { it?.let(::onBatteryStatusChanged) }
    }

    private fun informListeners(batteryStatus: BatteryStatus) {
        // A charge box unit is attached only when the cradle level is present.
        cachedState = if (batteryStatus.cradleBatteryLevel != null) {
            BatteryState.DualBatteryState(
                levelRight = batteryStatus.rightBatteryLevel,
                levelLeft = batteryStatus.leftBatteryLevel,
                isCharging = false,
                extraUnits = listOf(ExtraUnit.ChargeBox(batteryStatus.cradleBatteryLevel ?: 0))
            )
        } else {
            BatteryState.DualBatteryState(
                levelRight = batteryStatus.rightBatteryLevel,
                levelLeft = batteryStatus.leftBatteryLevel,
                isCharging = false
            )
        }

        listeners.forEach { it(cachedState) }
    }

    private fun onBatteryStatusChanged(batteryStatus: BatteryStatus) {
        informListeners(batteryStatus)
    }

    override fun addBatteryStateListener(listener: (BatteryState) -> Unit) {
        listeners.add(listener)
        // Replays the cached state immediately, even if it is still the initial zero-level state.
        listener(cachedState)
    }

    override fun removeBatteryStateListener(listener: (BatteryState) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Never suspends: it returns whatever is cached, including the initial placeholder.
     */
    override suspend fun getBatteryState(): BatteryState = cachedState
}
