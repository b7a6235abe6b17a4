/*
 * Keeps the most recent connection broadcast and passes each new one to every registered listener.
 * Adding a listener replays the cached broadcast to it straight away.
 */
package com.britetix.moments.jabralib.connections.broadcasts

class BritetixBtDeviceConnectionBroadcastHandler : BtDeviceConnectionBroadcastHandler  {

    private val listeners: MutableSet<((BtDeviceConnectionBroadcast) -> Unit)> = mutableSetOf()
    private var lastBroadcast: BtDeviceConnectionBroadcast? = null

    override fun addDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit) {
        listeners.add(listener)
        // Replay happens only once a broadcast has arrived; before that, a new listener hears
        // nothing until the next one.
        lastBroadcast?.let {
            listener(it)
        }

    }

    override fun removeDeviceConnectionBroadcastListener(listener: (BtDeviceConnectionBroadcast) -> Unit) {
        listeners.remove(listener)
    }
    override fun onDeviceConnectionBroadcast(broadcast: BtDeviceConnectionBroadcast){
        lastBroadcast = broadcast
        listeners.forEach {
            it(broadcast)
        }
    }

}
