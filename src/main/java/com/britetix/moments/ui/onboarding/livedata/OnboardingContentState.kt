/*
 * The content states of the onboarding screen: Welcome, three benefit slides, and the EndState
 * outcomes. Each benefit slide names the drawable it shows through StateWithImage. Among the end
 * states only HeadsetConnected carries data: the device pid as a string, which the device-image
 * binding parses as an Int.
 */
package com.britetix.moments.ui.onboarding.livedata

import com.britetix.moments.R

sealed class OnboardingContentState {
    object Welcome : OnboardingContentState()
    class PersonalizeHeadset : OnboardingContentState(), StateWithImage {
        override val imageResId = R.drawable.onb_graphic_personalize_audio
    }

    class FirmwareUpdate : OnboardingContentState(), StateWithImage {
        override val imageResId = R.drawable.onb_graphic_firmware_update
    }

    class FindMyBritetix : OnboardingContentState(), StateWithImage {
        override val imageResId = R.drawable.onb_graphic_find_my_britetix
    }

    sealed class EndState : OnboardingContentState() {
        object NoHeadset : EndState()
        data class HeadsetConnected(val devicePid: String) : EndState()
        object NoInternet : EndState()
        object UnknownError : EndState()
    }
}
