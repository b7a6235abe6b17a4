/*
 * Picks the Alexa product id for a device. It returns a fixed test id when the fake-device toggle
 * is on, and otherwise asks the device's definition.
 */
package com.britetix.moments.voiceassistant.alexa

import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.definition.getAlexaProductId

class DefaultAlexaProductIdProvider : AlexaProductIdProvider {
    override fun getConnectedHeadsetAlexaProductId(device: Device): String? {
        return if (FeatureToggles.Alexa.fakeAlexaDeviceEnabled) {
            "TestDevice"
        } else {
            // Development ids are used in dev builds, or whenever the production toggle asks for
            // them.
            val useDevelopment = (AppInfo.isDevBuild() || FeatureToggles.Alexa.useDevelopmentIdsProduction())
            device.definition.getAlexaProductId(useDevelopment)
        }
    }
}
