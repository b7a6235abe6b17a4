/*
 * Describes one true-wireless headset model as fixed values keyed to the BEZOS product id. Only
 * the quick start guide flag comes from a feature toggle, and it is read when an instance is
 * built.
 */
package com.britetix.moments.jabralib.devices.bezos

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class BezosData : HeadsetData {
    override val pid = DeviceProductId.BEZOS.pid
    override val displayName: String = "Britetix Elite 65t"
    override val isDongleDevice = false
    override val isSupported = true
    override val isTrueWireless = true
    override val hasHeadDetection = false
    override val preferredVoiceAssistantButton: ButtonEvent = ButtonEvent.MFB_PRESS
    /**
     * The toggle is read once per instance, so a later toggle change shows up only in objects
     * created afterwards.
     */
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForBezos()
    override val has2YearWarrantyAvailable = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
}
