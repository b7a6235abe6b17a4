/*
 * Holds fixed descriptor values for the JACK product id, and JackHeadset builds a new instance on
 * each headsetData() call. Only the quick-start-guide flag depends on FeatureToggles, and it is
 * read once at construction.
 */
package com.britetix.moments.jabralib.devices.jack

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class JackData : HeadsetData {
    override val pid = DeviceProductId.JACK.pid
    override val displayName = "Britetix Elite 45e"
    override val isSupported: Boolean = true
    override val preferredVoiceAssistantButton = ButtonEvent.VCB_TAP
    override val hasQuickStartGuideEnabled = FeatureToggles.QuickStartGuide.isEnabledForJack()
    override val has2YearWarrantyAvailable: Boolean = true
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
    /**
     * Only this class may set these three flags and it never does, so each stays false for the
     * object's lifetime.
     */
    override var hasHeadDetection: Boolean = false
        private set
    override var isTrueWireless: Boolean = false
        private set
    override var isDongleDevice: Boolean = false
        private set
}
