/*
 * Handles the leveled ANC feature through three commands: read the maximum level, read the current
 * level, and set the current level. Every reply, error or level-change notification is turned into
 * a call on a private LeveledANCPublisher. Replies and notifications carry the level as one
 * payload byte, and a payload of any other length is ignored without publishing anything. The
 * publisher is registered with PublicationManager in onStarted and removed in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.publishers.LeveledANCPublisher

import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.PublicationManager

class V3LeveledANCPlugin(sender: GaiaSender) : V3BritetixPlugin(
    vendor = BritetixVendorId.BRITETIX_VENDOR.id,
    feature = BritetixFeature.LEVELED_ANC.id,
    sender = sender
),
    LeveledANCPlugin {

    /**
     * fromId maps an id back to its constant and returns null for an id that none of the three
     * has, for example 0x04.
     */
    enum class Commands(val id: Int) {
        GET_MAX_ANC_LEVEL(0x01),
        GET_CURRENT_ANC_LEVEL(0x02),
        SET_CURRENT_ANC_LEVEL(0x03);

        companion object {
            fun fromId(id: Int): Commands? =
                Commands.values().firstOrNull { it.id == id }
        }
    }

    private enum class Notifications(val id: Int) {
        ANC_LEVEL_CHANGED(0x02)
    }

    companion object {
        const val TAG = "V3LeveledANCPlugin"
    }

    /**
     * Not exposed by the class; it is reached outside only through the register and unregister
     * calls in onStarted and onStopped.
     */
    private val leveledANCPublisher = LeveledANCPublisher()

    override fun getMaxLeveledANCLevel() = sendPacket(Commands.GET_MAX_ANC_LEVEL.id)

    override fun getCurrentLeveledANCLevel() = sendPacket(Commands.GET_CURRENT_ANC_LEVEL.id)

    /**
     * The level goes out as the command argument, and the device's answer is published by the
     * SET_CURRENT_ANC_LEVEL branch of onResponse.
     */
    override fun setCurrentLeveledANCLevel(level: Int) =
        sendPacket(Commands.SET_CURRENT_ANC_LEVEL.id, level)

    /**
     * The when lets only the three known ids through, so the Commands value from fromId is never
     * null here. Errors for any other id are dropped.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val cmdId = errorPacket?.commandId
        val error = errorPacket?.error

        when (cmdId) {
            Commands.GET_MAX_ANC_LEVEL.id,
            Commands.GET_CURRENT_ANC_LEVEL.id,
            Commands.SET_CURRENT_ANC_LEVEL.id -> leveledANCPublisher.publishError(
                Commands.fromId(errorPacket!!.commandId),
                Reason.fromErrorDetail(error)
            )
        }
    }

    /**
     * Unlike onError, this passes null as the command, so subscribers cannot tell which of the
     * three requests failed.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet !is V3Packet) {
            Log.w("V3SoundModesPlugin", "[onNotAvailable] Packet is not a V3Packet.")
            return
        }
        leveledANCPublisher.publishError(null, reason)
    }

    /**
     * Each branch requires exactly one payload byte and returns without publishing otherwise.
     * payload[0].toInt() keeps the byte's sign, so 0x05 gives level 5 but 0xFF gives -1.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        val cmdId = response?.commandId

        when (cmdId) {
            Commands.GET_CURRENT_ANC_LEVEL.id -> {
                val payload = response!!.payload
                if (payload.size != 1) return
                leveledANCPublisher.publishGetCurrentANCLevel(payload[0].toInt())
            }

            Commands.GET_MAX_ANC_LEVEL.id -> {
                val payload = response!!.payload
                if (payload.size != 1) return
                leveledANCPublisher.publishGetMaxANCLevel(payload[0].toInt())
            }

            Commands.SET_CURRENT_ANC_LEVEL.id -> {
                val payload = response!!.payload
                if (payload.size != 1) return
                leveledANCPublisher.publishSetCurrentANCLevel(payload[0].toInt())
            }
        }
    }

    override fun onNotification(packet: NotificationPacket?) {
        val cmdId = packet?.commandId

        when (cmdId) {
            // The notification id 0x02 equals GET_CURRENT_ANC_LEVEL's command id, but the two
            // never clash, because notifications arrive only through this method.
            Notifications.ANC_LEVEL_CHANGED.id -> {
                val payload = packet!!.payload
                if (payload.size != 1) return

                leveledANCPublisher.publishANCLevelChangedNotification(payload[0].toInt())
            }
        }
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(leveledANCPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(leveledANCPublisher)
    }

    override fun shouldRegisterForNotification() = true
}
