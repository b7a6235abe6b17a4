/*
 * Hosts the MySound flow screen. It wires a lazily built MySoundViewModel to repositories, a
 * MySoundDataProvider, play-tone-mode helpers and the shared HeadsetManager device provider.
 * Intent extras supply the entry point and the onboarding flag, and the view model reads the entry
 * point when it is first created. The provider's listener turns flow events into dialogs, such as
 * reset confirmation, error messages or the uninstall prompt. It turns completion, skip and quit
 * into closing the screen. Error dialogs hand their onDismissed callback back to the flow when the
 * user acknowledges them.
 */
package com.britetix.moments.ui.mysound

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.mysoundlib.sdk.BptaApiProxyImpl
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.mysound.soundplayer.DemoTrackSoundPlayer
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker

class MySoundActivity : Hilt_MySoundActivity(),
    MySoundViewModel.Listener {
    /**
     * Enum constants are single shared objects, so setting isSingleChapter on one constant changes
     * it for every user of that constant. An enum passed as a Serializable extra travels by name
     * only, so the receiver sees the value held in its own process, not the sender's flag.
     */
    enum class MySoundEntryPoint(var isSingleChapter: Boolean = false) {
        ONBOARDING,
        HEADSET_PAGE,
        DISCOVER_PAGE
    }

    /**
     * Body text for each error dialog; the gains, equalizer and play-tone failures all reuse
     * COMMUNICATION.
     */
    private enum class ErrorTypeMessage(val dialogExplanation: Int) {
        COMMUNICATION(R.string.ms_failure_restart),
        ONLY_ONE_EARBUD_CONNECTED(R.string.ms_wear_both_earbuds),
        NO_RESPONSE_DETECTED(R.string.ms_no_response_text),
        INTERRUPTION(R.string.ms_interruption_restart)
    }

    /**
     * Only the no-response dialog has a title; every other error dialog is shown with an empty
     * title.
     */
    private enum class ErrorTypeTitle(val dialogTitle: Int) {
        NO_RESPONSE_DETECTED(R.string.ms_hdr_no_response)
    }

    companion object {
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"

        private const val EXTRA_IS_ONBOARDING = "EXTRA_IS_ONBOARDING"

        /**
         * Builds the launch intent. onboarding defaults to false, so a caller such as
         * MySoundChapter that passes only the ONBOARDING entry point still stores false under
         * EXTRA_IS_ONBOARDING.
         */
        fun getIntent(
            context: Context,
            mySoundEntryPoint: MySoundEntryPoint,
            onboarding: Boolean = false
        ) = Intent(context, MySoundActivity::class.java).apply {
            putExtra(UI_ENTRY_POINT, mySoundEntryPoint)
            putExtra(EXTRA_IS_ONBOARDING, onboarding)
        }
    }

    /**
     * Created on first access and then reused. It reads uiEntryPoint and provider at that moment,
     * so extractIntentData must already have run, or the lateinit read throws. The activity is
     * passed both as the first argument and as the final listener argument.
     */
    override val viewModel: MySoundViewModel by lazy {
        MySoundViewModel(
            this,
            headsetRepo,
            PreferencesCardRepository(
                getPreferences(),
                headsetRepo,
                ResourceProvider()
            ),
            PersonalizeItemRepositoryImpl(AppDatabase.getInstance(MomentsApp.context)),
            uiEntryPoint,
            provider,
            ExitPlayToneStateUseCase(
                HeadsetManager.deviceProvider
            ),
            DeviceConnectionStateLiveData(HeadsetManager.deviceProvider),
            PlayToneModeLiveData(HeadsetManager.deviceProvider),
            HeadsetManager.deviceProvider,
            imageManager,
            this
        )
    }

    /**
     * Reached from the view model through its Listener and from the provider's completion, skip
     * and quit callbacks.
     */
    override fun closeScreen() {
        finishActivity()
    }

    lateinit var uiEntryPoint: MySoundEntryPoint
    private var isOnboarding: Boolean = false

    /**
     * A missing EXTRA_IS_ONBOARDING falls back to false, but the entry point is required. If the
     * extras or the key are absent, casting null to the non-null enum type throws.
     */
    override fun extractIntentData(intent: Intent) {
        isOnboarding = intent.getBooleanExtra(EXTRA_IS_ONBOARDING, false)
        uiEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT) as MySoundEntryPoint
    }

    /**
     * Built lazily when the view model is created; its anonymous listener maps flow events onto
     * this activity's dialogs and closeScreen.
     */
    private val provider by lazy {
        MySoundDataProvider(
            HeadsetManager,
            MySoundPreferences(),
            headsetRepo,
            BptaApiProxyImpl(),
            DemoTrackSoundPlayer(),
            BritetixServiceUninstallChecker(),
            object : MySoundDataProvider.Listener {
                @Suppress("LongMethod")
                override fun onFlowStateChanged(flowState: MySoundFlowState) {
                }
                // Only the reset button runs onUserConfirmed; dismissing or cancelling does
                // nothing, so the reset is not performed.
                override fun promptUserToConfirmReset(onUserConfirmed: () -> Unit) {
                    DialogHelper.showMessageDialog(
                        this@MySoundActivity,
                        getString(R.string.ms_reset_britetix_default_hdr),
                        getString(R.string.ms_reset_britetix_default_txt),
                        DialogHelper.ButtonSetup.CUSTOM(
                            requireNotNull(getString(R.string.ms_reset_britetix_default_btn_reset)),
                            getString(R.string.ms_reset_britetix_default_btn_cancel)
                        ),
                        okAction = onUserConfirmed,
                        dismissAction = {},
                        cancelAction = {}
                    )
                }
                // The isFinishing check skips the dialog while the activity is closing, and in
                // that case onDismissed is never called.
                override fun notifyPlaytoneModeExited(onDismissed: () -> Unit) {
                    if (!isFinishing) {
                        showErrorDialog(
                            ErrorTypeMessage.INTERRUPTION,
                            onDismissed
                        )
                    }
                }
                override fun notifyNoResponseDetected(onDismissed: () -> Unit) {
                    if (!isFinishing) {
                        showErrorDialogWithTitle(
                            ErrorTypeTitle.NO_RESPONSE_DETECTED,
                            ErrorTypeMessage.NO_RESPONSE_DETECTED,
                            onDismissed
                        )
                    }
                }

                override fun notifyOnlyOneEarbudConnected(onDismissed: () -> Unit) {
                    if (!isFinishing) {
                        showErrorDialog(
                            ErrorTypeMessage.ONLY_ONE_EARBUD_CONNECTED,
                            onDismissed
                        )
                    }
                }

                // The three failure callbacks below show the same COMMUNICATION dialog and, unlike
                // the notify callbacks above, do not check isFinishing first.
                override fun notifySetMySoundGainsFailed(onDismissed: () -> Unit) {
                    showErrorDialog(
                        ErrorTypeMessage.COMMUNICATION,
                        onDismissed
                    )
                }

                override fun notifyEnableMySoundEqualizerFailed(onDismissed: () -> Unit) {
                    showErrorDialog(
                        ErrorTypeMessage.COMMUNICATION,
                        onDismissed
                    )
                }

                override fun notifyPlayToneFailed(onDismissed: () -> Unit) {
                    showErrorDialog(
                        ErrorTypeMessage.COMMUNICATION,
                        onDismissed
                    )
                }

                // Completion, skip and quit all close the screen the same way.
                override fun onMySoundFlowCompleted() {
                    closeScreen()
                }

                override fun skipMySoundFlow() {
                    closeScreen()
                }

                override fun quitMySoundFlow() {
                    closeScreen()
                }

                override fun showUninstallBritetixServicePrompt(onDismissed: () -> Unit) {
                    if (!isFinishing) {
                        UninstallBritetixServicePrompt().promptUserToUninstallBritetixServiceForMySound(
                            onDismissed,
                            this@MySoundActivity,
                            ResourceProvider(),
                            false
                        )
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPushNotificationNotAllowed()
    }

    /**
     * Requests RECORD_AUDIO; onGranted runs only if it is granted, and a denial produces no
     * callback at all.
     */
    override fun runWhenMicrophonePermissionGranted(onGranted: () -> Unit) {
        verifyPermissions(listOf(Manifest.permission.RECORD_AUDIO)) { granted ->
            if (granted) onGranted()
        }
    }

    /**
     * Shows the message with an empty title and a single button, and a message resource that
     * resolves to null becomes an empty message. onDismissed runs from okAction and cancelAction,
     * while dismissAction does nothing.
     */
    @Suppress("LongMethod")
    private fun showErrorDialog(
        errorTypeMessage: ErrorTypeMessage,
        onDismissed: () -> Unit
    ) {
        DialogHelper.showMessageDialog(
            context = this,
            title = "",
            msg = SingleStringWrapper(errorTypeMessage.dialogExplanation).get(ResourceProvider()) ?: "",
            buttonSetup = DialogHelper.ButtonSetup.OK(R.string.ms_failure_restart_btn),
            okAction = { onDismissed() },
            dismissAction = {},
            cancelAction = { onDismissed() }
        )
    }

    /**
     * Same as showErrorDialog but with a resolved title, again falling back to an empty string if
     * it resolves to null.
     */
    @Suppress("LongMethod")
    private fun showErrorDialogWithTitle(
        errorTypeTitle: ErrorTypeTitle,
        errorTypeMessage: ErrorTypeMessage,
        onDismissed: () -> Unit
    ) {
        DialogHelper.showMessageDialog(
            context = this,
            title = SingleStringWrapper(errorTypeTitle.dialogTitle).get(ResourceProvider()) ?: "",
            msg = SingleStringWrapper(errorTypeMessage.dialogExplanation).get(ResourceProvider()) ?: "",
            buttonSetup = DialogHelper.ButtonSetup.OK(R.string.ms_failure_restart_btn),
            okAction = { onDismissed() },
            dismissAction = {},
            cancelAction = { onDismissed() }
        )
    }
}
