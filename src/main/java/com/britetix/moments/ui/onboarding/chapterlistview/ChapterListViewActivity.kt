/*
 * Hosts the onboarding chapter list and turns each navigation callback from
 * ChapterListViewViewModel into an activity launch. The view model is built lazily by
 * createViewModel, which reads uiEntryPoint, so extractIntentData must set that field before
 * viewModel is first read. When isSingleChapter is true, several open callbacks finish this screen
 * and start HomeActivity before starting the feature screen. Most feature screens get an
 * ONBOARDING entry point, and some carry the single-chapter flag on it.
 */
package com.britetix.moments.ui.onboarding.chapterlistview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager

import com.britetix.moments.R
import com.britetix.moments.analytics.insights.quickstartguide.QuickStartGuideUsedInsightEvent
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.GetSupportedVoiceAssistantApplicationsUseCase
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.ui.composev2.bluetoothconnections.BluetoothConnectionsActivity
import com.britetix.moments.ui.composev2.faq.FaqActivity
import com.britetix.moments.ui.composev2.microphonequalityindicator.MicrophoneQualityIndicatorActivity
import com.britetix.moments.ui.composev2.singlevoiceassistant.SingleVoiceAssistantActivity
import com.britetix.moments.ui.composev2.smartbutton.SmartButtonActivity
import com.britetix.moments.ui.composev2.spotifytap.SpotifyTapActivity
import com.britetix.moments.ui.composev2.voiceassistant.VoiceAssistantActivity
import com.britetix.moments.ui.ffanc.FFANCActivity
import com.britetix.moments.ui.home.HomeActivity
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.mycontrols.MyControlsMenuActivity
import com.britetix.moments.ui.mysound.MySoundActivity
import com.britetix.moments.ui.mysound.UiEntryPoint
import com.britetix.moments.ui.notificationpermission.NotificationPermissionOnboardingActivity
import com.britetix.moments.ui.onboarding.OnboardingManager
import com.britetix.moments.ui.quickstartguide.QuickStartGuideActivity
import com.britetix.moments.ui.renamingheadset.RenamingHeadsetActivity
import com.britetix.moments.ui.sealtest.SealTestActivity
import com.britetix.moments.ui.soundmodecarousel.SoundModeCarouselActivity
import com.britetix.moments.ui.spatialsound.SpatialSoundActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider

class ChapterListViewActivity : Hilt_ChapterListViewActivity(), ChapterListViewViewModel.Listener {
    /**
     * Created once, on first read. createViewModel reads the lateinit uiEntryPoint, so reading
     * viewModel before extractIntentData has run throws UninitializedPropertyAccessException.
     */
    override val viewModel: ChapterListViewViewModel by lazy { createViewModel(this) }
    lateinit var uiEntryPoint: UiEntryPoint
    override fun closeScreen() {
        finishActivity()
    }

    override fun extractIntentData(intent: Intent) {
        // The cast is non-nullable, so a missing extras bundle or a missing key throws here
        // instead of leaving uiEntryPoint unset. A value of another type throws
        // ClassCastException.
        uiEntryPoint = intent.extras?.getSerializable(CHAPTER_UI_ENTRY_POINT) as UiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPushNotificationNotAllowed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because viewModel is lazy, this call creates the view model here if nothing read it
        // earlier.
        viewModel.closeScreen()
    }

    /**
     * isSingleChapter is ignored. The connections screen always receives the ONBOARDING entry
     * point and true.
     */
    override fun openConnectionMode(isSingleChapter: Boolean) {
        launchActivity(
            BluetoothConnectionsActivity.getIntent(
                this,
                BluetoothConnectionsActivity.Companion.BluetoothConnectionsUiEntryPoint.ONBOARDING,
                true
            )
        )
    }

    override fun openFFANC(isSingleChapter: Boolean) {
        // The flag is written onto the ONBOARDING entry-point value itself before that value goes
        // into the intent, so the FFANC screen reads it from the entry point.
        FFANCActivity.FFANCUiEntryPoint.ONBOARDING.apply {
            this.isSingleChapter = isSingleChapter
            // For a single chapter, this screen is finished and HomeActivity is started before the
            // FFANC screen is launched.
            if (isSingleChapter) {
                finishActivity()
                openHomeScreen()
            }
            // Inside apply, this is the entry point, so the activity has to be passed as
            // this@ChapterListViewActivity.
            launchActivity(
                FFANCActivity.getIntent(
                    this@ChapterListViewActivity,
                    this
                )
            )
        }
    }

