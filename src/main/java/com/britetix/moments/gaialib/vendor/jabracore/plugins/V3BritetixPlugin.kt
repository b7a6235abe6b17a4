/*
 * Gives vendor plugins a shared way to subscribe to device notifications. registerForNotification
 * and unregisterForNotification each send one packet to the vendor's notification-registration
 * feature, differing only in command id, with this plugin's own feature id as the single payload
 * byte. Subclasses answer shouldRegisterForNotification to say whether that subscription applies
 * to them.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin
import unnamed.PacketBuilder

abstract class V3BritetixPlugin(vendor: Int, feature: Int, sender: GaiaSender) :
    V3Plugin(vendor, feature, sender) {

    private enum class Commands(val id: Int) {
        REGISTER_NOTIFICATION(0x01),
        UNREGISTER_NOTIFICATION(0x02)
    }

    abstract fun shouldRegisterForNotification(): Boolean

    /**
     * feature.toByte() keeps only the low eight bits, so a feature id must fit in one byte: 0x1A2
     * would go out as 0xA2.
     */
    fun registerForNotification() {
        send(
            PacketBuilder.build(
                vendor,
                BritetixFeature.NOTIFICATION_REGISTRATION.id,
                Commands.REGISTER_NOTIFICATION.id,
                byteArrayOf(feature.toByte())
            )
        )
    }

    fun unregisterForNotification() {
        send(
            PacketBuilder.build(
                vendor,
                BritetixFeature.NOTIFICATION_REGISTRATION.id,
                Commands.UNREGISTER_NOTIFICATION.id,
                byteArrayOf(feature.toByte())
            )
        )
    }
}
