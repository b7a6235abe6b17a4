/*
 * Shows a push message as a dialog-style screen and routes the user to the screen the message
 * points to. getIntent packs the message into the intent and removes it from the unvisited list.
 * extractIntentData reads it back into pushMessage. The view model is built lazily from
 * pushMessage, so pushMessage must be set before viewModel is first read. Each Listener callback
 * launches its target screen and then closes this one.
 */
package com.britetix.moments.ui.pushnotification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.app.meta.NotificationValues
import com.britetix.moments.data.PushNotificationDiscoverCardRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.pushnotifications.FirebaseMessagingService
import com.britetix.moments.ui.composev2.firmwareupdate.FWUActivity
import com.britetix.moments.ui.composev2.firmwareupdate.state.FirmwareFlow
import com.britetix.moments.ui.findmyjabra.FindMyBritetixActivity
import com.britetix.moments.ui.home.momentspage.smartsound.settings.SmartSoundSettingsActivity
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.mysound.MySoundActivity
import com.britetix.moments.ui.util.activities.BaseActivity
import com.britetix.moments.ui.util.openInCustomTabs
import com.britetix.moments.ui.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushNotificationDialogActivity :
    Hilt_PushNotificationDialogActivity(),
    PushNotificationDialogViewModel.Listener {
    /**
     * Lazy creation defers reading the lateinit pushMessage until first access, after the intent
     * data has been extracted.
     */
    override val viewModel: PushNotificationDialogViewModel by lazy {
        createViewModel()
    }

    companion object {
        const val PUSH_NOTIFICATION = "PUSH_NOTIFICATION"

        private fun PushNotificationDialogActivity.createViewModel(): PushNotificationDialogViewModel {
            return PushNotificationDialogViewModel(
                this,
                this.pushMessage,
                PushNotificationDiscoverCardRepositoryImpl(AppDatabase.getInstance(this)),
                this,
                imageManager,
            )
        }

        fun getIntent(
            context: Context,
            headsetRepo: HeadsetRepo,
            pushMessage: FirebaseMessagingService.PushMessage,
            unknownMessage: Boolean? = false,
        ): Intent {
            val intent =
                Intent(
                    context,
                    PushNotificationDialogActivity::class.java,
                )
            // Removing the message here means it is not offered again from the unvisited list once
            // its dialog opens.
            headsetRepo.removeUnvisitedPushNotification(pushMessage)
            // This changes the caller's message object itself. The new action matches no
            // FlurryActions name, so FlurryActions.from maps it to UNKNOWN.
            if (unknownMessage == true) {
                pushMessage.action = "unknownPushMessage"
            }
            intent.putExtra(PUSH_NOTIFICATION, pushMessage)
            return intent
        }
    }
    lateinit var pushMessage: FirebaseMessagingService.PushMessage
    override fun onStart() {
        super.onStart()
        setPushNotificationNotAllowed()
        val nMgr = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the system notification with the shared push ID, so the tray entry goes away
        // once the dialog is shown.
        nMgr.cancel(NotificationValues.FLURRY_PUSH_ID)
    }

    override fun closeScreen() {
        finishActivity()
    }

    override fun showFindMyBritetixScreen() {
        launchActivity(FindMyBritetixActivity.getIntent(this, false))
        closeScreen()
    }

    override fun showMySoundScreen() {
        launchActivity(MySoundActivity.getIntent(this, MySoundActivity.MySoundEntryPoint.HEADSET_PAGE))
        closeScreen()
    }

    override fun showSmartSoundScreen(productId: DeviceProductId) {
        launchActivity(SmartSoundSettingsActivity.getIntent(this, productId))
        closeScreen()
    }

    override fun showMyControlsScreen() {
        launchActivity(MyControlsMenuActivity.getIntent(this))
        closeScreen()
    }

    override fun showFirmwareUpdateScreen() {
        launchActivity(FWUActivity.getIntent(this, FirmwareFlow.FIRMWARE_UPDATE, FirmwareUpdateAvailableEnteredInsightEvent.Origin.POPUP))
        closeScreen()
    }

    /**
     * If opening the link fails, a retry toast is shown. The screen closes either way.
     */
    override fun showOfferScreen(url: String) {
        try {
            openInCustomTabs(this, url)
        } catch (ignored: Exception) {
            toast(R.string.error_please_try_again)
        }
        closeScreen()
    }

    override fun extractIntentData(intent: Intent) {
        // The unchecked cast to a non-null type throws if the extra is missing or has another
        // type.
        pushMessage = intent.extras?.get(PUSH_NOTIFICATION) as FirebaseMessagingService.PushMessage
    }
}