    override fun openHomeScreen() {
        launchActivity(
            HomeActivity.getIntent(
                this@ChapterListViewActivity,
            )
        )
    }

    /**
     * Reached from the Learn more button in showLeAudioDialog.
     */
    override fun openLeAudioFaqScreen() {
        launchActivity(
            FaqActivity.getIntent(
                this@ChapterListViewActivity,
                true,
                "LE Audio"
            )
        )
    }

    /**
     * isSingleChapter is ignored. The same ONBOARDING entry point and true are always passed.
     */
    override fun openMicrophoneQualityIndicator(isSingleChapter: Boolean) {
        launchActivity(
            MicrophoneQualityIndicatorActivity.getIntent(
                this,
                MicrophoneQualityIndicatorActivity.Companion.MicrophoneQualityIndicatorUiEntryPoint.ONBOARDING,
                true
            )
        )
    }

    /**
     * isSingleChapter is ignored. Only the ONBOARDING entry point is passed.
     */
    override fun openMyControls(isSingleChapter: Boolean) {
        launchActivity(
            MyControlsMenuActivity.getIntent(
                this,
                MyControlsMenuActivity.MyControlsUiEntryPoint.ONBOARDING
            )
        )
    }

    override fun openMySound(isSingleChapter: Boolean) {
        // This is the same finish-then-Home step as in openFFANC, but here it runs before the flag
        // is written onto the entry point.
        if (isSingleChapter) {
            finishActivity()
            openHomeScreen()
        }
        MySoundActivity.MySoundEntryPoint.ONBOARDING.apply {
            this.isSingleChapter = isSingleChapter
            launchActivity(MySoundActivity.getIntent(this@ChapterListViewActivity, this, true))
        }
    }

    /**
     * Exactly one of the two screens is launched. This screen is not finished here.
     */
    override fun openNextScreen() {
        if (shouldShowNotificationPermissionScreen()) {
            launchActivity(
                NotificationPermissionOnboardingActivity.getIntent(this)
            )
        } else {
            launchActivity(
                HomeActivity.getIntent(this@ChapterListViewActivity)
            )
        }
    }

    override fun openQuickStartGuide(isSingleChapter: Boolean) {
        if (isSingleChapter) {
            finishActivity()
            openHomeScreen()
        }
        // Unlike the entry-point-based screens, the single-chapter flag is passed straight to
        // getIntent.
        launchActivity(
            QuickStartGuideActivity.getIntent(
                this,
                QuickStartGuideUsedInsightEvent.OpenedFrom.ONBOARDING,
                true,
                isSingleChapter
            )
        )
    }

    override fun openRenameHeadset(isSingleChapter: Boolean) {
        if (isSingleChapter) {
            finishActivity()
            openHomeScreen()
        }
        // RenamingHeadsetActivity receives no single-chapter flag, only true.
        launchActivity(RenamingHeadsetActivity.getIntent(this, true))
    }

    override fun openSealTest(isSingleChapter: Boolean) {
        SealTestActivity.SealTestUiEntryPoint.ONBOARDING.apply {
            this.isSingleChapter = isSingleChapter
            if (isSingleChapter) {
                finishActivity()
                openHomeScreen()
            }
            launchActivity(
                SealTestActivity.getIntent(
                    this@ChapterListViewActivity,
                    this
                )
            )
        }
    }

    /**
     * isSingleChapter is ignored. The same ONBOARDING entry point and true are always passed.
     */
    override fun openSmartButton(isSingleChapter: Boolean) {
        launchActivity(
            SmartButtonActivity.getIntent(
                this,
                SmartButtonActivity.Companion.SmartButtonUiEntryPoint.ONBOARDING,
                true
            )
        )
    }

    override fun openSoundModeCarousel(isSingleChapter: Boolean) {
        // The finish and Home launch happen before the flag is written onto the carousel entry
        // point.
        if (isSingleChapter) {
            finishActivity()
            openHomeScreen()
        }
        SoundModeCarouselActivity.SoundModeUiEntryPoint.ONBOARDING.apply {
            this.isSingleChapter = isSingleChapter
            launchActivity(
                SoundModeCarouselActivity.getIntent(
                    this@ChapterListViewActivity,
                    this
                )
            )
        }
    }

    /**
     * isSingleChapter is ignored. The same ONBOARDING entry point and true are always passed.
     */
    override fun openSpatialSound(isSingleChapter: Boolean) {
        launchActivity(
            SpatialSoundActivity.getIntent(
                this,
                SpatialSoundActivity.SpatialSoundEntryPoint.ONBOARDING,
                true,
            )
        )
    }

