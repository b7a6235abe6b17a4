/*
 * Fans out battery updates from one proxy listener to many subscribers and caches the latest
 * state. The proxy listener is set on the first add and removed when the last subscriber leaves,
 * which also clears the cache. getBatteryState waits through a one-shot subscriber when nothing is
 * cached.
 */
package com.britetix.moments.jabralib.headset.battery

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Wraps a BatteryProxy. */
class BritetixDeviceBatteryHandler(private val proxy: BatteryProxy) : BatteryHandler {
    /**
     * A copy-on-write set lets a callback remove itself while the set is being iterated. Adding
     * the same lambda twice keeps one copy.
     */
    private val listeners = CopyOnWriteArraySet<(BatteryState) -> Unit>()

    private var cachedState: BatteryState? = null
    private fun onEarbudStatusUpdate(earbudStatus: BatteryState) {
        cachedState = earbudStatus
        listeners.forEach { it(earbudStatus) }
    }

    private var registered = false
    override fun addBatteryStateListener(listener: (BatteryState) -> Unit) {
        listeners.add(listener)

        // A new subscriber gets the cached state at once, before any new update arrives.
        cachedState?.let { listener(it) }

        if (!registered) {
            proxy.setBatteryStateListener(::onEarbudStatusUpdate)
            registered = true
        }
    }

    /** Returns the last known batteryState, or if one does not exist block until the next one is received or the [coroutineContext] is cancelled */
    override suspend fun getBatteryState(): BatteryState {
        return cachedState ?: suspendCancellableCoroutine {
            val listener = object : (BatteryState) -> Unit {
                override fun invoke(earbudStatus: BatteryState) {
                    // Removing itself first means that, if it was the only subscriber, the proxy
                    // is unregistered and the cache cleared before resuming.
                    removeBatteryStateListener(this)
                    it.resume(earbudStatus)
                }
            }
            addBatteryStateListener(listener)
        }
    }

    override fun removeBatteryStateListener(listener: (BatteryState) -> Unit) {
        listeners.remove(listener)
        if (registered && listeners.isEmpty()) {
            proxy.removeBatteryStateListener()
            cachedState = null
            registered = false
        }
    }
}
