/*
 * Wraps one DiscoverCard for data binding. The text properties are resolved once, at construction,
 * against the given ResourceProvider, so later changes to the card's wrappers are not reflected
 * here. onClick turns the card's OnClickAction into a call on the HomeViewModel listener, or on
 * the DiscoverPageViewModel for the quick start guide. onSwipe is a no-op until it is assigned.
 */
package com.britetix.moments.ui.moments.home.discoverpage

import android.graphics.drawable.Drawable
import android.view.View
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.findmyjabra.firsttime.FindMyBritetixFirstTimeEnteredInsightEvent
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.home.discoverpage.DiscoverCard.OnClickAction
import com.britetix.moments.ui.moments.utils.ResourceProvider

class DiscoverCardViewModel(
    val discoverCard: DiscoverCard,
    resourceProvider: ResourceProvider,
    private var listener: HomeViewModel.Listener,
    private var discoverPageViewModel: DiscoverPageViewModel
) : DiscoverItemViewModel() {

    /**
     * The card's class name is the identity used by the list diff, so two cards of the same class
     * count as the same item.
     */
    override val itemId: String = discoverCard.javaClass.name
    override val priority: Int = discoverCard.priority()
    /**
     * Only Onboarding cards wiggle.
     */
    override val shouldWiggle: Boolean = discoverCard is Onboarding

    val title: String? = discoverCard.title.get(resourceProvider)
    val description: String? = discoverCard.description?.get(resourceProvider)
    val description2: String? = discoverCard.description2
    val icon: Drawable? = discoverCard.icon
    val buttonStyle: ButtonStyle? = discoverCard.buttonStyle
    val buttonText: String? = discoverCard.buttonText?.get(resourceProvider)

    fun onClick(view: View) {
        // Both NONE and a null action fall through to empty branches, so tapping such a card does
        // nothing.
        when (discoverCard.onClickAction) {
            OnClickAction.OPEN_FWU_AVAILABLE_SCREEN -> {
                listener.openFwuDownloadConfirmationScreen()
                // The firmware update and Find My Britetix clicks also log analytics with the CARD
                // origin.
                Analytics.logFirmwareUpdateEntered(FirmwareUpdateAvailableEnteredInsightEvent.Origin.CARD)
            }
            OnClickAction.OPEN_FWU_IN_PROGRESS_SCREEN -> listener.openFwuDownloadProgressScreen()
            OnClickAction.OPEN_VOICE_ASSISTANT_SCREEN -> listener.openVoiceAssistantScreen()
            OnClickAction.OPEN_REGISTER_DEVICE_SCREEN -> listener.openRegisterHeadsetScreen()
            // This case goes to the page view model instead of the listener.
            OnClickAction.OPEN_QUICK_START_GUIDE_SCREEN -> discoverPageViewModel.downloadQuickStartGuideAsync()
            // This branch logs analytics before navigating, while the firmware update branch
            // navigates first.
            OnClickAction.OPEN_FMJ -> {
                Analytics.logFmjEntered(FindMyBritetixFirstTimeEnteredInsightEvent.Origin.CARD)
                listener.openFindMyBritetix()
            }
            OnClickAction.OPEN_RATE_APP_SCREEN -> listener.openRateApp()
            OnClickAction.OPEN_RATE_DEVICE_SCREEN -> {
                listener.openRateDevice()
            }
            OnClickAction.OPEN_GLOBAL_SETTINGS_SCREEN -> listener.openGlobalSettingsScreen()
            OnClickAction.NONE -> {
            }
            null -> {
            }
        }
    }

    /**
     * This is fixed when the view model is built, from the card's type.
     */
    val swipeable = discoverCard is Swipeable
    var onSwipe: (DiscoverCard) -> Unit = {}
}
