package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.MaxGains
import com.britetix.moments.gaialib.vendor.jabracore.publishers.MaxGainsPublisher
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
 * Plugin implementation for the [BritetixFeature.MAX_GAINS].
 *
 * Feature performs querying and controlling of the max gains.
 * It implements the [MaxGainsPlugin].
 *
 * @see MaxGainsPlugin
 * @see BritetixFeature.MAX_GAINS
 *
 * @param sender Needs a definition of how to send a Packet from the driver,
 * subclass of GaiaSender.
 */
internal class V3MaxGainsPlugin(sender: GaiaSender) :
    V3BritetixPlugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.MAX_GAINS.id, sender),
    MaxGainsPlugin {

    private enum class Commands(val id: Int) {
        SET_MAX_GAINS(0x01),
        GET_MAX_GAINS(0x02)
    }

    override val maxGainsPublisher = MaxGainsPublisher()

    override fun getMaxGains() {
        sendPacket(Commands.GET_MAX_GAINS.id)
    }

    override fun setMaxGains(maxGains: MaxGains) {
        val payload = getPayloadFromMaxGains(maxGains)
        sendPacket(Commands.SET_MAX_GAINS.id, payload)
    }

    /**
     * Payload layout is start band, end band, then one byte per gain in list order. toByte keeps
     * only the low 8 bits, so a gain of 300 is sent as 44.
     */
    private fun getPayloadFromMaxGains(maxGains: MaxGains): ByteArray {
        val payload = mutableListOf<Byte>()
        payload.add(maxGains.startBand.toByte())
        payload.add(maxGains.endBand.toByte())
        for (maxGain in maxGains.maxGains) {
            payload.add(maxGain.toByte())
        }
        return payload.toByteArray()
    }

    override fun onStarted() {
        // The publisher is registered only while the plugin is started and removed again in
        // onStopped.
        PublicationManager.getInstance().register(maxGainsPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(maxGainsPublisher)
    }

    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val methodId = errorPacket?.getMethodId()

        // Errors for other method ids are ignored. A null errorPacket gives a null id and also
        // returns here.
        if (methodId != Commands.GET_MAX_GAINS.id && methodId != Commands.SET_MAX_GAINS.id) {
            return
        }
        val error = errorPacket?.getErrorStatus()
        maxGainsPublisher.publishError(Reason.fromErrorStatus(error))
    }

    override fun onFailed(packet: GaiaPacket?, reason: Reason) {
        // Non-V3 packets are logged. The failure reason is published to maxGainsPublisher.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        }
        maxGainsPublisher.publishError(reason)
    }

    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        val methodId = response?.getMethodId()

        // A null response gives a null method id and returns here, so the non-null assertion on
        // response below cannot throw.
        if (methodId != Commands.GET_MAX_GAINS.id && methodId != Commands.SET_MAX_GAINS.id) {
            return
        }

        // Data:
        // [0] : Start band
        // [1] : End band
        // [2].. : Max Gains for the bands
        val payload = response!!.getData()

        val maxGains = getMaxGainsFromPayload(payload)
        publishState(maxGains)
    }

    private fun getMaxGainsFromPayload(payload: ByteArray): MaxGains? {
        // Fewer than two bytes returns null, and that null is still published as state.
        if (payload.size < 2) {
            return null
        }

        var startBand: Int = ByteUtils.toUnsignedInt(payload[0])
        val numberOfBands: Int = ByteUtils.toUnsignedInt(payload[1])

        // The payload must be exactly numberOfBands - startBand + 3 bytes, and every byte from
        // index 2 on becomes a band value. For example, byte 0 = 0 and byte 1 = 4 need 7 bytes
        // and yield 5 band values.
        if (payload.size != numberOfBands - startBand + 3) {
            return null
        }

        val bands = mutableListOf<Int>()
        var i = 2
        while (i < payload.size) {
            bands.add(ByteUtils.toUnsignedInt(payload[i]))
            i++
        }
        return MaxGains(startBand, numberOfBands, bands)
    }

    override fun onNotification(packet: NotificationPacket?) {
        // no notifications
    }

    override fun shouldRegisterForNotification(): Boolean = false

    private fun publishState(maxGains: MaxGains?) {
        // UNKNOWN is published only when getStatus() is null. A null maxGains from a malformed
        // payload goes out through publishState unchanged.
        if (getStatus() == null) {
            maxGainsPublisher.publishError(Reason.UNKNOWN)
            return
        }
        maxGainsPublisher.publishState(maxGains)
    }

    companion object {
        const val TAG = "V3MaxGainsPlugin"
    }
}
