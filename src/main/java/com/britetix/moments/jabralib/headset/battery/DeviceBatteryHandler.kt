package com.britetix.moments.jabralib.headset.battery

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DeviceBatteryHandler constructor(
    private val proxy: BatteryProxy
) : BatteryHandler {

    private val listeners = CopyOnWriteArraySet<(BatteryState) -> Unit>()
    private var cachedState: BatteryState? = null

    /**
     * The proxy holds a single callback, so it is set on the first listener and hands each state to
     * all listeners; one added later gets the last state at once. The last removal detaches it.
     */
    override fun addBatteryStateListener(listener: (batteryState: BatteryState) -> Unit) {
        cachedState?.let(listener)
        if (listeners.add(listener) && listeners.size == 1) proxy.setBatteryStateListener {
            cachedState = it
            listeners.forEach { l -> l(it) }
        }
    }

    override fun removeBatteryStateListener(listener: (batteryState: BatteryState) -> Unit) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            proxy.removeBatteryStateListener()
            cachedState = null
        }
    }

    /** Returns the last known state, or waits for the next one from the proxy. */
    override suspend fun getBatteryState(): BatteryState = cachedState ?: suspendCancellableCoroutine {
        val listener = object : (BatteryState) -> Unit {
            override fun invoke(batteryState: BatteryState) {
                removeBatteryStateListener(this)
                it.resume(batteryState)
            }
        }
        addBatteryStateListener(listener)
    }
}
