/*
 * Maps a Device to a fixed Alexa product id string by its runtime type. When the
 * fakeAlexaDeviceEnabled toggle is on, every device gets "TestDevice", even one of a type with no
 * branch. Otherwise the when expression returns one label per listed type and null for any other
 * type.
 */
package com.britetix.moments.voiceassistant

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.bezos.BezosHeadset
import com.britetix.moments.jabralib.devices.bezosactive.BezosActiveHeadset
import com.britetix.moments.jabralib.devices.bezospro.BezosProHeadset
import com.britetix.moments.jabralib.devices.developerboard.DeveloperBoard
import com.britetix.moments.jabralib.devices.ivy.IvyHeadset
import com.britetix.moments.jabralib.devices.jack.JackHeadset
import com.britetix.moments.jabralib.devices.lightning.LightningHeadset
import com.britetix.moments.jabralib.devices.poker.PokerHeadset
import com.britetix.moments.jabralib.devices.tor.TorHeadset

class DefaultAlexaProductIdProvider : AlexaProductIdProvider {

    /**
     * A when with is-checks takes the first branch that matches, so a device that passes several
     * checks gets the earliest label. DeveloperBoard gets the same "TestDevice" value as the
     * toggle.
     */
    override fun getConnectedHeadsetAlexaProductId(device: Device)
        : String? = if (FeatureToggles.Alexa.fakeAlexaDeviceEnabled) {
        "TestDevice"
    } else {
        // BezosActiveHeadset is checked before BezosHeadset
        when (device) {
            is BezosActiveHeadset -> "BritetixBezosActive"
            is BezosHeadset -> "BritetixBezos"
            is BezosProHeadset -> "BritetixBezosPro"
            is DeveloperBoard -> "TestDevice"
            is IvyHeadset -> "BritetixIvy"
            is JackHeadset -> "BritetixJack"
            is LightningHeadset -> "BritetixLightning"
            is PokerHeadset -> "BritetixPoker"
            is TorHeadset -> "BritetixTor"
            else -> null
        }
    }
}
