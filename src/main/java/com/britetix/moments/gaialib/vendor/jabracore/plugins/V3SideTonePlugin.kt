/*
 * Controls the side tone feature of a Britetix vendor device over GAIA v3. Each request method
 * sends one command packet by its id, sometimes with a single value. Replies come back later
 * through onResponse, onError, onFailed or onNotification. Those callbacks map the packet id back
 * to a command or notification and push decoded values or errors to one SideTonePublisher. That
 * publisher is registered with PublicationManager in onStarted and removed in onStopped. Requests
 * and results are not paired: a reply is matched only by its command id.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.SideToneState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.SideTonePublisher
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

internal class V3SideTonePlugin(sender: GaiaSender) : V3BritetixPlugin(
    BritetixVendorId.BRITETIX_VENDOR.id,
    BritetixFeature.SIDE_TONE.id,
    sender,
),
    SideTonePlugin {
    private val sideTonePublisher = SideTonePublisher()

    /**
     * Always returns true, so the base plugin is asked to register this feature for notifications.
     * onNotification is what decodes those notifications.
     */
    override fun shouldRegisterForNotification(): Boolean {
        return true
    }

    override val sideTonePluginPublisher: SideTonePublisher get() {
        return sideTonePublisher
    }

    /**
     * Only the status is requested here; level and max level each need their own call.
     */
    override fun fetchAll() {
        sendPacket(Commands.GET_SIDE_TONE_STATUS.id)
    }

    /**
     * The level is handed to sendPacket unchanged, with no range check at this point.
     */
    override fun setSideToneLevel(level: Int) {
        sendPacket(Commands.SET_SIDE_TONE_LEVEL.id, level)
    }

    override fun getSideToneLevel() {
        sendPacket(Commands.GET_SIDE_TONE_LEVEL.id)
    }

    override fun getSideToneMaxLevel() {
        sendPacket(Commands.GET_SIDE_TONE_MAX_LEVEL.id)
    }

    /**
     * The enum's numeric id goes on the wire, not its name.
     */
    override fun setSideTonePluginState(state: SideToneState) {
        sendPacket(Commands.SET_SIDE_TONE_STATUS.id, state.id)
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(sideTonePublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(sideTonePublisher)
    }

    override fun onError(
        errorPacket: ErrorPacket?,
        sent: CommandPacket?,
    ) {
        // A null packet gives a null id, which matches no branch, so nothing is published. Ids
        // outside the five commands are ignored too. The sent command is not used.
        when (errorPacket?.id) {
            Commands.GET_SIDE_TONE_STATUS.id, Commands.SET_SIDE_TONE_STATUS.id,
            Commands.GET_SIDE_TONE_LEVEL.id, Commands.SET_SIDE_TONE_LEVEL.id,
            Commands.GET_SIDE_TONE_MAX_LEVEL.id,
            ->
                sideTonePublisher.publishError(
                    Reason.from(errorPacket.error),
                )
        }
    }

    override fun onFailed(
        packet: GaiaPacket?,
        reason: Reason?,
    ) {
        // A non-V3 packet has no command id to dispatch on, so it is logged and dropped.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }

        // The reason is forwarded as given and may be null.
        when (packet.id) {
            Commands.GET_SIDE_TONE_STATUS.id, Commands.SET_SIDE_TONE_STATUS.id,
            Commands.GET_SIDE_TONE_LEVEL.id, Commands.SET_SIDE_TONE_LEVEL.id,
            Commands.GET_SIDE_TONE_MAX_LEVEL.id,
            ->
                sideTonePublisher.publishError(reason)
        }
    }

    override fun onNotification(packet: NotificationPacket?) {
        // Only the first payload byte is read. The status byte goes through SideToneState.fromId,
        // while the level byte is published as a plain number.
        when (packet?.id) {
            Notifications.SIDE_TONE_STATUS_CHANGED.id ->
                sideTonePublisher.publishSideToneStateChangedNotification(
                    SideToneState.fromId(packet.payload[0].toInt()),
                )

            Notifications.SIDE_TONE_LEVEL_CHANGED.id ->
                sideTonePublisher.publishSideToneLevelChangedNotification(
                    packet.payload[0].toInt(),
                )
        }
    }

    override fun onResponse(
        response: ResponsePacket?,
        sent: CommandPacket?,
    ) {
        // GET and SET replies for the same value share one publish path, so subscribers can't tell
        // which request produced it.
        when (response?.id) {
            Commands.GET_SIDE_TONE_STATUS.id, Commands.SET_SIDE_TONE_STATUS.id ->
                publishState(response.payload)

            Commands.GET_SIDE_TONE_LEVEL.id, Commands.SET_SIDE_TONE_LEVEL.id ->
                publishLevel(response.payload)

            Commands.GET_SIDE_TONE_MAX_LEVEL.id ->
                publishMaxLevel(response.payload)
        }
    }

    /**
     * The payload is decoded with ByteUtils.readInt from offset 0, whatever its length.
     */
    private fun publishState(bytes: ByteArray) =
        sideTonePublisher.publishState(
            SideToneState.fromId(
                ByteUtils.readInt(bytes, 0),
            ),
        )

    private fun publishLevel(bytes: ByteArray) =
        sideTonePublisher.publishLevel(
            ByteUtils.readInt(bytes, 0),
        )

    private fun publishMaxLevel(bytes: ByteArray) =
        sideTonePublisher.publishMaxLevel(
            ByteUtils.readInt(bytes, 0),
        )

    /**
     * These numbers are the wire command ids. SET_SIDE_TONE_LEVEL is 3 and GET is 4, so level does
     * not follow the GET-then-SET order used for status.
     */
    private enum class Commands(val id: Int) {
        GET_SIDE_TONE_STATUS(1),
        SET_SIDE_TONE_STATUS(2),
        SET_SIDE_TONE_LEVEL(3),
        GET_SIDE_TONE_LEVEL(4),
        GET_SIDE_TONE_MAX_LEVEL(5),
    }

    /**
     * These ids share numbers with some command ids. They don't clash because notifications are
     * dispatched only in onNotification.
     */
    private enum class Notifications(val id: Int) {
        SIDE_TONE_STATUS_CHANGED(1),
        SIDE_TONE_LEVEL_CHANGED(4),
    }

    companion object {
        const val TAG = "V3SideTonePlugin"
    }
}
