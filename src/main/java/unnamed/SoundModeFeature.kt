/*
 * Reads a device's sound mode (off, hear-through or ANC) over GNP packets and reports each result
 * to listeners. onGnpEvent filters incoming packets, and for certain event codes it calls
 * querySoundMode, which runs fetchSoundMode on the IO dispatcher. fetchSoundMode queues a read
 * packet on the device and suspends until the reply callback fires. handleSoundModeReply then maps
 * a payload byte to a mode and stores it in soundMode, and notifyListeners delivers it on the main
 * dispatcher. The device is held weakly, so the read fails once it has been collected.
 */
package unnamed

import android.util.Log
import com.britetix.jabracollaboration.communication.gnp.InvalidGnpPacketException
import com.britetix.jabracollaboration.device.JCBLEDevice
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class SoundModeFeature(val deviceRef: WeakReference<JCAccessory>) {

    enum class SoundMode2 {
        OFF, HEAR_THROUGH, ANC
    }

    var soundMode: SoundMode2? = null
        private set

    private val scope: CoroutineContext = Dispatchers.IO

    private val listeners: CopyOnWriteArraySet<SoundModeFeatureListener> = CopyOnWriteArraySet()

    /**
     * Holds one bound reference to onGnpEvent, so every use of this field sees the same function
     * instance.
     */
    private val gnpEventListener = ::onGnpEvent

    private fun querySoundMode() {
        CoroutineScope(scope).launch {
            val soundModeResult = fetchSoundMode()
            soundModeResult.fold(
                onSuccess = { packet ->
                    if (packet != null) {
                        handleSoundModeReply(packet)
                    } else {
                        Log.e("BritetixCollaboration", "Not an GnpPacket!")
                    }
                },
                onFailure = { throwable ->
                    Log.e("BritetixCollaboration", "getAndUpdateSoundMode failure: ${throwable.message}")
                }
            )
        }
    }

    private suspend fun fetchSoundMode(): Result<GnpPacket?> {
        // A cleared reference yields a failure Result, which querySoundMode logs.
        val device = deviceRef.get() ?: return Result.failure(Exception("No device"))
        val getSoundModePacket = GnpPacket(0.toByte(), 0.toByte(), GnpPacket.DeviceType.PYTHON_DEVICE.code, GnpPacket.Attribute.READ,
            19, 135)
        // suspendCoroutine turns the queue callback into a suspend call, and the coroutine resumes
        // with whatever Result the device reports, including failures.
        return suspendCoroutine { cont ->
            (device as JCBLEDevice).queuePacket(getSoundModePacket) { reply: Result<GnpPacket?> ->
                cont.resume(reply)
            }
        }
    }

    private fun handleSoundModeReply(packet: GnpPacket) {
        try {
            val payload = packet.payload
            if (payload.size < 2) {
                Log.e("BritetixCollaboration", "handleGetSoundModeReply invalid packet!")
                return
            }

            // Only the second byte selects the mode, and both 2 and 3 map to HEAR_THROUGH; for
            // example, a payload of [x, 3] gives HEAR_THROUGH.
            val mode = payload[1].toInt()

            val newMode = when (mode) {
                0 -> SoundMode2.OFF
                1 -> SoundMode2.ANC
                2, 3 -> SoundMode2.HEAR_THROUGH
                else -> {
                    Log.e("BritetixCollaboration", "Unknown ANC mode: ${payload[0]}")
                    SoundMode2.OFF
                }
            }

            this.soundMode = newMode
            Log.e("BritetixCollaboration", "getAndUpdateSoundMode mode: ${newMode.name}")
            notifyListeners()
        } catch (e: InvalidGnpPacketException) {
            Log.e("BritetixCollaboration", "handleGetSoundModeReply invalid packet!")
        }
    }

    private fun notifyListeners() {
        // Listeners read soundMode when this main-thread coroutine runs, so a newer reply may
        // already have replaced it. Iterating the CopyOnWriteArraySet walks a snapshot.
        CoroutineScope(Dispatchers.Main).launch {
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onSoundModeChanged(soundMode)
            }
        }
    }

    private fun onGnpEvent(packet: Any?) {
        if (packet is GnpPacket) {
            Log.d("BritetixCollaboration", "JCSoundModeFeature::onGnpEvent Packet: ${packet.description2()}")
            try {
                // Packets with any other command or subCommand are ignored without logging.
                if (packet.command == 13 && packet.subCommand == 76) {
                    val payload = packet.payload
                    if (payload.size < 3 || payload[1].toInt() != 4) {
                        Log.d("BritetixCollaboration", "JCSoundModeFeature::deviceConfigurationEventObserver error!")
                        return
                    }

                    val eventCode = payload[2].toInt()
                    // For example, a payload of [x, 4, 135] triggers a fresh read.
                    if (eventCode == 118 || eventCode == 135) {
                        querySoundMode()
                    }
                }
            } catch (e: InvalidGnpPacketException) {
                Log.d("BritetixCollaboration", "deviceConfigurationEventObserver invalid packet!")
            }
        }
    }
}
