package com.britetix.moments.jabralib.headset.button

import com.britetix.sdk.api.mmi.ButtonEvent as BritetixSdkButtonEvent

enum class ButtonEvent {
    MFB_PRESS, VCB_TAP, MUTE, ANC_PRESS;

    companion object {
        /**
         * Throws RuntimeException for any SDK event without a mapping, so each newly handled SDK
         * event needs a branch here.
         */
        fun fromBritetixSdkButtonEvent(buttonEvent: BritetixSdkButtonEvent): ButtonEvent {
            return when (buttonEvent) {
                BritetixSdkButtonEvent.MFB_PRESS -> MFB_PRESS
                BritetixSdkButtonEvent.VCB_TAP -> VCB_TAP
                // The SDK's MUTE_TAP maps to the shorter name MUTE.
                BritetixSdkButtonEvent.MUTE_TAP -> MUTE
                BritetixSdkButtonEvent.ANC_PRESS -> ANC_PRESS
                else -> throw RuntimeException("Unknown Britetix SDK button event")
            }
        }

        fun getBritetixSdkButtonEvent(buttonEvent: ButtonEvent): BritetixSdkButtonEvent {
            return when (buttonEvent) {
                MFB_PRESS -> BritetixSdkButtonEvent.MFB_PRESS
                VCB_TAP -> BritetixSdkButtonEvent.VCB_TAP
                MUTE -> BritetixSdkButtonEvent.MUTE_TAP
                ANC_PRESS -> BritetixSdkButtonEvent.ANC_PRESS
            }
        }
    }
}
