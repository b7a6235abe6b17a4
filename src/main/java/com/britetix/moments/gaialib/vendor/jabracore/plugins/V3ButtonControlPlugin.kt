/*
 * Implements button-control state over GAIA v3 as a V3BritetixPlugin for one vendor id and one
 * feature id. fetchAll sends GET_CURRENT_STATE, and setButtonControlState sends SET_CURRENT_STATE
 * with the state's id. Replies to both commands are decoded from the first payload byte and
 * published as state on buttonControlPublisher, so a set reply is handled exactly like a get
 * reply. Errors and failures for either command become publishError calls, and notifications are
 * ignored. The publisher is registered in onStarted and unregistered in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.ButtonControlState
import com.britetix.moments.gaialib.vendor.jabracore.publishers.ButtonControlPublisher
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

class V3ButtonControlPlugin(sender: GaiaSender) : V3BritetixPlugin(
    BritetixVendorId.BRITETIX_VENDOR.id,
    BritetixFeature.BUTTON_CONTROL.id,
    sender
), ButtonControlPlugin {
    companion object {
        const val TAG = "V3ButtonControlPlugin"
    }

    /**
     * Every result and error of this plugin goes through this single publisher.
     */
    override val buttonControlPublisher = ButtonControlPublisher()

    override fun fetchAll() {
        sendPacket(Commands.GET_CURRENT_STATE.id)
    }

    override fun setButtonControlState(state: ButtonControlState) {
        // Passes state.id after the command id. The reply is handled in onResponse in the same way
        // as a GET reply.
        sendPacket(Commands.SET_CURRENT_STATE.id, state.id)
    }

    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        with(errorPacket) {
            val errorValue = errorPacket?.details
            // Both commands share one error path, so subscribers cannot tell from the error alone
            // which command failed.
            when (errorPacket?.commandId) {
                Commands.GET_CURRENT_STATE.id,
                Commands.SET_CURRENT_STATE.id -> {
                    buttonControlPublisher.publishError(Reason.from(errorValue))
                }
            }
        }
    }

    /**
     * Unlike the battery plugin, failures are filtered by command id, so a failed V3 packet for
     * any other command publishes nothing.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason?) {
        if (packet is V3Packet) {
            with(packet) {
                when (commandId) {
                    Commands.GET_CURRENT_STATE.id,
                    Commands.SET_CURRENT_STATE.id -> {
                        buttonControlPublisher.publishError(reason)
                    }
                }
            }
        } else {
            Log.w(TAG, "[onNotAvailable] Packet is not a V3Packet.")
        }
    }

    /**
     * Left empty, matching shouldRegisterForNotification returning false below.
     */
    override fun onNotification(packet: NotificationPacket?) {
    }

    override fun onResponse(
        response: ResponsePacket?,
        sent: CommandPacket?
    ) {
        // Both commands publish through publishState, so a SET reply is expected to carry the
        // state in its first byte as well.
        when (response?.commandId) {
            Commands.GET_CURRENT_STATE.id,
            Commands.SET_CURRENT_STATE.id ->
                publishState(response.payload)
        }
    }

    override fun onStarted() {
        PublicationManager.getInstance().register(
            buttonControlPublisher
        )
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(
            buttonControlPublisher
        )
    }

    private fun publishState(data: ByteArray) {
        // Only byte 0 is read and any further bytes are ignored. The decoded value goes straight
        // to ButtonControlState.fromId, and that result is published as it is.
        val buttonState = ButtonControlState.fromId(
            ByteUtils.unsignedAt(data, 0)
        )
        buttonControlPublisher.publishState(buttonState)
    }

    /**
     * False here, so within this class the state is refreshed only by fetchAll or by a set reply.
     */
    override fun shouldRegisterForNotification(): Boolean = false

    /**
     * Ids 1 and 2 are the command ids matched in onResponse, onError and onFailed.
     */
    private enum class Commands(val id: Int) {
        GET_CURRENT_STATE(1),
        SET_CURRENT_STATE(2)
    }
}
