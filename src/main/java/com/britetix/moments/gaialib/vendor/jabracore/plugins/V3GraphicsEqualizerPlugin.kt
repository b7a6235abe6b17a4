/*
 * Asks a GAIA v3 device whether it supports the graphics equalizer and passes the answer to
 * subscribers through a GraphicsEqualizerPublisher. getGraphicsEqualizerSupport sends the status
 * command. The reply arrives in onResponse, which turns the payload into a boolean and hands it to
 * publishSupport. Errors for that command, and failures of V3 packets, are published as errors
 * instead. The publisher is registered with PublicationManager in onStarted and unregistered in
 * onStopped, so results are published through it only between those calls.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.publishers.GraphicsEqualizerPublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.PublicationManager

class V3GraphicsEqualizerPlugin(sender: GaiaSender) : V3BritetixPlugin(
    BritetixVendorId.BRITETIX_VENDOR.id,
    BritetixFeature.GRAPHICS_EQUALIZER.id,
    sender
),
    GraphicsEqualizerPlugin {
    companion object {
        const val TAG = "V3GraphicsEqualizerPlugin"
    }

    override val graphicsEqualizerPublisher = GraphicsEqualizerPublisher()

    /**
     * Only a payload of exactly one byte equal to 1 counts as supported: [0x01] gives true, while
     * [0x02], [0x01, 0x00] or an empty array give false.
     */
    private fun getSupportStateFromData(data: ByteArray): Boolean {
        if ((data.isNotEmpty()) && data.size == 1) {
            return (data[0].toInt() == 1)
        }
        return false
    }

    /**
     * When the inherited status is null, subscribers get an UNKNOWN error instead of the support
     * flag.
     */
    private fun publishSupport(supported: Boolean) {
        val status = status
        if (status == null) {
            graphicsEqualizerPublisher.publishError(Reason.UNKNOWN)
            return
        }

        graphicsEqualizerPublisher.publishSupport(supported)
    }

    override fun getGraphicsEqualizerSupport() {
        sendPacket(Commands.GET_GRAPHICS_EQUALIZER_STATUS.id)
    }

    /**
     * Only errors for the status command are forwarded, with the reason built from the packet's
     * info; errors for any other command id are dropped.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val error = errorPacket?.info
        when (errorPacket?.commandId) {
            Commands.GET_GRAPHICS_EQUALIZER_STATUS.id -> {
                graphicsEqualizerPublisher.publishError(Reason.fromInfo(error))
            }
        }
    }

    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        // Non-V3 packets are logged; failures of V3 packets publish their reason.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        } else {
            graphicsEqualizerPublisher.publishError(reason)
        }
    }

    override fun onNotification(packet: NotificationPacket?) {
        //Notifications not currently implemented
    }

    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        when (response?.commandId) {
            Commands.GET_GRAPHICS_EQUALIZER_STATUS.id -> {
                val data = response.data
                publishSupport(getSupportStateFromData(data))
            }
        }
    }

    override fun onStarted() {
        PublicationManager.instance().register(graphicsEqualizerPublisher)
    }

    override fun onStopped() {
        PublicationManager.instance().unregister(graphicsEqualizerPublisher)
    }

    /**
     * This plugin does not ask for notifications, and onNotification has no handling for them.
     */
    override fun shouldRegisterForNotification(): Boolean {
        return false
    }

    /**
     * The id is sent with sendPacket and matched against commandId in responses and errors.
     */
    private enum class Commands(val id: Int) {
        GET_GRAPHICS_EQUALIZER_STATUS(0x01)
    }
}
