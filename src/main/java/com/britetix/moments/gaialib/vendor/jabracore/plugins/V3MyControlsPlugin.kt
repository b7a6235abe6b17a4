/*
 * Sends My Controls requests to the device and turns its replies, errors and change notifications
 * into calls on a private MyControlsPublisher. Table requests carry a one-byte control type, and a
 * table update carries a seven-byte table. Responses and the one notification are decoded by
 * method id into a MyControlTable or a SupportedActions list. A response that cannot be decoded is
 * published as null, while an undecodable notification is dropped. Errors and failed sends are
 * mapped back to a Commands value, so the publisher knows which request failed. The publisher is
 * registered with PublicationManager in onStarted and removed in onStopped.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import android.util.Log
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixVendorId
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlActions
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.publishers.MyControlsPublisher
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import unnamed.PublicationManager

/**
 * Plugin implementation for the [BritetixFeature.MY_CONTROLS].
 *
 * Feature performs querying and controlling of the my controls. Notifications from
 * the method IDs:
 * - MY_CONTROLS_DEFAULT_SETTING_CHANGE_NOTIFICATION (0x1)
 * It implements the [MyControlsPlugin].
 *
 * @see MyControlsPlugin
 * @see BritetixFeature.MY_CONTROLS
 *
 * @param sender Needs a definition of how to send a Packet from the driver,
 * subclass of GaiaSender.
 */
