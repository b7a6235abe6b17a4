/*
 * Requests the device's supported features when the plugin starts and reports the outcome to a
 * FeaturesFetcherListener. V3Plugin callbacks drive the flow: onStarted sends the
 * GET_SUPPORTED_FEATURES command, onResponse decodes the reply into SupportedFeatures for
 * onSupported, and onError or onFailed turn a failure of that command into a Reason for onError.
 * Callbacks for other command ids and all notifications are ignored.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Feature
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.GetSupportedFeaturesData
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.SupportedFeatures
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.FeaturesFetcherListener

/**
 * Asks the device for its supported Britetix features and hands the result or failure to
 * featuresListener.
 */
class BritetixFeatureFetcher(private val featuresListener: FeaturesFetcherListener, sender: GaiaSender) : V3Plugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.FEATURES.id, sender) {

    private var features: List<Feature>? = null

    companion object {
        const val TAG = "BritetixFeatureFetcher"
    }

    override fun onStarted() {
        // Sent with no payload; the outcome arrives later in onResponse, onError or onFailed.
        sendPacket(Commands.GET_SUPPORTED_FEATURES.id)
    }

    override fun onStopped() {}

    override fun onFailed(packet: GaiaPacket?, reason: Reason) {
        // Only a V3Packet exposes a command id to match, so any other packet is logged and dropped
        // without notifying the listener.
        if (packet !is V3Packet) {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }
        if (packet.command == Commands.GET_SUPPORTED_FEATURES.id) {
            featuresListener.onError(reason)
        }
    }

    override fun onNotification(packet: NotificationPacket?) {}

    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        response?.let {
            if (it.command == Commands.GET_SUPPORTED_FEATURES.id) {
                // The raw response bytes are decoded into feature entries before being wrapped for
                // the listener.
                val data = GetSupportedFeaturesData(it.data)
                val features = SupportedFeatures(data.features)
                featuresListener.onSupported(features)
            }
        }
    }

    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        // A null packet or a missing status returns early, so the listener hears nothing for that
        // error.
        val status = errorPacket?.v3ErrorStatus ?: return
        if (errorPacket.command == Commands.GET_SUPPORTED_FEATURES.id) {
            featuresListener.onError(Reason.valueOf(status))
        }
    }

    /**
     * Command ids for this feature; 0x01 is the only command this plugin sends.
     */
    private enum class Commands(val id: Int) {
        GET_SUPPORTED_FEATURES(0x01);
    }
}
