/*
 * Hosts a debug settings screen that gets Listener callbacks from its view model for closing the
 * screen, switching log output, signing out of Alexa, opening other debug screens, showing the
 * emulator setup dialog and binding the Alexa debug service. The view model is built once, on
 * first read, from a headset repo, an application preferences repo, a DebugDataProvider backed by
 * HeadsetManager and an emulator manager, and a personalize item repository on the app database.
 * Alexa authorization callbacks are accepted but have no effect.
 */
package com.britetix.moments.ui.debug.debugsettings

import android.content.Context
import android.content.Intent
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AvsAuthorizationManager
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.CompositeLogger
import com.britetix.moments.analytics.LogcatLogger
import com.britetix.moments.analytics.ToastLogger
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.emulated.PreferencesEmulatedDeviceRepository
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.emulator.EmulatorManager
import com.britetix.moments.ui.activitydetection.ActivityDetectionActivity
import com.britetix.moments.ui.home.videopage.remotecontrol.VideoRemoteControlActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.viewmodels.ViewModel
import com.britetix.moments.voiceassistant.alexa.AlexaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class DebugSettingsActivity :
    Hilt_DebugSettingsActivity(),
    DebugSettingsViewModel.Listener,
    AvsAuthorizationManager.AuthorizationCallback {

    /**
     * The lazy delegate waits until viewModel is first read, so applicationContext is used only
     * once the activity is attached to a context, not while the object is being built.
     */
    private val debugViewModel by lazy {
        DebugSettingsViewModel(
            headsetRepo,
            PreferencesApplicationRepo(
                MomentsApp.context,
                SharedPrefsAppRepo(),
            ),
            DebugDataProvider(
                HeadsetManager,
                EmulatorManager(
                    applicationContext,
                    HeadsetManager,
                    PreferencesEmulatedDeviceRepository(),
                ),
            ),
            this,
            PersonalizeItemRepositoryImpl(
                AppDatabase.getInstance(MomentsApp.context),
            ),
        )
    }

    override val viewModel: ViewModel get() = debugViewModel

    override fun closeScreen() {
        finishActivity()
    }

    override fun logoutAlexaClicked() {
        // The scope is new and tied to no lifecycle, so sign-out keeps running on the main
        // dispatcher even if this screen finishes first.
        CoroutineScope(Dispatchers.Main).launch {
            Alexa.avsAuthorizationManager.signOut()
        }
    }

    /**
     * Only the second slot of a composite logger changes. If Analytics.logger is not a
     * CompositeLogger, the safe cast gives null and logging stays as it was.
     */
    override fun logcatLogClicked() {
        (Analytics.logger as? CompositeLogger)?.second = LogcatLogger()
    }

    /**
     * Sends the second logger's output to toasts, with the same composite-only rule as the logcat
     * option.
     */
    override fun toastLogClicked() {
        (Analytics.logger as? CompositeLogger)?.second = ToastLogger()
    }

    override fun openVideoTap() {
        launchActivity(VideoRemoteControlActivity.getIntent(this))
    }

    override fun openActivityDetectorScreen() {
        launchActivity(ActivityDetectionActivity.getIntent(this))
    }

    /**
     * The dialog calls launchEmulator with the chosen product id and a string entered in it.
     */
    override fun showEmulatorSetupDialog(launchEmulator: (DeviceProductId, String) -> Unit) {
        DialogHelper.showEmulatorSetupDialog(this, launchEmulator)
    }

    override fun bindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection) {
        if (serviceConnection != null) {
            val intent = AlexaService.getBindDebugIntent(this)
            // BIND_AUTO_CREATE starts the Alexa service if it is not already running and keeps it
            // alive while this binding exists.
            bindService(
                intent,
                serviceConnection,
                Context.BIND_AUTO_CREATE,
            )
        }
    }

    override fun unBindService(serviceConnection: DebugDataProvider.AlexaDebugServiceConnection?) {
        // A null connection is ignored, so this is a no-op when nothing was bound.
        if (serviceConnection != null) {
            unbindService(serviceConnection)
        }
    }

    override fun extractIntentData(intent: Intent) {
    }

    override fun onAuthorizationState(authorized: Boolean) {
    }

    override fun onError(error: String) {
    }

    companion object {
        /**
         * Builds an explicit intent that targets this activity.
         */
        fun getIntent(context: Context) = Intent(context, DebugSettingsActivity::class.java)
    }
}
