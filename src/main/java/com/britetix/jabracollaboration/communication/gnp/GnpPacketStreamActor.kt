/*
 * Buffers a byte stream and splits it back into GNP packets. Every operation runs its body through
 * act from Actor, and all of them share one list. take removes raw bytes from the front.
 * takePacket reads a length from the header and removes that many bytes once all have arrived.
 * Bytes only ever leave from the front, so they come out in the order they were appended.
 */
package com.britetix.jabracollaboration.communication.gnp

import android.util.Log
import com.britetix.jabracollaboration.util.Actor
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

class GnpPacketStreamActor(scope: CoroutineScope = GlobalScope, concurrency: Int = 1) : Actor(scope, concurrency) {

    /**
     * Each add or clear on a CopyOnWriteArrayList copies its backing array.
     */
    private var internalData: MutableList<UByte> = CopyOnWriteArrayList<UByte>()

    suspend fun append(data: List<UByte>) = act {
        internalData.addAll(data)
    }

    suspend fun appendPacket(packet: GnpPacket) = act {
        internalData.addAll(packet.getBytes())
    }

    suspend fun take(maxLength: Int) = act {
        val mutList: MutableList<UByte> = mutableListOf<UByte>()

        // With 3 bytes held and maxLength 10, localMaxLength becomes 3.
        var localMaxLength = if (internalData.size < maxLength) internalData.size else maxLength

        if (localMaxLength > 0) {
            mutList.addAll(internalData.subList(0, localMaxLength))
            // remove the copied data
            internalData.subList(0, localMaxLength).clear()
        } else {
            Log.d("BritetixCollaboration", "take packet size problem!")
        }

        mutList
    }

    suspend fun takePacket() = act {
        // A snapshot, so the size checks and the packet bytes come from one fixed copy, while the
        // removal below acts on the live list.
        val localInternalData = internalData.toList()
        var packet: GnpPacket? = null
        if (localInternalData.isEmpty()) {
            return@act null
        }
        // at least 1 packet available
        if (localInternalData.size >= 5) {
            // packet length is held in the lower 6 bits of byte 3
            val packetSize = localInternalData[3].toInt() and 0x3F
            // at least 1 complete packet available
            if (localInternalData.size >= packetSize) {
                // A byte 3 of 0x48 gives 0x48 and 0x3F = 8, so the first 8 bytes form the packet.
                // A length field of 0 builds a packet from an empty list and removes nothing.
                packet = GnpPacket(localInternalData.subList(0, packetSize))
                internalData.subList(0, packetSize).clear()
            } else {
                Log.d(
                    "BritetixCollaboration",
                    "takePacket() internalData size smaller than packet size. internalData size: ${localInternalData.size}, packetSize: $packetSize"
                )
            }
        } else {
            Log.d(
                "BritetixCollaboration",
                "takePacket() internalData size smaller than minimum packet size. internalData size: ${localInternalData.size}"
            )
        }
        // Null here means the buffer was left untouched.
        packet
    }

    /**
     * Called by GnpPacketStream.reset.
     */
    suspend fun removeAll() = act {
        internalData.clear()
    }

}
