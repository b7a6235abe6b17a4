/*
 * Describes one headset model as a HeadsetData: its product id, its display name and which
 * features it offers, with the support and quick-start flags taken from FeatureToggles.
 */
package com.britetix.moments.jabralib.devices.tor

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class TorData : HeadsetData {
    val headsetName = "Britetix Elite 85h"

    override val isDongleDevice = false
    override val isTrueWireless = false
    override val pid = DeviceProductId.TOR.pid
    override val displayName = headsetName
    /**
     * This is read once, when the object is built, so a later toggle change is only seen by a new
     * TorData.
     */
    override val isSupported = FeatureToggles.HeadsetSupport.isTorSupported()
    override val preferredVoiceAssistantButton = ButtonEvent.MUTE
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForTor()
    override val hasHeadDetection = true
    override val has2YearWarrantyAvailable = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport =
        HeadsetData.MomentSwitchSupport.Supported(ButtonEvent.ANC_PRESS)
}
