/*
 * Drives a GAIA v3 device's hear-through feature: reads and sets its state, mix mode and level,
 * reads its maximum level, and publishes each value through a HearThroughPublisher. Getters send
 * their command with a placeholder byte, and setters send the requested value. Replies come back
 * in onResponse and device-side changes in onNotification; both decode the first payload byte and
 * publish it through separate response or notification calls. Levels are inverted between the app
 * and the device, errors for known commands are published, and the publisher is registered only
 * between onStarted and onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughMixMode
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.HearThroughPublisher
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

class V3HearThroughPlugin(sender: GaiaSender) :
    V3BritetixPlugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.HEARTHROUGH.id, sender),
    HearThroughPlugin {
    companion object {
        const val TAG = "V3HearThroughPlugin"
    }

    override val hearThroughPublisher = HearThroughPublisher()

    /**
     * Maps a device level to the app level as 4 minus the value for 0 through 3; any other value,
     * including 4, gives 0. For example, device 1 becomes 3. setHearThroughLevel uses the same
     * table in the other direction, so values 0..4 round-trip.
     */
    private fun mapHearThroughLevel(level: Int): Int {
        return when (level) {
            0x0 -> 4
            0x1 -> 3
            0x2 -> 2
            0x3 -> 1
            else -> 0
        }
    }

    /**
     * Only byte 0 is read, as unsigned (0..255), and any further bytes are ignored.
     */
    private fun publishLevel(data: ByteArray) {
        val hearThroughLevel = ByteUtils.readUnsignedByte(data, 0)
        val convertedLevel = mapHearThroughLevel(hearThroughLevel)
        hearThroughPublisher.publishLevel(convertedLevel)
    }

    /**
     * Decodes exactly like publishLevel but publishes through the notification call, keeping
     * device-initiated changes apart from command replies.
     */
    private fun publishLevelNotification(data: ByteArray) {
        val hearThroughLevel = ByteUtils.readUnsignedByte(data, 0)
        val convertedLevel = mapHearThroughLevel(hearThroughLevel)
        hearThroughPublisher.publishLevelNotification(convertedLevel)
    }

    /**
     * The maximum is published as the raw byte and not passed through mapHearThroughLevel, so it
     * stays on the device's scale.
     */
    private fun publishMaxLevel(data: ByteArray) {
        val hearThroughMaxLevel = ByteUtils.readUnsignedByte(data, 0)
        hearThroughPublisher.publishMaxLevel(hearThroughMaxLevel)
    }

    /**
     * The first unsigned byte is turned into a mode by HearThroughMixMode.fromId.
     */
    private fun publishMixMode(data: ByteArray) {
        val hearThroughMixMode = HearThroughMixMode.fromId(ByteUtils.readUnsignedByte(data, 0))
        hearThroughPublisher.publishMixMode(hearThroughMixMode)
    }

    private fun publishMixModeNotification(data: ByteArray) {
        val hearThroughMixMode = HearThroughMixMode.fromId(ByteUtils.readUnsignedByte(data, 0))
        hearThroughPublisher.publishMixModeNotification(hearThroughMixMode)
    }

    /**
     * Same decoding as publishState, but it goes out as a notification rather than a reply.
     */
    private fun publishNotification(data: ByteArray) {
        val hearThroughState = HearThroughState.fromId(ByteUtils.readUnsignedByte(data, 0))
        hearThroughPublisher.publishNotification(hearThroughState)
    }

    private fun publishState(data: ByteArray) {
        val hearThroughState = HearThroughState.fromId(ByteUtils.readUnsignedByte(data, 0))
        hearThroughPublisher.publishState(hearThroughState)
    }

    /**
     * Read commands still carry one data byte, so DUMMY (0) is sent as that byte.
     */
    override fun getHearThrough() {
        sendPacket(Commands.GET_CURRENT_STATE.id, Commands.DUMMY.id)
    }

    override fun getHearThroughLevel() {
        sendPacket(Commands.GET_CURRENT_LEVEL.id, Commands.DUMMY.id)
    }

    override fun getHearThroughMaxLevel() {
        sendPacket(Commands.GET_MAX_LEVEL.id, Commands.DUMMY.id)
    }

    override fun getHearThroughMixMode() {
        sendPacket(Commands.GET_MIX_MODE.id, Commands.DUMMY.id)
    }

    /**
     * Errors for any of the seven get and set commands are published with the reason from the
     * packet's info; other ids are ignored.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val error = errorPacket?.info
        when (errorPacket?.commandId) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id,
            Commands.GET_MIX_MODE.id,
            Commands.SET_MIX_MODE.id,
            Commands.GET_CURRENT_LEVEL.id,
            Commands.SET_CURRENT_LEVEL.id,
            Commands.GET_MAX_LEVEL.id
            -> {
                hearThroughPublisher.publishError(Reason.fromInfo(error))
            }
        }
    }

    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        } else {
            hearThroughPublisher.publishError(reason)
        }
    }

    /**
     * Notification ids are numbered apart from Commands: 0x02 here means a level change, while in
     * Commands it is SET_CURRENT_STATE.
     */
    override fun onNotification(packet: NotificationPacket?) {
        when (packet?.notificationId) {
            Notifications.CURRENT_STATE_CHANGED.id -> {
                publishNotification(packet.data)
            }
            Notifications.MIX_MODE_CHANGED.id -> {
                publishMixModeNotification(packet.data)
            }
            Notifications.CURRENT_LEVEL_CHANGED.id -> {
                publishLevelNotification(packet.data)
            }
        }
    }

    /**
     * Each set command is answered like its get counterpart, so a successful set publishes the
     * resulting value through the same path as a read.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        when (response?.commandId) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id
            -> {
                publishState(response.data)
            }
            Commands.GET_MIX_MODE.id,
            Commands.SET_MIX_MODE.id
            -> {
                publishMixMode(response.data)
            }
            Commands.GET_CURRENT_LEVEL.id,
            Commands.SET_CURRENT_LEVEL.id
            -> {
                publishLevel(response.data)
            }
            Commands.GET_MAX_LEVEL.id -> {
                publishMaxLevel(response.data)
            }
        }
    }

    override fun onStarted() {
        PublicationManager.instance().register(hearThroughPublisher)
    }

    override fun onStopped() {
        PublicationManager.instance().unregister(hearThroughPublisher)
    }

    override fun setHearThrough(state: HearThroughState) {
        sendPacket(Commands.SET_CURRENT_STATE.id, state.id)
    }

    /**
     * Inverse of mapHearThroughLevel: app level 1 sends 0x3, and 4, 5 or -1 send 0x0.
     */
    override fun setHearThroughLevel(level: Int) {
        val convertedLevel =
            when (level) {
                0 -> 0x4
                1 -> 0x3
                2 -> 0x2
                3 -> 0x1
                else -> 0x0
            }
        sendPacket(Commands.SET_CURRENT_LEVEL.id, convertedLevel)
    }

    override fun setHearThroughMixMode(mode: HearThroughMixMode) {
        sendPacket(Commands.SET_MIX_MODE.id, mode.id)
    }

    /**
     * Notifications are requested because onNotification handles changes to state, mix mode and
     * level.
     */
    override fun shouldRegisterForNotification(): Boolean {
        return true
    }

    /**
     * Ids are not in declaration order: the level commands are 0x03/0x04, the mix mode commands
     * 0x05/0x06, and GET_MAX_LEVEL has no setter.
     */
    private enum class Commands(val id: Int) {
        DUMMY(0x0), // needed for sending dummy data byte
        GET_CURRENT_STATE(0x01),
        SET_CURRENT_STATE(0x02),
        GET_MIX_MODE(0x05),
        SET_MIX_MODE(0x06),
        GET_CURRENT_LEVEL(0x03),
        SET_CURRENT_LEVEL(0x04),
        GET_MAX_LEVEL(0x07)
    }

    private enum class Notifications(val id: Int) {
        CURRENT_STATE_CHANGED(0x01),
        CURRENT_LEVEL_CHANGED(0x02),
        MIX_MODE_CHANGED(0x03)
    }
}
