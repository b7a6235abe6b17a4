/*
 * Describes the LIGHTNING model. Unlike the other fields, isSupported and the quick-start-guide
 * flag both come from FeatureToggles and are fixed when the instance is constructed.
 */
package com.britetix.moments.jabralib.devices.lightning

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class LightningData : HeadsetData {
    override val pid = DeviceProductId.LIGHTNING.pid
    override val displayName = "Britetix Elite Active 45e"
    /**
     * This is read once per instance, so a caller holding an older LightningData keeps the value
     * from when it was constructed.
     */
    override val isSupported: Boolean = FeatureToggles.HeadsetSupport.isLightningSupported()
    override val preferredVoiceAssistantButton = ButtonEvent.MFB_PRESS
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForLightning()
    override val has2YearWarrantyAvailable: Boolean = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
    override var hasHeadDetection: Boolean = false
        private set
    override var isTrueWireless: Boolean = false
        private set
    override var isDongleDevice: Boolean = false
        private set
}
