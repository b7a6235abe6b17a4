/*
 * Reads the device's secondary status, a role and a status, either on request through
 * getSecondaryStatus or when the device pushes a change notification. Both paths decode the same
 * two-byte payload. A payload that cannot be decoded becomes a Reason.UNKNOWN error instead of a
 * state or a notification. Error packets and failed sends for the one command are forwarded to
 * secondaryStatusPublisher as errors. The publisher is registered with PublicationManager in
 * onStarted and removed in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.publishers.SecondaryStatusPublisher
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

/**
 * Plugin implementation for the [BritetixFeature.SECONDARY_STATUS].
 *
 * Feature posts secondary status information and issues notifications for changes.
 *
 * It implements the [SecondaryStatusPlugin]
 *
 * @see SecondaryStatusPlugin
 * @see BritetixFeature.SECONDARY_STATUS
 *
 * @param sender Needed such that a driver can define how to send a packet, subclass of GaiaSender.
 */
internal class V3SecondaryStatusPlugin(sender: GaiaSender) :
    V3BritetixPlugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.SECONDARY_STATUS.id, sender),
    SecondaryStatusPlugin {

    /**
     * The command and the notification both use id 0x01; they are told apart by which callback
     * receives the packet.
     */
    private enum class Commands(val id: Int) {
        GET_SECONDARY_STATUS(0x01)
    }

    private enum class Notifications(val id: Int) {
        SECONDARY_STATUS_CHANGED(0x01)
    }

    override val secondaryStatusPublisher = SecondaryStatusPublisher()

    /**
     * Returns true so the feature asks for notifications, which onNotification decodes.
     */
    override fun shouldRegisterForNotification(): Boolean {
        return true
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(secondaryStatusPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(secondaryStatusPublisher)
    }

    /**
     * Sends no payload; the answer arrives through onResponse, or through onError or onFailed.
     */
    override fun getSecondaryStatus() {
        sendPacket(
            Commands.GET_SECONDARY_STATUS.id
        )
    }

    /**
     * Responses to other method ids are ignored. A reply to GET_SECONDARY_STATUS always ends in
     * exactly one publication, either a state or an UNKNOWN error.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        val methodId = response?.getMethodId()

        when (methodId) {
            Commands.GET_SECONDARY_STATUS.id -> {
                // [0] : Role
                // [1] : Status
                val payload = response!!.getData()
                val secondaryStatus: SecondaryStatus? = getSecondaryStatusFromPayload(payload)
                publishState(secondaryStatus)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only errors for GET_SECONDARY_STATUS are published, with the device's error status mapped
     * through Reason.fromErrorStatus.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val methodId = errorPacket?.getMethodId()

        when (methodId) {
            Commands.GET_SECONDARY_STATUS.id -> {
                val error = errorPacket?.getErrorStatus()
                secondaryStatusPublisher.publishError(Reason.fromErrorStatus(error))
            }
        }
    }

    override fun onNotification(packet: NotificationPacket?) {
        val notificationId = packet?.getMethodId()

        when (notificationId) {
            Notifications.SECONDARY_STATUS_CHANGED.id -> {
                val payload = packet!!.getData()
                // Uses the same decoder as onResponse, but the result goes to publishNotification,
                // which publishes it as a notification rather than a state.
                val secondaryStatus = getSecondaryStatusFromPayload(payload)
                publishNotification(secondaryStatus)
            }
            else -> {
                // Do nothing
            }
        }
    }

    override fun onFailed(packet: GaiaPacket?, reason: Reason) {
        // Failed requests for non-V3 packets are only logged. A failed GET_SECONDARY_STATUS
        // request publishes its reason to secondaryStatusPublisher.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        } else if (packet.getMethodId() == Commands.GET_SECONDARY_STATUS.id) {
            secondaryStatusPublisher.publishError(reason)
        }
    }

    /**
     * Needs exactly two bytes, read unsigned, so 0xFF gives 255. A length other than two, or a
     * byte that matches no Role or Status, gives null, which both callers publish as
     * Reason.UNKNOWN.
     */
    private fun getSecondaryStatusFromPayload(payload: ByteArray): SecondaryStatus? {
        if (payload.size != 2) {
            return null
        }
        val role = SecondaryStatus.Role.fromId(ByteUtils.toUnsignedInt(payload[0]))
            ?: return null

        val status = SecondaryStatus.Status.fromId(ByteUtils.toUnsignedInt(payload[1]))
            ?: return null

        return SecondaryStatus(role, status)
    }

    /**
     * Null means the payload could not be decoded, so an UNKNOWN error is published in place of
     * the state.
     */
    private fun publishState(secondaryStatus: SecondaryStatus?) {
        if (secondaryStatus == null) {
            secondaryStatusPublisher.publishError(Reason.UNKNOWN)
        } else {
            secondaryStatusPublisher.publishState(secondaryStatus)
        }
    }

    private fun publishNotification(secondaryStatus: SecondaryStatus?) {
        if (secondaryStatus == null) {
            secondaryStatusPublisher.publishError(Reason.UNKNOWN)
        } else {
            secondaryStatusPublisher.publishNotification(secondaryStatus)
        }
    }

    companion object {
        const val TAG = "V3BatteryStatusPlugin"
    }
}
