/*
 * Keeps track of a BLE device's sound mode (OFF, ANC or HEAR_THROUGH) and changes it using GNP
 * packets. onGnpEvent is held as gnpDomainEventhandler. For configuration events of class 0x04
 * with type 0x76 or 0x87, it starts a read of the current mode on an IO coroutine. The reply is
 * mapped into mode, and listeners are told on the main thread. setSoundMode writes a new mode with
 * the same command and subcommand that the read uses.
 */
package com.britetix.jabracollaboration.feature

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.GnpPacket
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import com.britetix.jabracollaboration.device.JCDevice
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The device is held weakly, so both requests fail with "No device" once it is cleared. Each
 * request casts the referenced device to JCBLEDevice.
 */
class JCBLESoundModeFeature(override var device: WeakReference<JCDevice>) : JCFeature, JCSoundModeFeature {
    var ancSupported = false
        private set
    var hearThroughSupported = false
        private set
    /**
     * Stays null until the first read reply is handled. setSoundMode does not change it; only a
     * later read updates it.
     */
    var mode: Mode? = null
        private set
    private val dispatcher = Dispatchers.IO

    interface JCSoundModeFeatureListener {
        fun onSoundModeChanged(mode: Mode?)
    }

    /**
     * A copy-on-write set lets listeners be added or removed while a notification is iterating.
     */
    private val soundModeFeatureListenerSet: MutableSet<JCSoundModeFeatureListener> = CopyOnWriteArraySet()
    private val gnpDomainEventhandler: KFunction<Unit> = ::onGnpEvent

    private fun onGnpEvent(gnpPacketAsAny: Any?) {
        // Anything that is not a GnpPacket, including null, is ignored without logging.
        val gnpPacket = gnpPacketAsAny as? GnpPacket
        gnpPacket?.let {
            Log.d("BritetixCollaboration", "JCSoundModeFeature::onGnpEvent Packet: ${it.description()}")
            try {
                when (gnpPacket.packetCommand) {
                    0x0D -> when (gnpPacket.packetSubcommand) {
                        0x4C -> {
                            val payloadLength = gnpPacket.packetPayload.size
                            // Bytes 1 and 2 are read below, so shorter payloads are rejected here.
                            if (payloadLength < 3) {
                                Log.d("BritetixCollaboration", "JCSoundModeFeature::deviceConfigurationEventObserver error!")
                            } else {
                                // Masking turns the signed byte into 0..255, for example byte -121
                                // becomes 0x87 (135).
                                val eventClass = gnpPacket.packetPayload[1].toInt() and 0xFF
                                if (eventClass == 0x04) {
                                    val eventType = gnpPacket.packetPayload[2].toInt() and 0xFF
                                    // Event types after which the sound mode is read again
                                    when (eventType) {
                                        // The event only signals a change, so the mode is fetched
                                        // again rather than taken from this packet.
                                        0x76 -> getAndUpdateSoundMode()
                                        0x87 -> getAndUpdateSoundMode()
                                    }
                                } else {
                                    Log.d("BritetixCollaboration", "JCSoundModeFeature::deviceConfigurationEventObserver error!")
                                }
                            }
                        }
                    }
                }
            } catch (ex: InvalidGnpPacketException) {
                Log.d("BritetixCollaboration", "deviceConfigurationEventObserver invalid packet!")
            }
        }
    }

    private fun getAndUpdateSoundMode() {
        // launch returns at once, so onGnpEvent never waits for the device reply. Each call
        // creates its own scope.
        CoroutineScope(dispatcher).launch {
            val result = getCurrentSoundModeFromDevice()
            result.fold(
                onSuccess = {
                    val packet = result.getOrNull()
                    if (packet != null) {
                        handleGetSoundModeReply(packet)
                    } else {
                        Log.e("BritetixCollaboration", "Not an GnpPacket!")
                    }
                },
                onFailure = {
                    Log.e("BritetixCollaboration", "getAndUpdateSoundMode failure: ${it.message}")
                }
            )
        }
    }

    private fun handleGetSoundModeReply(packet: GnpPacket) {
        try {
            val payloadResult = packet.packetPayload

            // Byte 1 carries the mode. Values 2 and 3 both mean HEAR_THROUGH, and any other value
            // falls back to OFF.
            if (payloadResult[1].toInt() and 0xFF == 0) {
                mode = Mode.OFF
            } else if (payloadResult[1].toInt() and 0xFF == 1) {
                mode = Mode.ANC
            } else if (payloadResult[1].toInt() and 0xFF == 2) {
                mode = Mode.HEAR_THROUGH
            } else if (payloadResult[1].toInt() and 0xFF == 3) {
                mode = Mode.HEAR_THROUGH
            } else {
                Log.e("BritetixCollaboration", "Unknown ANC mode: ${payloadResult[0]}")
                mode = Mode.OFF
            }

            Log.e("BritetixCollaboration", "getAndUpdateSoundMode mode: ${mode?.name}")
            // Listeners are notified after every handled reply, even if the mode did not change.
            notifySoundModeChange()
        } catch (ex: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetSoundModeReply invalid packet!")
        }
    }

    private suspend fun getCurrentSoundModeFromDevice(): Result<GnpPacket> {
        val device = this.device.get() ?: return Result.failure(Exception("No device"))

        // This is a READ with no payload. The WRITE in setSoundMode uses the same command 0x13 and
        // subcommand 0x87.
        val packet = GnpPacket(destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value, attribute = GnpPacket.Attribute.READ, command = 0x13, subCommand = 0x87)

        // This bridges the request callback to a suspend call. If the callback never fires, the
        // caller stays suspended.
        return suspendCoroutine { continuation ->
            (device as JCBLEDevice).request(packet) {
                continuation.resume(it)
            }
        }
    }

    override suspend fun setSoundMode(mode: Mode): Result<GnpPacket> {
        val device = this.device.get() ?: return Result.failure(Exception("No device"))

        // HEAR_THROUGH is written as 3. A later read maps 3 back to HEAR_THROUGH.
        val payload = when (mode) {
            Mode.OFF -> 0.toUByte()
            Mode.ANC -> 1.toUByte()
            Mode.HEAR_THROUGH -> 3.toUByte()
        }

        val packet = GnpPacket(destinationAddress = GnpPacket.Address.PYTHON_DEVICE.value, attribute = GnpPacket.Attribute.WRITE, command = 0x13, subCommand = 0x87, payload = listOf(payload))

        return suspendCoroutine { continuation ->
            (device as JCBLEDevice).request(packet) {
                continuation.resume(it)
            }
        }
    }

    override fun addSoundModeFeatureListener(soundModeFeatureListener: JCSoundModeFeatureListener) {
        soundModeFeatureListenerSet.add(soundModeFeatureListener)
    }

    override fun removeSoundModeFeatureListener(soundModeFeatureListener: JCSoundModeFeatureListener) {
        soundModeFeatureListenerSet.remove(soundModeFeatureListener)
    }

    private fun notifySoundModeChange() {
        // Callbacks run on the main thread and read mode when they run, so they see the latest
        // value even if a newer reply was handled after the notification was queued.
        CoroutineScope(Dispatchers.Main).launch {
            soundModeFeatureListenerSet.forEach {
                it.onSoundModeChanged(mode)
            }
        }
    }

    /**
     * The order of the constants does not match the wire values; encoding and decoding are mapped
     * explicitly in setSoundMode and handleGetSoundModeReply.
     */
    enum class Mode {
        OFF,
        HEAR_THROUGH,
        ANC
    }
}
