/*
 * Derives the earbud state from the Gaia device's secondary status, caching it and notifying every
 * registered listener. On construction it fetches the current status on the IO dispatcher and
 * applies it on the main dispatcher, and it also subscribes to status change events. A listener
 * added after any status has been cached receives that state immediately; before then
 * getEarbudConnectionState falls back to BothEarbudsConnected.
 */
package com.britetix.moments.jabralib.headset.earbudconnection

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

class GaiaDeviceEarbudConnectionHandler(
    private val gaiaDevice: GaiaDevice,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : EarbudConnectionHandler {
    private var cachedState: EarbudConnectionState? = null
    private val listeners = CopyOnWriteArraySet<(EarbudConnectionState) -> Unit>()

    init {
        CoroutineScope(ioDispatcher).launch {
            // Only success is handled; on failure the cache stays empty until a change event
            // arrives.
            gaiaDevice.getSecondaryStatus()
                .onSuccess {
                    withContext(mainDispatcher) {
                        onSecondaryStatusChanged(it)
                    }
                }
        }
        gaiaDevice.addSecondaryStatusChangedListener {
            onSecondaryStatusChanged(it)
        }
    }

    internal fun onSecondaryStatusChanged(secondaryStatus: SecondaryStatus) {
        // LINK_OK means both earbuds are connected; otherwise the role picks the one that remains.
        // For example, a status that is not LINK_OK with role LEFT_IS_SECONDARY yields
        // OnlyRightEarbudConnected, and any other role yields OnlyLeftEarbudConnected.
        val state = when {
            secondaryStatus.status == SecondaryStatus.Status.LINK_OK -> EarbudConnectionState.BothEarbudsConnected
            secondaryStatus.role == SecondaryStatus.Role.LEFT_IS_SECONDARY -> EarbudConnectionState.OnlyRightEarbudConnected
            else -> EarbudConnectionState.OnlyLeftEarbudConnected
        }
        cachedState = state
        listeners.forEach {
            it(state)
        }
    }

    override fun addEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.add(listener)
        cachedState?.let {
            listener(it)
        }
    }

    override fun getEarbudConnectionState(): EarbudConnectionState {
        return cachedState ?: EarbudConnectionState.BothEarbudsConnected
    }

    override fun removeEarbudConnectionStateListener(listener: (EarbudConnectionState) -> Unit) {
        listeners.remove(listener)
    }

    override fun setEarbudConnectionState(state: EarbudConnectionState) {
    }
}
