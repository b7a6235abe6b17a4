/*
 * Describes the POKER model. Among these descriptors it alone reports a dongle device and no
 * two-year warranty, and only its quick-start-guide flag comes from FeatureToggles.
 */
package com.britetix.moments.jabralib.devices.poker

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class PokerData : HeadsetData {
    /**
     * This must stay above displayName, because properties initialize in declaration order and
     * moving it below would leave displayName null.
     */
    val headsetName = "Britetix Evolve 65e"
    override val displayName = headsetName
    override val pid = DeviceProductId.POKER.pid
    override val isSupported: Boolean = true
    override val preferredVoiceAssistantButton = ButtonEvent.MUTE
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForPoker()
    override val has2YearWarrantyAvailable: Boolean = false
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
    override var hasHeadDetection: Boolean = false
        private set
    override var isTrueWireless: Boolean = false
        private set
    /**
     * This is a val fixed at true, unlike the two privately settable var flags above it.
     */
    override val isDongleDevice: Boolean = true
}
