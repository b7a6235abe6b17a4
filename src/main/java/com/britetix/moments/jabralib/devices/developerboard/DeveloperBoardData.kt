/*
 * Gives the developer board the same shape as the headset models: true wireless, no dongle, no
 * head detection, no moment switching and no two-year warranty. Both its support status and its
 * quick start guide are gated by feature toggles.
 */
package com.britetix.moments.jabralib.devices.developerboard

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.headset.button.ButtonEvent
import com.britetix.moments.jabralib.meta.FeatureToggles

class DeveloperBoardData : HeadsetData {
    override val pid: Int = DeviceProductId.DEVELOPER_BOARD.pid
    override val displayName: String = "QCC5120"
    override val isDongleDevice: Boolean = false
    /**
     * The toggle is read when the object is built, so a change reaches only instances created
     * later.
     */
    override val isSupported = FeatureToggles.HeadsetSupport.isDeveloperBoardSupported()
    override val isTrueWireless: Boolean = true
    override val hasHeadDetection: Boolean = false
    override val preferredVoiceAssistantButton: ButtonEvent = ButtonEvent.MFB_PRESS
    override val hasQuickStartGuideEnabled: Boolean = FeatureToggles.QuickStartGuide.isEnabledForDeveloperBoard()
    override val has2YearWarrantyAvailable: Boolean = false
    override val momentSwitchSupport: HeadsetData.MomentSwitchSupport = HeadsetData.MomentSwitchSupport.NotSupported
}
