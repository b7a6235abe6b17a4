/*
 * Implements battery-status reading over GAIA v3 as a V3BritetixPlugin bound to one vendor id and
 * one feature id. getBatteryStatus sends the GET command. Its reply arrives in onResponse and
 * change notices arrive in onNotification; both are decoded by getBatteryStatusFromPayload and
 * published on batteryStatusPublisher, as state and as notification respectively. Error packets
 * for the GET command and failed V3 packets become publishError calls. The publisher is registered
 * with PublicationManager in onStarted and unregistered in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.BatteryStatus
import com.britetix.moments.gaialib.vendor.jabracore.publishers.BatteryStatusPublisher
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

class V3BatteryStatusPlugin (sender: GaiaSender) : V3BritetixPlugin(
    BritetixVendorId.BRITETIX_VENDOR.id,
    BritetixFeature.BATTERY_STATUS.id,
    sender
), BatteryStatusPlugin {

    companion object {
        const val TAG = "V3BatteryStatusPlugin"
    }

    /**
     * One publisher per plugin instance. This same object is registered and unregistered in
     * onStarted and onStopped.
     */
    override val batteryStatusPublisher = BatteryStatusPublisher()

    override fun getBatteryStatus() {
        // Sends only the command id, with no payload. The result is not returned here; it is
        // handled in onResponse when the reply carries this command id.
        sendPacket(Commands.GET_BATTERY_STATUS.id)
    }

    /**
     * Both publish helpers turn an unparseable payload (null) into Reason.UNKNOWN rather than
     * publishing null.
     */
    private fun publishNotification(status: BatteryStatus?) {
        with(batteryStatusPublisher) {
            if (status != null) {
                publishNotification(status)
            } else {
                publishError(Reason.UNKNOWN)
            }
        }
    }

    private fun publishState(status: BatteryStatus?) {
        with(batteryStatusPublisher) {
            if (status != null) {
                publishState(status)
            } else {
                publishError(Reason.UNKNOWN)
            }
        }
    }

    /**
     * Only errors for GET_BATTERY_STATUS are published. A null errorPacket yields a null
     * commandId, which matches no branch, so nothing is published.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val errorValue = errorPacket?.details
        when (errorPacket?.commandId) {
            Commands.GET_BATTERY_STATUS.id -> {
                batteryStatusPublisher.publishError(Reason.from(errorValue))
            }
        }
    }

    /**
     * Unlike onError, this does not check which command a failed V3 packet carried; every one is
     * published, and the reason may be null.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet is V3Packet) {
            batteryStatusPublisher.publishError(reason)
        } else {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        }
    }

    /**
     * Uses the same decoding as onResponse but routes the result to the notification channel
     * rather than the state channel.
     */
    override fun onNotification(packet: NotificationPacket?) {
        when (packet?.commandId) {
            Notifications.BATTERY_STATUS_CHANGED.id -> {
                val payload = packet.payload
                publishNotification(getBatteryStatusFromPayload(payload))
            }
        }
    }

    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        when (response?.commandId) {
            Commands.GET_BATTERY_STATUS.id -> {
                val payload = response.payload
                publishState(getBatteryStatusFromPayload(payload))
            }
        }
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(batteryStatusPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(batteryStatusPublisher)
    }

    /**
     * Accepts only 2- or 3-byte payloads. Any other length, including an empty array, returns
     * null, which the publish helpers above turn into an error.
     */
    private fun getBatteryStatusFromPayload(data: ByteArray): BatteryStatus? {
        when (data.size) {
            2 -> {
                val p: Int = ByteUtils.unsigned(data[0])
                val charging: Int = ByteUtils.unsigned(data[1])
                return BatteryStatus(p, charging)
            }
            // Example: if the third byte reads as 150, p and charging are kept but the actual
            // level is passed as null, since 150 is outside 0..100.
            3 -> {
                val p: Int = ByteUtils.unsigned(data[0])
                val charging: Int = ByteUtils.unsigned(data[1])
                val actualP: Int = ByteUtils.unsigned(data[2])
                return BatteryStatus(p, charging, if (actualP in 0..100) actualP else null)
            }
            else -> return null
        }
    }

    /**
     * The command id and the notification id are both 1. They are told apart by which callback
     * receives the packet, not by the number.
     */
    private enum class Commands(val id: Int) {
        GET_BATTERY_STATUS(1),
    }

    private enum class Notifications(val id: Int) {
        BATTERY_STATUS_CHANGED(1)
    }

    /**
     * True here, unlike the button-control plugin, because onNotification is the path that handles
     * BATTERY_STATUS_CHANGED.
     */
    override fun shouldRegisterForNotification(): Boolean = true
}
