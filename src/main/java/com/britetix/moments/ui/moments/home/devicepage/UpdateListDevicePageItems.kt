/*
 * Builds the device page items from the state of a DevicePageViewModel, acting as a function over
 * DevicePageItemsBuilder. Its invoke makes a fixed sequence of header and item calls, each given
 * one UpdateListItem block, and uses model flags to choose or skip some of them. The model is read
 * at the moment of each invocation, so a later state change needs another invocation.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.voiceassistant.alexa.DeviceAlexaMode
import com.britetix.moments.voiceassistant.baidu.DeviceBaiduMode

internal class UpdateListDevicePageItems(
    private val model: DevicePageViewModel,
) : Function1<DevicePageItemsBuilder, Unit> {

    override fun invoke(builder: DevicePageItemsBuilder) {
        builder.deviceHeader { UpdateListItem1(this) }
        // Any firmware update state except DISABLED takes UpdateListItem2, and DISABLED takes
        // UpdateListItem3, so exactly one of the two is passed.
        if (model.firmwareUpdateState != DevicePageComponent.FeatureState.DISABLED) {
            builder.devicePageItem { UpdateListItem2(this) }
        } else {
            builder.devicePageItem { UpdateListItem3(this) }
        }
        // Passed when at least one of the two voice assistant modes is supported; skipped only
        // when both are UNSUPPORTED.
        if (model.deviceAlexaMode != DeviceAlexaMode.UNSUPPORTED || model.deviceBaiduMode != DeviceBaiduMode.UNSUPPORTED) {
            builder.devicePageItem { UpdateListItem4(this) }
        }
        if (!model.fwuLocked) {
            builder.devicePageItem { UpdateListItem5(this) }
        }
        if (model.globalSettingsRepo.settingsAvailable()) {
            builder.devicePageItem { UpdateListItem6(this) }
        }
        if (model.deviceHasQuickStartGuideEnabled) {
            builder.devicePageItem { UpdateListItem7(this) }
        }
        // From here on only UpdateListItem16 is conditional; every other header and item below is
        // always passed.
        builder.devicePageItem { UpdateListItem8(this) }
        builder.devicePageItem { UpdateListItem9(this) }
        builder.deviceHeader { UpdateListItem10(this) }
        builder.devicePageItem { UpdateListItem11(this) }
        builder.devicePageItem { UpdateListItem12(this) }
        builder.devicePageItem { UpdateListItem13(this) }
        builder.devicePageItem { UpdateListItem14(this) }
        builder.devicePageItem { UpdateListItem15(this) }
        if (model.customerSupportScreenAvailable) {
            builder.devicePageItem { UpdateListItem16(this) }
        }
        builder.deviceHeader { UpdateListItem17(this) }
        builder.devicePageItem { UpdateListItem18(this) }
        builder.deviceHeader { UpdateListItem19(this) }
        builder.devicePageItem { UpdateListItem20(this) }
        builder.devicePageItem { UpdateListItem21(this) }
        builder.devicePageItem { UpdateListItem22(this) }
    }
}
