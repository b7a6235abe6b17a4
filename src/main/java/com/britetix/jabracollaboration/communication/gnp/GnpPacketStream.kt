/*
 * Lets callers outside coroutines append bytes or packets and take them back out through a
 * GnpPacketStreamActor. The constructor launches the actor's start on the IO dispatcher. The other
 * methods block the calling thread with runBlocking until the actor's matching suspend call
 * returns, except reset, which must be called from a coroutine.
 */
package com.britetix.jabracollaboration.communication.gnp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class GnpPacketStream {
    private val ioDispatcher = Dispatchers.IO
    private val gnpPacketStreamActor = GnpPacketStreamActor()

    init {
        CoroutineScope(ioDispatcher).launch {
            gnpPacketStreamActor.start()
        }
    }

    /**
     * Append new data to the stream
     *
     * @param data the data to append
     * @return returns "true" if data was added to the buffer
     */
    fun append(data: List<UByte>): Boolean {
        return runBlocking {
            gnpPacketStreamActor.append(data)
        }
    }

    fun appendPacket(packet: GnpPacket): Boolean {
        return runBlocking {
            gnpPacketStreamActor.appendPacket(packet)
        }
    }

    /**
     * Returns at most maxLength bytes from the front, fewer if less is held, or an empty list when
     * nothing is held or maxLength is zero or negative.
     */
    fun take(maxLength: Int): List<UByte> {
        return runBlocking {
            gnpPacketStreamActor.take(maxLength)
        }
    }

    /**
     * Returns null until a whole packet is buffered.
     */
    fun takePacket(): GnpPacket? {
        return runBlocking {
            gnpPacketStreamActor.takePacket()
        }
    }

    suspend fun reset() {
        gnpPacketStreamActor.removeAll()
    }
}
