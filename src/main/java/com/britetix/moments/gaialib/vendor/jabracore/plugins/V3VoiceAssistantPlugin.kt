/*
 * Queries and sets voice assistant connection and wakeword status on a GAIA v3 vendor feature, and
 * turns the device's replies into publications. Requests go out through sendPacket with a command
 * id and the assistant id. Results come back later through onResponse, onNotification, onError or
 * onFailed, which all report to one VoiceAssistantPublisher. Each status reply or notification
 * carries a two-byte payload, assistant id then status id, and is published only when both bytes
 * decode. The publisher is subscribed to PublicationManager in onStarted and unsubscribed in
 * onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.VoiceAssistantStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.voiceassistant.WakewordStatus
import com.britetix.moments.gaialib.vendor.jabracore.publishers.VoiceAssistantPublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistant
import unnamed.PublicationManager

/**
 * Binds this plugin to the Britetix vendor id and the VOICE_ASSISTANT feature id, so only packets
 * for that pair are routed to its callbacks.
 */
class V3VoiceAssistantPlugin(sender: GaiaSender) :
    V3BritetixPlugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.VOICE_ASSISTANT.id, sender),
    VoiceAssistantPlugin {

    companion object {
        const val TAG = "V3VoiceAssistantPlugin"
    }
    /**
     * These ids reuse the values 0x01 and 0x02 from Commands; they are told apart only because
     * notifications arrive through onNotification and replies through onResponse.
     */
    private enum class Notifications(val id: Int) {
        VOICE_ASSISTANT_CONNECTION_STATUS_NOTIFICATION(0x01),
        VOICE_ASSISTANT_WAKEWORD_NOTIFICATION(0x02)
    }

    enum class Commands(val id: Int) {
        GET_SPECIFIED_VOICE_ASSISTANT_CONNECTION_STATUS(0x01),
        GET_VOICE_ASSISTANT_WAKEWORD_STATUS(0x02),
        SET_VOICE_ASSISTANT_WAKEWORD(0x03);

        companion object {
            /**
             * Returns null for an id with no matching command, for example 0x04.
             */
            fun fromId(id: Int): Commands? {
                return values().firstOrNull { it.id == id }
            }
        }
    }

    /**
     * Shared by every callback below, so every outcome is reported to the same subscribers.
     */
    private val voiceAssistantPublisher = VoiceAssistantPublisher()

    /**
     * Returning true asks for device notifications, which arrive in onNotification.
     */
    override fun shouldRegisterForNotification(): Boolean = true
    /**
     * Returns at once; the answer arrives later in onResponse under
     * GET_VOICE_ASSISTANT_WAKEWORD_STATUS, or in onError or onFailed.
     */
    override fun getAssistantWakewordStatus(voiceAssistant: VoiceAssistant) {
        sendPacket(
            Commands.GET_VOICE_ASSISTANT_WAKEWORD_STATUS.id,
            voiceAssistant.id
        )
    }

    override fun getSpecifiedVoiceAssistantStatus(voiceAssistant: VoiceAssistant) {
        sendPacket(
            Commands.GET_SPECIFIED_VOICE_ASSISTANT_CONNECTION_STATUS.id,
            voiceAssistant.id
        )
    }

    /**
     * Errors for the three known commands are published with the matching Commands value and the
     * decoded reason; any other command id is ignored.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        errorPacket ?: return
        when (errorPacket.commandId) {
            Commands.GET_SPECIFIED_VOICE_ASSISTANT_CONNECTION_STATUS.id,
            Commands.GET_VOICE_ASSISTANT_WAKEWORD_STATUS.id,
            Commands.SET_VOICE_ASSISTANT_WAKEWORD.id ->
                voiceAssistantPublisher.publishError(Commands.fromId(errorPacket.commandId), Reason.from(errorPacket.error))

            else -> return
        }
    }

    /**
     * Only v3 packets publish, and the command is passed as null, so subscribers get the reason
     * but not which request failed.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }
        voiceAssistantPublisher.publishError(null, reason)
    }

    override fun onNotification(packet: NotificationPacket?) {
        packet ?: return
        // Both notification kinds need a payload of exactly two bytes; any other length, such as
        // three bytes, is dropped without a log or error.
        when (packet.commandId) {
            Notifications.VOICE_ASSISTANT_CONNECTION_STATUS_NOTIFICATION.id ->
                packet.payload.takeIf { it.size == 2 }
                    ?.let {
                        // return@let leaves only this lambda, so an unknown assistant byte skips
                        // publishing without ending onNotification.
                        val voiceAssistant = VoiceAssistant.fromId(it[0]) ?: return@let
                        // Byte.toInt() sign-extends, so a status byte of 0xFF is looked up as -1,
                        // not 255.
                        val status = VoiceAssistantStatus.Status.fromId(it[1].toInt())
                        // An unknown status byte or an unknown assistant byte drops the message.
                        status?.let {
                            val voiceAssistantStatus = VoiceAssistantStatus(voiceAssistant!!, status)
                            voiceAssistantPublisher.publishVoiceAssistantStatusNotification(voiceAssistantStatus)
                        }
                    }

            // Uses the same two-byte layout as the connection notification, but decodes the second
            // byte as a wakeword status.
            Notifications.VOICE_ASSISTANT_WAKEWORD_NOTIFICATION.id ->
                packet.payload.takeIf { it.size == 2 }
                    ?.let {
                        val voiceAssistant = VoiceAssistant.fromId(it[0]) ?: return@let
                        val status = WakewordStatus.Status.fromId(it[1].toInt())
                        status?.let {
                            val voiceAssistantStatus = WakewordStatus(voiceAssistant!!, status)
                            voiceAssistantPublisher.publishVoiceAssistantWakewordStatusNotification(voiceAssistantStatus)
                        }
                    }
        }
    }

    /**
     * All three replies share the two-byte assistant-and-status layout, but each uses its own
     * publisher method, so listeners can tell a get reply from a set reply or a notification.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        response ?: return
        when (response.commandId) {
            Commands.GET_SPECIFIED_VOICE_ASSISTANT_CONNECTION_STATUS.id ->
                response.payload.takeIf { it.size == 2 }
                    ?.let {
                        val voiceAssistant = VoiceAssistant.fromId(it[0]) ?: return@let
                        val status = VoiceAssistantStatus.Status.fromId(it[1].toInt())
                        status?.let {
                            val voiceAssistantStatus = VoiceAssistantStatus(voiceAssistant!!, status)
                            voiceAssistantPublisher.publishGetSpecifiedVoiceAssistantConnectionStatus(voiceAssistantStatus)
                        }
                    }

            Commands.GET_VOICE_ASSISTANT_WAKEWORD_STATUS.id ->
                response.payload.takeIf { it.size == 2 }
                    ?.let {
                        val voiceAssistant = VoiceAssistant.fromId(it[0]) ?: return@let
                        val status = WakewordStatus.Status.fromId(it[1].toInt())
                        status?.let {
                            val voiceAssistantStatus = WakewordStatus(voiceAssistant!!, status)
                            voiceAssistantPublisher.publishGetVoiceAssistantWakewordStatus(voiceAssistantStatus)
                        }
                    }

            // The set reply reports the assistant and the wakeword status the device now holds.
            Commands.SET_VOICE_ASSISTANT_WAKEWORD.id ->
                response.payload.takeIf { it.size == 2 }
                    ?.let {
                        val voiceAssistant = VoiceAssistant.fromId(it[0]) ?: return@let
                        val status = WakewordStatus.Status.fromId(it[1].toInt())
                        status?.let {
                            val voiceAssistantStatus = WakewordStatus(voiceAssistant!!, status)
                            voiceAssistantPublisher.publishSetVoiceAssistantWakewordStatus(voiceAssistantStatus)
                        }
                    }

            else -> return
        }
    }

    /**
     * Registers the publisher so its subscribers receive the results decoded above.
     */
    override fun onStarted() {
        PublicationManager.get().subscribe(voiceAssistantPublisher)
    }

    /**
     * Removes the publisher registered in onStarted.
     */
    override fun onStopped() {
        PublicationManager.get().unsubscribe(voiceAssistantPublisher)
    }

    /**
     * Builds the payload [assistant id, status id], one byte each; toByte keeps only the low eight
     * bits, so an id of 0x102 would be sent as 0x02.
     */
    override fun setAssistantWakewordStatus(wakewordStatus: WakewordStatus) {
        val list =
            ArrayList<Byte>().apply {
                add(wakewordStatus.voiceAssistant.id.toByte())
            }
        // Nothing is sent when the wakeword status is missing
        wakewordStatus.status?.id?.toByte()?.let {
            list.add(it)
            // The send happens inside let, so it runs only once the status byte has been appended.
            sendPacket(Commands.SET_VOICE_ASSISTANT_WAKEWORD.id, list.toByteArray())
        }
    }
}
