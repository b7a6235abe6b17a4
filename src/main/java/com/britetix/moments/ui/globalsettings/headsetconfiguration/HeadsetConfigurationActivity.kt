/*
 * Hosts the headset configuration screen and acts as its view model's listener. The view model is
 * assembled by hand on first access. Each feature gets its own LiveData reader and update use
 * case, all built on the same HeadsetManager.deviceProvider, and the activity itself is passed in
 * both as lifecycle owner and as listener. Callers start the screen through getIntent, which
 * stores the disconnect flag as an extra. Dialog and navigation requests from the view model come
 * back through showDialog and showWearDetectionSettings.
 */
package com.britetix.moments.ui.globalsettings.headsetconfiguration

import android.content.Context
import android.content.Intent

import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementBoomArmLiveData
import com.britetix.moments.jabralib.livedata.features.AudioAnnouncementLiveData
import com.britetix.moments.jabralib.livedata.features.AutoSleepTimerLiveData
import com.britetix.moments.jabralib.livedata.features.ButtonSoundsLiveData
import com.britetix.moments.jabralib.livedata.features.HeadsetPromptsLiveData
import com.britetix.moments.jabralib.livedata.features.HearThroughForMonoLiveData
import com.britetix.moments.jabralib.livedata.features.IncomingCallIdLiveData
import com.britetix.moments.jabralib.livedata.features.MultiVibrationLiveData
import com.britetix.moments.jabralib.livedata.features.SoundModeLoopLiveData
import com.britetix.moments.jabralib.livedata.features.VibrationLiveData
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementBoomArmUseCase
import com.britetix.moments.jabralib.usecases.UpdateAudioAnnouncementUseCase
import com.britetix.moments.jabralib.usecases.UpdateAutoSleepTimerUseCase
import com.britetix.moments.jabralib.usecases.UpdateButtonSoundsUseCase
import com.britetix.moments.jabralib.usecases.UpdateHeadsetPromptsUseCase
import com.britetix.moments.jabralib.usecases.UpdateIncomingCallIdUseCase
import com.britetix.moments.jabralib.usecases.UpdateMultiVibrationUseCase
import com.britetix.moments.jabralib.usecases.UpdateVibrationUseCase
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.Transition

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeadsetConfigurationActivity : Hilt_HeadsetConfigurationActivity(), HeadsetConfigurationViewModel.Listener {
    /**
     * Built lazily, so popOnDisconnect, headsetRepo and imageManager are read at first access
     * rather than when the activity object is constructed, and they must already hold their values
     * by then. The arguments are positional and follow the view model's constructor order, where
     * each feature's reader is followed by its updater.
     */
    override val viewModel: HeadsetConfigurationViewModel by lazy {
        HeadsetConfigurationViewModel(
            this,
            BaseMenuComponent(HeadsetManager.deviceProvider),
            popOnDisconnect,
            ResourceProvider(),
            AutoSleepTimerLiveData(HeadsetManager.deviceProvider),
            WearingDetectionLiveData(HeadsetManager.deviceProvider),
            UpdateAutoSleepTimerUseCase(HeadsetManager.deviceProvider),
            IncomingCallIdLiveData(HeadsetManager.deviceProvider),
            UpdateIncomingCallIdUseCase(HeadsetManager.deviceProvider),
            HeadsetPromptsLiveData(HeadsetManager.deviceProvider),
            UpdateHeadsetPromptsUseCase(HeadsetManager.deviceProvider),
            ButtonSoundsLiveData(HeadsetManager.deviceProvider),
            UpdateButtonSoundsUseCase(HeadsetManager.deviceProvider),
            MultiVibrationLiveData(HeadsetManager.deviceProvider),
            UpdateMultiVibrationUseCase(HeadsetManager.deviceProvider),
            VibrationLiveData(HeadsetManager.deviceProvider),
            UpdateVibrationUseCase(HeadsetManager.deviceProvider),
            AudioAnnouncementLiveData(HeadsetManager.deviceProvider),
            UpdateAudioAnnouncementUseCase(HeadsetManager.deviceProvider),
            AudioAnnouncementBoomArmLiveData(HeadsetManager.deviceProvider),
            UpdateAudioAnnouncementBoomArmUseCase(HeadsetManager.deviceProvider),
            SoundModeLoopLiveData(HeadsetManager.deviceProvider),
            HearThroughForMonoLiveData(HeadsetManager.deviceProvider),
            headsetRepo,
            imageManager,
            this
        )
    }
    companion object {
        private const val POP_ON_DISCONNECT = "POP_ON_DISCONNECT"
        /**
         * Creates an explicit intent for this activity that carries popOnDisconnect under a
         * private key, so callers cannot set the extra under a different name. For example,
         * getIntent(ctx, true) yields an intent whose POP_ON_DISCONNECT extra is true.
         */
        fun getIntent(context: Context, popOnDisconnect: Boolean): Intent {
            val intent = Intent(context, HeadsetConfigurationActivity::class.java)
            intent.putExtra(POP_ON_DISCONNECT, popOnDisconnect)
            return intent
        }
    }

    /**
     * Forwards the view model's request unchanged to DialogHelper with this activity as the host.
     * Title and message are Int values, and the two lambdas are handed over as given for the
     * confirm and reverse paths.
     */
    override fun showDialog(title: Int, message: Int, okAction: () -> Unit, reverseAction: () -> Unit) {
        DialogHelper.showMessageDialog(
            this,
            title,
            message,
            okAction,
            reverseAction
        )
    }

    /**
     * Answers the listener call by opening the wearing detection screen, passing true as the
     * second getIntent argument and using a bottom slide-in transition.
     */
    override fun showWearDetectionSettings() {
        launchActivity(
            WearingDetectionScreenActivity.getIntent(this, true),
            Transition.IN_FROM_BOTTOM,
        )
    }
}