    /**
     * isSingleChapter is ignored. The same ONBOARDING entry point and true are always passed.
     */
    override fun openSpotifyTap(isSingleChapter: Boolean) {
        launchActivity(
            SpotifyTapActivity.getIntent(
                this,
                SpotifyTapActivity.Companion.SpotifyTapUiEntryPoint.ONBOARDING,
                true
            )
        )
    }

    override fun openVoiceAssistant(
        isSingleChapter: Boolean,
        singleVoiceAssistantSupported: Boolean,
    ) {
        // This runs once, before the assistant screen is chosen, so both branches share the
        // finish-then-Home behaviour.
        if (isSingleChapter) {
            finishActivity()
            openHomeScreen()
        }
        // When singleVoiceAssistantSupported is true, SingleVoiceAssistantActivity is launched.
        // Otherwise VoiceAssistantActivity is launched. Each one gets the flag on its own
        // ONBOARDING entry point.
        if (singleVoiceAssistantSupported) {
            SingleVoiceAssistantActivity.Companion.SingleVoiceAssistantEntryPoint.ONBOARDING.apply {
                this.isSingleChapter = isSingleChapter
                launchActivity(
                    SingleVoiceAssistantActivity.getIntent(
                        this@ChapterListViewActivity,
                        this,
                        true
                    )
                )
            }
        } else {
            VoiceAssistantActivity.Companion.VoiceAssistantUiEntryPoint.ONBOARDING.apply {
                this.isSingleChapter = isSingleChapter
                launchActivity(
                    VoiceAssistantActivity.getIntent(
                        this@ChapterListViewActivity,
                        this,
                        true
                    )
                )
            }
        }
    }

    /**
     * This dialog has a single OK button and no action attached to it.
     */
    override fun showFFAncInCallError() {
        DialogHelper.showOkDialog(
            this,
            R.string.ffanc_personalize_popup_block_hdr,
            R.string.ffanc_personalize_popup_active_call_block_txt
        )
    }

    override fun showLeAudioDialog() {
        val title = getString(R.string.popup_bt_le_audio_setting_n_a_hdr)
        val message = getString(R.string.popup_bt_le_audio_setting_n_a_txt)
        // The positive button opens the LE Audio FAQ. The empty cancelAction means dismissing runs
        // no code of its own.
        DialogHelper.showMessageDialog(
            this, title, message,
            DialogHelper.ButtonSetup.CUSTOM(
                getString(R.string.common_learn_more),
                getString(R.string.common_dismiss_btn)
            ),
            okAction = {
                openLeAudioFaqScreen()
            },
            cancelAction = {
            }
        )
    }

    companion object {
        const val CHAPTER_UI_ENTRY_POINT = "CHAPTER_UI_ENTRY_POINT"

        /**
         * Stores uiEntryPoint under CHAPTER_UI_ENTRY_POINT, the key extractIntentData reads back
         * with getSerializable. Launching this activity without the extra makes extractIntentData
         * throw.
         */
        fun getIntent(context: Context, uiEntryPoint: UiEntryPoint): Intent {
            return Intent(context, ChapterListViewActivity::class.java).apply {
                putExtra(CHAPTER_UI_ENTRY_POINT, uiEntryPoint)
            }
        }

        private fun createViewModel(activity: ChapterListViewActivity): ChapterListViewViewModel {
            // Uses the application context rather than the activity. The safe cast yields null if
            // the service is not a TelephonyManager, and that nullable value is handed to
            // InCallLiveData.
            val telephonyManager = MomentsApp.context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager
            // Runs during lazy initialisation of viewModel. The activity serves as both listener
            // and lifecycle owner, and its uiEntryPoint, headsetRepo and imageManager are read at
            // this moment.
            return ChapterListViewViewModel(
                listener = activity,
                uiEntryPoint = activity.uiEntryPoint,
                lifecycleOwner = activity,
                connectionStateLiveData = DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
                inCallLiveData = InCallLiveData(telephonyManager),
                resourceProvider = ResourceProvider(),
                onboardingManager = OnboardingManager(
                    activity.headsetRepo,
                    QsgGuideRepositoryImpl()
                ),
                imageManager = activity.imageManager,
                getSupportedVoiceAssistantApplicationUseCase =
                    GetSupportedVoiceAssistantApplicationsUseCase(
                        HeadsetManager.deviceProvider
                    )
            )
        }
    }
}
