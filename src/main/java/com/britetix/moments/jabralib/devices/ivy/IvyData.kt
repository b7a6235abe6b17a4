/*
 * Describes one headset model with fixed values, except the quick-start-guide flag, which is read
 * from FeatureToggles when an instance is built. IvyHeadset creates a new instance on each
 * headsetData() call.
 */
package com.britetix.moments.jabralib.devices.ivy

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class IvyData : HeadsetData {
    override val pid = DeviceProductId.IVY.pid
    override val displayName = "Britetix Elite 65e"
    override val isSupported: Boolean = true
    override val preferredVoiceAssistantButton = ButtonEvent.MUTE
    /**
     * This is evaluated once per instance at construction, so a toggle change shows only in
     * instances created afterwards.
     */
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForIvy()
    override val has2YearWarrantyAvailable: Boolean = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
    override var hasHeadDetection: Boolean = false
        private set
    override var isTrueWireless: Boolean = false
        private set
    override var isDongleDevice: Boolean = false
        private set
}
