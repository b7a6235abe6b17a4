/*
 * Connects the in-ear detection feature to callers in both directions. Each getter or setter sends
 * one command whose id comes from Commands, and each setter passes the chosen state's id as its
 * argument. Device traffic arrives in onResponse, onError, onFailed and onNotification. These
 * decode the first payload byte, or two bytes for per-earbud status, into state objects and push
 * them to inEarDetectionPublisher. A GET and its matching SET are decoded by the same branch, so
 * the reply to either is read as the resulting state. The publisher is registered with
 * PublicationManager in onStarted and removed in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoAnswerCallState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoMuteMicState
import com.britetix.moments.gaialib.vendor.jabracore.data.AutoPauseMusicState
import com.britetix.moments.gaialib.vendor.jabracore.data.EarbudInEarStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.InEarDetectionState
import com.britetix.moments.gaialib.vendor.jabracore.data.MuteReminderState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.InEarDetectionPublisher

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.ByteUtils
import unnamed.PluginStatus
import unnamed.PublicationManager

internal class V3InEarDetectionPlugin(sender: GaiaSender) : V3BritetixPlugin(
    vendor = BritetixVendorId.BRITETIX_VENDOR.id,
    feature = BritetixFeature.IN_EAR_DETECTION.id,
    sender = sender
),
    InEarDetectionPlugin {

    /**
     * These ids are matched only against NotificationPacket command ids in onNotification, so they
     * may share values with Commands, as 0x0b does with GET_EARBUD_IN_EAR_STATUS.
     */
    private enum class Notifications(val id: Int) {
        EARBUD_IN_EAR_DETECTION_NOTIFICATION(0x01),
        EARBUD_IN_EAR_STATUS_NOTIFICATION(0x0b),
        AUTO_ANSWER_CALL_NOTIFICATION(0x03),
        AUTO_MUTE_NOTIFICATION(0x05),
        AUTO_PAUSE_MUSIC_NOTIFICATION(0x07)
    }

    /**
     * These values are the command ids sent to the device and matched again in onResponse, onError
     * and onFailed, so changing one changes both directions.
     */
    private enum class Commands(val id: Int) {
        GET_CURRENT_STATE(0x01),
        SET_CURRENT_STATE(0x02),
        GET_AUTO_CALL_STATE(0x03),
        SET_AUTO_CALL_STATE(0x04),
        GET_AUTO_MUTE_STATE(0x05),
        SET_AUTO_MUTE_STATE(0x06),
        GET_AUTO_PAUSE_MUSIC_STATE(0x07),
        SET_AUTO_PAUSE_MUSIC_STATE(0x08),
        GET_MUTE_REMINDER_STATE(0x09),
        SET_MUTE_REMINDER_STATE(0x0a),
        GET_EARBUD_IN_EAR_STATUS(0x0b)
    }

    companion object {
        const val TAG = "V3InEarDetectionPlugin"
    }

    /**
     * Callers subscribe through this publisher. It is in PublicationManager only between onStarted
     * and onStopped.
     */
    override val inEarDetectionPublisher: InEarDetectionPublisher = InEarDetectionPublisher()

    /**
     * No result is returned here; the device's reply is decoded and published later by onResponse,
     * as with every getter and setter below.
     */
    override fun getInEarDetectionState() {
        sendPacket(Commands.GET_CURRENT_STATE.id)
    }

    /**
     * The device receives state.id as the command argument, and its reply goes through
     * publishState exactly like a GET_CURRENT_STATE reply.
     */
    override fun setInEarDetectionState(state: InEarDetectionState) {
        sendPacket(Commands.SET_CURRENT_STATE.id, state.id)
    }

    override fun getAutoAnswerCallState() {
        sendPacket(Commands.GET_AUTO_CALL_STATE.id)
    }

    override fun setAutoAnswerCallState(state: AutoAnswerCallState) {
        sendPacket(Commands.SET_AUTO_CALL_STATE.id, state.id)
    }

    override fun getAutoMuteMicState() {
        sendPacket(Commands.GET_AUTO_MUTE_STATE.id)
    }

    override fun setAutoMuteMicState(state: AutoMuteMicState) {
        sendPacket(Commands.SET_AUTO_MUTE_STATE.id, state.id)
    }

    override fun getAutoPauseMusicState() {
        sendPacket(Commands.GET_AUTO_PAUSE_MUSIC_STATE.id)
    }

    override fun setAutoPauseMusicState(state: AutoPauseMusicState) {
        sendPacket(Commands.SET_AUTO_PAUSE_MUSIC_STATE.id, state.id)
    }

    override fun getMuteReminderState() {
        sendPacket(Commands.GET_MUTE_REMINDER_STATE.id)
    }

    override fun setMuteReminderState(state: MuteReminderState) {
        sendPacket(Commands.SET_MUTE_REMINDER_STATE.id, state.id)
    }

    override fun getEarbudInEarStatus() {
        sendPacket(Commands.GET_EARBUD_IN_EAR_STATUS.id)
    }

    /**
     * Reads only the first payload byte as an unsigned value (0 to 255) and passes whatever
     * InEarDetectionState.fromId returns straight to the publisher.
     */
    private fun publishState(data: ByteArray) {
        val state = InEarDetectionState.fromId(ByteUtils.readUnsignedByte(data, 0))
        inEarDetectionPublisher.publishState(state)
    }

    private fun publishAutoCallState(data: ByteArray) {
        val state = AutoAnswerCallState.fromId(ByteUtils.readUnsignedByte(data, 0))
        inEarDetectionPublisher.publishAutoAnswerCallState(state)
    }

    private fun publishAutoMuteState(data: ByteArray) {
        val state = AutoMuteMicState.fromId(ByteUtils.readUnsignedByte(data, 0))
        inEarDetectionPublisher.publishAutoMuteMicState(state)
    }

    private fun publishAutoPauseMusicState(data: ByteArray) {
        val state = AutoPauseMusicState.fromId(ByteUtils.readByte(data, 0))
        inEarDetectionPublisher.publishAutoPauseMusicState(state)
    }

    private fun publishMuteReminderState(data: ByteArray) {
        val state = MuteReminderState.fromId(ByteUtils.readUnsignedByte(data, 0))
        inEarDetectionPublisher.publishMuteReminderState(state)
    }

    // The payload carries one status byte per earbud.
    private fun getEarbudStatusFromPayload(data: ByteArray): EarbudInEarStatus? {
        // Exactly two bytes are required: byte 0 is the left earbud and byte 1 the right. A 3-byte
        // payload, or either byte unknown to Status.fromId, yields null, which the callers below
        // publish as a Reason.UNKNOWN error.
        if (data.size != 2) return null
        val left = EarbudInEarStatus.Status.fromId(ByteUtils.toUnsignedInt(data[0])) ?: return null
        val right = EarbudInEarStatus.Status.fromId(ByteUtils.toUnsignedInt(data[1])) ?: return null
        return EarbudInEarStatus(leftEarbudStatus = left, rightEarbudStatus = right)
    }

    /**
     * A payload that failed to decode is reported as Reason.UNKNOWN, not as a status.
     */
    private fun publishInEarStatus(status: EarbudInEarStatus?) {
        if (status == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishEarbudInEarStatus(status)
    }

    /**
     * Only errors for GET_CURRENT_STATE and SET_CURRENT_STATE reach subscribers, with the error
     * detail mapped through Reason.fromErrorDetail. Errors for any other command, or a null
     * packet, fall through the when and are dropped.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val error = errorPacket?.error
        val command = errorPacket?.commandId
        when (command) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id -> inEarDetectionPublisher.publishError(
                Reason.fromErrorDetail(error)
            )
        }
    }

    /**
     * Uses the same command filter as onError, but publishes the given Reason directly. A packet
     * that is not a V3Packet has no command id to match and is only logged.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        } else when (packet.commandId) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id -> inEarDetectionPublisher.publishError(reason)
        }
    }

    /**
     * A null response gives a null commandId that matches no branch, so each !! below runs only
     * once response is known to be non-null.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        val commandId: Int? = response?.commandId
        when (commandId) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id -> publishState(response!!.payload)

            Commands.GET_AUTO_CALL_STATE.id,
            Commands.SET_AUTO_CALL_STATE.id -> publishAutoCallState(response!!.payload)

            Commands.GET_AUTO_MUTE_STATE.id,
            Commands.SET_AUTO_MUTE_STATE.id -> publishAutoMuteState(response!!.payload)

            Commands.GET_AUTO_PAUSE_MUSIC_STATE.id,
            Commands.SET_AUTO_PAUSE_MUSIC_STATE.id -> publishAutoPauseMusicState(response!!.payload)

            Commands.GET_MUTE_REMINDER_STATE.id,
            Commands.SET_MUTE_REMINDER_STATE.id -> publishMuteReminderState(response!!.payload)

            // Unlike the single-byte branches above, this one checks the payload and publishes an
            // error when decoding fails.
            Commands.GET_EARBUD_IN_EAR_STATUS.id -> {
                val status = getEarbudStatusFromPayload(response!!.payload)
                publishInEarStatus(status)
            }
        }
    }

    /**
     * Notifications go through separate ...Notification publisher methods, so subscribers can tell
     * device-initiated changes from replies to their own commands.
     */
    private fun publishInEarDetectionStatusNotification(status: InEarDetectionState?) {
        if (status == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishEarDetectionNotification(status)
    }

    private fun publishEarbudInEarStatusNotification(status: EarbudInEarStatus?) {
        if (status == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishEarbudInEarStatusNotification(status)
    }

    private fun publishAutoPauseMusicStateNotification(state: AutoPauseMusicState?) {
        val status: PluginStatus? = this.status
        if (status == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishAutoPauseMusicStateNotification(state)
    }

    private fun publishAutoMuteNotification(state: AutoMuteMicState?) {
        if (state == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishAutoMuteMicStateNotification(state)
    }

    private fun publishAnswerCallNotification(state: AutoAnswerCallState?) {
        if (state == null) {
            inEarDetectionPublisher.publishError(Reason.UNKNOWN)
            return
        }
        inEarDetectionPublisher.publishAutoAnswerCallStateNotification(state)
    }

    /**
     * A null packet yields a null command id and no branch runs. The three single-byte branches
     * index payload[0] directly, so they expect at least one byte, and an empty payload throws
     * ArrayIndexOutOfBoundsException instead of publishing an error.
     */
    override fun onNotification(packet: NotificationPacket?) {
        when (packet?.commandId) {
            Notifications.EARBUD_IN_EAR_DETECTION_NOTIFICATION.id -> {
                val state = InEarDetectionState.fromId(
                    ByteUtils.readUnsignedByte(
                        packet!!.payload,
                        0
                    )
                )
                publishInEarDetectionStatusNotification(state)
            }

            // Uses the same two-byte decoder as the GET_EARBUD_IN_EAR_STATUS response, but
            // publishes through the notification method.
            Notifications.EARBUD_IN_EAR_STATUS_NOTIFICATION.id -> {
                val states = getEarbudStatusFromPayload(packet!!.payload)
                publishEarbudInEarStatusNotification(states)
            }

            Notifications.AUTO_PAUSE_MUSIC_NOTIFICATION.id -> {
                val pauseMusic = AutoPauseMusicState.fromId(
                    ByteUtils.toUnsignedInt(packet!!.payload[0])
                )
                publishAutoPauseMusicStateNotification(pauseMusic)
            }

            Notifications.AUTO_MUTE_NOTIFICATION.id -> {
                val state = AutoMuteMicState.fromId(ByteUtils.toUnsignedInt(packet!!.payload[0]))
                publishAutoMuteNotification(state)
            }

            Notifications.AUTO_ANSWER_CALL_NOTIFICATION.id -> {
                val state =
                    AutoAnswerCallState.fromId(ByteUtils.toUnsignedInt(packet!!.payload[0]))
                publishAnswerCallNotification(state)
            }
        }
    }

    /**
     * Pairs with onStopped. Both calls use the same publisher instance, which is a val, so the
     * instance that is unregistered is the one that was registered.
     */
    override fun onStarted() {
        PublicationManager.getInstance().register(inEarDetectionPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(inEarDetectionPublisher)
    }

    /**
     * Opts this feature in to notification registration through V3BritetixPlugin.
     */
    override fun shouldRegisterForNotification() = true
}
