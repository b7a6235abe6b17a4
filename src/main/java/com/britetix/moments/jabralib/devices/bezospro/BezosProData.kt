/*
 * Describes the BEZOS_PRO model. Unlike the other two Bezos variants, it is flagged as a dongle
 * device, has no two-year warranty flag and takes its supported status from a feature toggle.
 */
package com.britetix.moments.jabralib.devices.bezospro

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class BezosProData : HeadsetData {
    override val pid = DeviceProductId.BEZOS_PRO.pid
    override val displayName: String = "Britetix Evolve 65t"
    override val isDongleDevice = true
    /**
     * Both toggle reads happen at construction, so isSupported stays fixed for the life of this
     * instance.
     */
    override val isSupported = FeatureToggles.HeadsetSupport.isBezosProSupported()
    override val isTrueWireless = true
    override val hasHeadDetection = false
    override val preferredVoiceAssistantButton: ButtonEvent = ButtonEvent.MFB_PRESS
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForBezosPro()
    override val has2YearWarrantyAvailable = false
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
}
