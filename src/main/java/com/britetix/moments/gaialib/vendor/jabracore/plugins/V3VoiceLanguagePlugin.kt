/*
 * Asks the device for its current voice language state and publishes either the decoded state or
 * an error through a VoiceLanguagePublisher. getCurrentLanguage sends GET_CURRENT_STATE, and the
 * reply reaches onResponse, which passes it to publishState to check, reorder and decode the
 * payload. Errors and send failures for that command are published as errors. The publisher is
 * registered with PublicationManager only between onStarted and onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.VoiceLanguageState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.VoiceLanguagePublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.ByteUtils
import unnamed.PublicationManager

class V3VoiceLanguagePlugin(sender: GaiaSender) :
    V3BritetixPlugin(
        BritetixVendorId.BRITETIX_VENDOR.id,
        BritetixFeature.VOICE_LANGUAGE.id,
        sender
    ),
    VoiceLanguagePlugin {

    companion object {
        const val TAG = "V3VoiceLanguagePlugin"
    }
    private enum class Commands(val id: Int) {
        GET_CURRENT_STATE(0x01)
    }

    private val voiceLanguagePublisher = VoiceLanguagePublisher()

    /**
     * Returning false means the plugin does not ask for notifications; onNotification below is
     * left empty.
     */
    override fun shouldRegisterForNotification(): Boolean = false

    override fun getCurrentLanguage() {
        sendPacket(Commands.GET_CURRENT_STATE.id)
    }

    /**
     * Only GET_CURRENT_STATE errors are published; any other command id is ignored.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        errorPacket ?: return
        when (errorPacket.commandId) {
            Commands.GET_CURRENT_STATE.id -> voiceLanguagePublisher.publishError(Reason.from(errorPacket.error))
        }
    }

    /**
     * A failure is published only for a v3 packet whose command id is GET_CURRENT_STATE; anything
     * else returns without publishing.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }
        when (packet.commandId) {
            Commands.GET_CURRENT_STATE.id -> voiceLanguagePublisher.publishError(reason)
        }
    }

    override fun onNotification(packet: NotificationPacket?) {
    }

    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        response ?: return
        when (response.commandId) {
            Commands.GET_CURRENT_STATE.id -> publishState(response.payload)
        }
    }

    /**
     * A payload that is not exactly two bytes is published as Reason.UNKNOWN rather than decoded.
     */
    private fun publishState(data: ByteArray) {
        if (data.size != 2) {
            voiceLanguagePublisher.publishError(Reason.UNKNOWN)
            return
        }
        // The two payload bytes are swapped before the state id is read
        val payload = byteArrayOf(data[1], data[0])
        // The swapped array is read from offset 0, and the result of fromId is published as is.
        val langMode = VoiceLanguageState.fromId(ByteUtils.readInt(payload, 0))
        voiceLanguagePublisher.publishState(langMode)
    }

    override fun onStarted() {
        PublicationManager.get().subscribe(voiceLanguagePublisher)
    }

    override fun onStopped() {
        PublicationManager.get().unsubscribe(voiceLanguagePublisher)
    }
}
