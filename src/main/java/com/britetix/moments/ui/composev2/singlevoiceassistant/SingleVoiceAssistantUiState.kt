/*
 * Holds screen state for the single voice assistant: toggle value, bottom sheet visibility and
 * type, carousel card, controls flag and resources.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage

/**
 * The var fields can be reassigned in place. The resources default is read from the helper each
 * time no value is passed.
 */
data class SingleVoiceAssistantUiState(
    val enableVoiceAssistantChecked: Boolean = false,
    var showBottomSheet: Boolean = false,
    var bottomSheetType: BottomSheetType = BottomSheetType.ENABLE_VOICE_ASSISTANT,
    var voiceAssistantCard: SoundPlusCarouselPage? = null,
    var openMyControls: Boolean = false,
    val singleVoiceAssistantResources: SingleVoiceAssistantResources =
        SingleVoiceAssistantResourceHelper.singleVoiceAssistantResources
)