class V3MyControlsPlugin(sender: GaiaSender) :
    V3BritetixPlugin(BritetixVendorId.BRITETIX_VENDOR.id, BritetixFeature.MY_CONTROLS.id, sender),
    MyControlsPlugin {
    /**
     * Method ids double as the key that fromId uses to turn an error or failed packet back into
     * its request; an id that matches no entry gives null.
     */
    enum class Commands(val id: Int) {
        GET_CURRENT_MY_CONTROL_TABLE(0x01),
        SET_CURRENT_MY_CONTROL_TABLE(0x02),
        GET_DEFAULT_MY_CONTROL_TABLE(0x03),
        GET_SUPPORTED_ACTIONS_LIST(0x04);

        companion object {
            fun fromId(id: Int): Commands? = values().firstOrNull { it.id == id }
        }
    }

    /**
     * Notification ids share numbers with command ids but arrive only through onNotification, so
     * 0x01 here is not confused with GET_CURRENT_MY_CONTROL_TABLE.
     */
    private enum class Notifications(val id: Int) {
        MY_CONTROLS_DEFAULT_SETTING_CHANGE_NOTIFICATION(0x01)
    }

    private val myControlsPublisher = MyControlsPublisher()

    /**
     * Returns true so the feature asks for notifications, which onNotification decodes.
     */
    override fun shouldRegisterForNotification(): Boolean = true

    /**
     * The request payload is only the control type id; the reply comes back in onResponse as a
     * seven-byte table.
     */
    override fun getCurrentMyControlTable(controlType: ControlType) {
        sendPacket(Commands.GET_CURRENT_MY_CONTROL_TABLE.id, controlType.id)
    }

    override fun setCurrentMyControlTable(controlSettings: MyControlTable) {
        val payload = getByteArrayFromControlSettings(controlSettings)
        sendPacket(Commands.SET_CURRENT_MY_CONTROL_TABLE.id, payload)
    }

    override fun getDefaultMyControlTable(controlType: ControlType) {
        sendPacket(Commands.GET_DEFAULT_MY_CONTROL_TABLE.id, controlType.id)
    }

    override fun getSupportedActionsList(controlType: ControlType) {
        sendPacket(Commands.GET_SUPPORTED_ACTIONS_LIST.id, controlType.id)
    }

    /**
     * Pairs with onStopped: the publisher is registered while the plugin is started and
     * unregistered when it stops.
     */
    override fun onStarted() {
        PublicationManager.getInstance().register(myControlsPublisher)
    }

    override fun onStopped() {
        PublicationManager.getInstance().unregister(myControlsPublisher)
    }

    /**
     * Only the four known method ids pass this check, so fromId always finds a command here and
     * every matching error reaches the publisher tagged with that command.
     */
    override fun onError(errorPacket: ErrorPacket?, sent: CommandPacket?) {
        val methodId = errorPacket?.getMethodId()
        if (methodId == Commands.GET_CURRENT_MY_CONTROL_TABLE.id ||
            methodId == Commands.SET_CURRENT_MY_CONTROL_TABLE.id ||
            methodId == Commands.GET_DEFAULT_MY_CONTROL_TABLE.id ||
            methodId == Commands.GET_SUPPORTED_ACTIONS_LIST.id
        ) {
            val error = errorPacket?.getErrorStatus()
            Commands.fromId(errorPacket!!.getMethodId())?.let {
                myControlsPublisher.publishError(it, Reason.fromErrorStatus(error))
            }
        }
    }

    /**
     * A failure needs a V3 packet to find its method id; any other packet is only logged, and no
     * error is published for it.
     */
    override fun onFailed(packet: GaiaPacket?, reason: Reason) {
        if (packet !is V3Packet) {
            Log.w(V3MaxGainsPlugin.TAG, "[onNotAvailable] Packet is not a V3Packet.")
            return
        }
        val v3Packet: V3Packet = packet
        val methodId = v3Packet.getMethodId()

        if (methodId == Commands.GET_CURRENT_MY_CONTROL_TABLE.id ||
            methodId == Commands.SET_CURRENT_MY_CONTROL_TABLE.id ||
            methodId == Commands.GET_DEFAULT_MY_CONTROL_TABLE.id ||
            methodId == Commands.GET_SUPPORTED_ACTIONS_LIST.id
        ) {
            Commands.fromId(v3Packet.getMethodId())?.let {
                myControlsPublisher.publishError(it, reason)
            }
        }
    }

    /**
     * Each command id picks its own decoder and publisher call. A payload of the wrong length is
     * still published, as null, rather than skipped. Responses with unknown ids are ignored.
     */
    override fun onResponse(response: ResponsePacket?, sent: CommandPacket?) {
        val methodId = response?.getMethodId()
        if (methodId == Commands.GET_CURRENT_MY_CONTROL_TABLE.id) {
            val payload = response!!.getData()
            val data = getMyControlTableFromData(payload)
            myControlsPublisher.publishGetCurrentMyControlTable(data)
        } else if (methodId == Commands.SET_CURRENT_MY_CONTROL_TABLE.id) {
            val payload = response!!.getData()
            val data = getMyControlTableFromData(payload)
            myControlsPublisher.publishSetCurrentMyControlTable(data)
        } else if (methodId == Commands.GET_DEFAULT_MY_CONTROL_TABLE.id) {
            val payload = response!!.getData()
            val data = getMyControlTableFromData(payload)
            myControlsPublisher.publishGetDefaultMyControlTable(data)
        } else if (methodId == Commands.GET_SUPPORTED_ACTIONS_LIST.id) {
            val payload = response!!.getData()
            val data = getSupportedActionsFromData(payload)
            myControlsPublisher.publishGetSupportedActionsList(data)
        }
    }

    /**
     * The table is published only when the payload is exactly seven bytes, the same length that
     * getMyControlTableFromData accepts, so this notification never carries null.
     */
    override fun onNotification(packet: NotificationPacket?) {
        when (packet?.getMethodId()) {
            Notifications.MY_CONTROLS_DEFAULT_SETTING_CHANGE_NOTIFICATION.id -> {
                val data = packet!!.getData()
                val myControlTable = getMyControlTableFromData(data)
                if (packet.getData().size == 7) {
                    myControlsPublisher.publishMyControlTableChangedNotification(
                        myControlTable
                    )
                }
            } else -> {}
        }
    }

    /**
     * Writes the seven-byte order that getMyControlTableFromData reads back: control type, then
     * single, double and triple press, each left before right. toByte keeps only the low eight
     * bits, so 256 is sent as 0.
     */
    private fun getByteArrayFromControlSettings(controlSettings: MyControlTable): ByteArray {
        val controlSettingList = mutableListOf<Byte>()
        controlSettingList.add(controlSettings.controlType.toByte())
        controlSettingList.add(controlSettings.singlePressLeftEarbud.toByte())
        controlSettingList.add(controlSettings.singlePressRightEarbud.toByte())
        controlSettingList.add(controlSettings.doublePressLeftEarbud.toByte())
        controlSettingList.add(controlSettings.doublePressRightEarbud.toByte())
        controlSettingList.add(controlSettings.triplePressLeftEarbud.toByte())
        controlSettingList.add(controlSettings.triplePressRightEarbud.toByte())
        return controlSettingList.toByteArray()
    }

    /**
     * Any length other than seven gives null. Bytes are read signed, so 0x80 becomes -128 rather
     * than 128.
     */
    private fun getMyControlTableFromData(data: ByteArray): MyControlTable? {
        if (data.size == 7) {
            return MyControlTable(
                data[0].toInt(),
                data[1].toInt(),
                data[2].toInt(),
                data[3].toInt(),
                data[4].toInt(),
                data[5].toInt(),
                data[6].toInt()
            )
        }
        return null
    }

    /**
     * Byte 0 must match a ControlType, or the result is null. The bytes between index 1 and the
     * last are not read: for [t, 2, 9, 5] the actions are 2, 3, 4 and 5. With only two bytes, [t,
     * 3] yields action 3 alone. If byte 1 exceeds the last byte, the range is empty and the result
     * holds no actions. One unknown id in the range makes the whole result null.
     */
    private fun getSupportedActionsFromData(data: ByteArray): SupportedActions? {
        if (data.size < 2) {
            return null
        }
        val controlType = ControlType.fromId(data[0].toInt())
        controlType?.let {
            val supportedActions = mutableListOf<ControlActions>()
            // Actions are listed as the range from the id in data[1] to the id in the last byte
            for (i in data[1]..data[data.size - 1]) {
                val action = ControlActions.fromId(i)
                action?.let {
                    supportedActions.add(action)
                } ?: return null
            }
            return SupportedActions(controlType, supportedActions)
        }
        return null
    }

    companion object {
        const val TAG = "V3ControlsForMediaPlugin"
    }
}
