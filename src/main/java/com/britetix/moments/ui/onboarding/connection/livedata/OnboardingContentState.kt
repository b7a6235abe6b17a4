/*
 * Models what the onboarding screen shows: Welcome, three intro steps that each carry an
 * illustration through StateWithImage, and EndState outcomes. The helper checks treat NoHeadset,
 * NoInternet and UnknownError as having no connection. Only NoHeadset counts as no headset without
 * error.
 */
package com.britetix.moments.ui.onboarding.connection.livedata

import com.britetix.moments.R

sealed class OnboardingContentState {

    object Welcome : OnboardingContentState()

    fun isInEndStateWithNoConnection() =
        (this is EndState.NoHeadset || this is EndState.NoInternet || this is EndState.UnknownError)

    fun isInEndStateWithNoHeadsetAndNoError() =
        (this is EndState.NoHeadset)

    class PersonalizeHeadset : OnboardingContentState(), StateWithImage {
        override val imageResId: Int = R.drawable.onb_graphic_personalize_audio
    }

    class FirmwareUpdate : OnboardingContentState(), StateWithImage {
        override val imageResId: Int = R.drawable.onb_graphic_firmware_update
    }

    class FindMyBritetix : OnboardingContentState(), StateWithImage {
        override val imageResId: Int = R.drawable.onb_graphic_find_my_britetix
    }

    sealed class EndState : OnboardingContentState() {
        data class HeadsetConnected(val devicePid: String) : EndState()

        object NoHeadset : EndState()
        object NoInternet : EndState()
        object UnknownError : EndState()
    }
}
