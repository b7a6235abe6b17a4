/*
 * Holds the fixed description of the BEZOS_ACTIVE true-wireless model. It matches BezosData in
 * every field except the product id, the display name and which quick start guide toggle is
 * consulted.
 */
package com.britetix.moments.jabralib.devices.bezosactive

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class BezosActiveData : HeadsetData {
    override val pid = DeviceProductId.BEZOS_ACTIVE.pid
    override val displayName: String = "Britetix Elite Active 65t"
    override val isDongleDevice = false
    override val isSupported = true
    override val isTrueWireless = true
    override val hasHeadDetection = false
    override val preferredVoiceAssistantButton: ButtonEvent = ButtonEvent.MFB_PRESS
    /**
     * This is evaluated once, when the object is constructed, not on each read of the property.
     */
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForBezosActive()
    override val has2YearWarrantyAvailable = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
}
