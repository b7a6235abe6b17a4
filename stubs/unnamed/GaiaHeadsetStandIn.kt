// Stand-in for a connected GAIA headset (no device here): answers v3 command packets from a small
// table of values. A GET answers with its value, a SET stores its payload under the paired GET and
// echoes it, notification registration is acknowledged, and anything else gets an error packet
// (COMMAND_NOT_SUPPORTED). Reached through GaiaTransport.sendPacket. The library's own upgrade
// feature (GaiaTransport.exchange) uploads a file in chunks: the headset keeps each chunk and
// acknowledges it, and takes the uploaded file on a commit or drops it on an abort.
package unnamed

import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3ErrorStatus
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import java.io.ByteArrayOutputStream

class GaiaHeadsetStandIn {
    /** (feature, GET command) to the value it answers. */
    val values = mutableMapOf(
        key(BATTERY, 1) to byteArrayOf(80, 75),
        key(SOUND_MODES, 1) to byteArrayOf(10, 10),
        key(SOUND_MODES, 2) to byteArrayOf(5, 5),
        key(SOUND_MODES, 4) to byteArrayOf(1),
        key(SOUND_MODES, 6) to byteArrayOf(0, 1, 2),
        key(SOUND_MODES, 8) to byteArrayOf(0),
    )

    /** (feature, SET command) to the GET command whose value it replaces. */
    private val setters = mapOf(
        key(SOUND_MODES, 3) to 2,
        key(SOUND_MODES, 5) to 4,
        key(SOUND_MODES, 7) to 6,
        key(SOUND_MODES, 9) to 8,
    )

    /** Feature ids the headset lists in its GET_SUPPORTED_FEATURES answer, each at version 1. */
    var features = listOf(BATTERY, SOUND_MODES)

    val deviceInfo = mutableMapOf(
        DeviceInfo.APPLICATION_VERSION to "1.2.3",
        DeviceInfo.SERIAL_NUMBER to "SN00000001",
        DeviceInfo.VARIANT_NAME to "1A",
    )
    val secondarySerialNumber = "SN00000002"
    val assistants = listOf(VoiceAssistant.NONE, VoiceAssistant.GAA)
    var selectedAssistant = VoiceAssistant.NONE

    /** Gains of the music processing bands, one per band. */
    val gains = MutableList(5) { 0.0 }

    /** Centre frequencies of the five bands, in Hz. */
    val bandFrequencies = listOf(160L, 400L, 1000L, 2500L, 6250L)

    fun answer(bytes: ByteArray): List<ByteArray> {
        val packet = V3Packet.fromBytes(bytes) as? CommandPacket ?: return emptyList()
        val vendor = packet.vendor
        val feature = packet.feature
        val command = packet.command
        if (vendor == QTIL_VENDOR && feature == UPGRADE) return listOf(upgrade(packet))
        if (vendor != VENDOR) return listOf(error(packet, V3ErrorStatus.FEATURE_NOT_SUPPORTED))
        val answer = when {
            feature == FEATURES && command == 1 ->
                features.flatMap { listOf(it.toByte(), 1) }.toByteArray()
            feature == NOTIFICATION_REGISTRATION -> ByteArray(0)
            values.containsKey(key(feature, command)) -> values.getValue(key(feature, command))
            setters.containsKey(key(feature, command)) -> {
                values[key(feature, setters.getValue(key(feature, command)))] = packet.payload
                packet.payload
            }
            else -> return listOf(error(packet, V3ErrorStatus.COMMAND_NOT_SUPPORTED))
        }
        return listOf(ResponsePacket(vendor, feature, command, answer).bytes)
    }

    /** The upgrade file's bytes uploaded so far, chunk after chunk. */
    private val upload = ByteArrayOutputStream()

    /** The last upgrade file the headset took. */
    var firmware = ByteArray(0)
        private set

    private fun upgrade(packet: V3Packet): ByteArray {
        when (packet.command) {
            UPGRADE_DATA -> upload.write(packet.payload)
            UPGRADE_COMMIT -> firmware = upload.toByteArray().also { upload.reset() }
            UPGRADE_ABORT -> upload.reset()
            else -> return error(packet, V3ErrorStatus.COMMAND_NOT_SUPPORTED)
        }
        return ResponsePacket(packet.vendor, packet.feature, packet.command, ByteArray(0)).bytes
    }

    private fun error(packet: V3Packet, status: V3ErrorStatus): ByteArray =
        ErrorPacket(packet.vendor, packet.feature, packet.command, byteArrayOf(status.value.toByte())).bytes

    companion object {
        const val VENDOR = 0x67
        const val FEATURES = 0x01
        const val NOTIFICATION_REGISTRATION = 0x02
        const val BATTERY = 0x05
        const val SOUND_MODES = 0x0A
        const val QTIL_VENDOR = 0x1D
        const val UPGRADE = 0x06
        const val UPGRADE_DATA = 1
        const val UPGRADE_COMMIT = 2
        const val UPGRADE_ABORT = 3

        private fun key(feature: Int, command: Int) = feature shl 8 or command
    }
}
