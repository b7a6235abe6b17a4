/*
 * Holds the state of a voice assistant screen: tile and carousel lists in Compose snapshot lists,
 * the tallest carousel height, and boolean flags that each ask for one navigation, dialog or Alexa
 * logout, plus the bottom sheet shown and the assistant clicked.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.customviews.TileCellData

/**
 * The flags are var, so they can change in place without copy(). copy() reuses the same list
 * objects, so edits show in both states. Omitted resources are fetched from the helper per
 * construction.
 */
data class VoiceAssistantUiState(
    val tileCellDataList: SnapshotStateList<TileCellData> = SnapshotStateList(),
    val carouselPageList: SnapshotStateList<SoundPlusCarouselPage> = SnapshotStateList(),
    val largestCarouselHeight: Dp = 0.dp,
    var resetCarouselToFirstPage: Boolean = false,
    var openAlexaAMASettingsPage: Boolean = false,
    var openAlexaAMAGoogleStorePage: Boolean = false,
    var openBistoFaqInstructionsPage: Boolean = false,
    var openMyControlsActivity: Boolean = false,
    var openPhoneAppSettings: Boolean = false,
    var openExactAlarmSetting: Boolean = false,
    var showBistoSelectDialog: Boolean = false,
    var showVANotAvailableDialog: Boolean = false,
    var openGoogleAssistantBistoActivationDeeplink: Boolean = false,
    var bottomSheetType: VoiceAssistantBottomSheetType = VoiceAssistantBottomSheetType.NONE,
    var logoutOfAlexa: Boolean = false,
    val voiceAssistantResources: VoiceAssistantResources = VoiceAssistantResourceHelper.getVoiceAssistantResources(),
    val bistoFaqUrl: String? = null,
    var shouldShowMyControlsPopupText: Boolean = false,
    var clickedVoiceAssistant: ButtonControlOption = ButtonControlOption.GOOGLE_BISTO,
)
