/*
 * Hosts the seal test flow and acts as the listener for its controller. On first access, the lazy
 * view model builds a SealTestController from headset use cases, live data and repositories, then
 * wraps it in a SealTestViewModel together with the entry point read from the launching intent.
 * The controller calls back into this activity to show the uninstall prompt or error dialogs, and
 * each dialog passes its dismissal back through the supplied Effect. extractIntentData must run
 * before viewModel is first read, because the lazy block reads sealTestUiEntryPoint.
 */
package com.britetix.moments.ui.sealtest

import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.data.PersonalizeItemRepositoryImpl
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.livedata.features.SealTestStatusLiveData
import com.britetix.moments.jabralib.usecases.sealtest.ActivateSealTestModeUseCase
import com.britetix.moments.jabralib.usecases.sealtest.CancelSealTestUseCase
import com.britetix.moments.jabralib.usecases.sealtest.StartSealTestUseCase
import com.britetix.moments.ui.headset.BaseMenuComponent
import com.britetix.moments.ui.home.discoverpage.PreferencesCardRepository
import com.britetix.moments.ui.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.home.uninstalljabraservicepopup.UninstallBritetixServicePrompt
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.Effect
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers

@AndroidEntryPoint
class SealTestActivity : Hilt_SealTestActivity(), SealTestController.Listener {

    /**
     * isSingleChapter is a var on enum constants, so changing it on one constant changes it for
     * every user of that constant in the process.
     */
    enum class SealTestUiEntryPoint(var isSingleChapter: Boolean = false) {
        ONBOARDING,
        WIDGET,
        PERSONALIZATION,
        DISCOVER,
    }

    private var dialog: AlertDialog? = null
    /**
     * Set only in extractIntentData; reading it earlier, for example by touching viewModel first,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sealTestUiEntryPoint: SealTestUiEntryPoint
    /**
     * Built once on first access; the controller receives this activity both as its lifecycle
     * owner and as its listener, so its callbacks land in the overrides below.
     */
    override val viewModel: SealTestViewModel by lazy {
        val deviceProvider = HeadsetManager.deviceProvider
        val controller = SealTestController(
            lifecycleOwner = this,
            deviceProvider = deviceProvider,
            sealTestStatusLiveData = SealTestStatusLiveData(HeadsetManager),
            activateSealTestModeUseCase = ActivateSealTestModeUseCase(deviceProvider),
            startSealTestUseCase = StartSealTestUseCase(deviceProvider),
            cancelSealTestUseCase = CancelSealTestUseCase(deviceProvider),
            sealTestControllerListener = this,
            headsetRepo = headsetRepo,
            britetixServiceUninstallChecker = BritetixServiceUninstallChecker(),
            cardRepository = PreferencesCardRepository(
                getPreferences(),
                headsetRepo,
                ResourceProvider(),
            ),
            personalizeItemRepository = PersonalizeItemRepositoryImpl(
                AppDatabase.getInstance(MomentsApp.context),
            ),
            bothEarbudsDetectionLiveData = BothEarbudsDetectionLiveData(deviceProvider),
            uiDispatcher = Dispatchers.Main,
        )
        SealTestViewModel(
            lifecycleOwner = this,
            sealTestUiEntryPoint = sealTestUiEntryPoint,
            baseMenuComponent = BaseMenuComponent(deviceProvider),
            popOnDisconnect = popOnDisconnect,
            headsetRepo = headsetRepo,
            this,
            sealTestController = controller,
            imageManager = imageManager,
        )
    }

    override fun extractIntentData(intent: Intent) {
        super.extractIntentData(intent)
        // The unchecked cast throws if the extra is missing or not a SealTestUiEntryPoint;
        // getIntent always puts it.
        sealTestUiEntryPoint = intent.extras?.getSerializable(SEAL_TEST_UI_ENTRY_POINT) as SealTestUiEntryPoint
    }

    /**
     * The onDismissed effect is handed straight to the prompt, and other apps are reported as not
     * needing the service.
     */
    override fun showUninstallBritetixServicePrompt(onDismissed: Effect) {
        val britetixServiceUninstallPrompt = UninstallBritetixServicePrompt()
        britetixServiceUninstallPrompt.promptUserToUninstallBritetixServiceForMySound(
            onDismissed,
            this, ResourceProvider(),
            isBritetixServiceRequiredForOtherApps = false,
        )
    }

    override fun notifyEarbudsDetectionFailed(onDismissed: Effect) {
        // Once the activity is finishing, no dialog is shown and onDismissed is never invoked.
        if (isFinishing) return
        handleErrorDialogs(
            ErrorTypeMessage.ONLY_ONE_EARBUD_CONNECTED,
            onDismissed = {
                invokeEarbudsFailedCallback(onDismissed)
            },
        )
    }

    override fun notifyTestFailed(onDismissed: Effect) {
        // Same early return as the earbud case: a finishing activity drops the callback.
        if (isFinishing) return
        handleErrorDialogs(
            ErrorTypeMessage.INTERRUPTION,
            onDismissed = {
                invokeTestFailedCallback(onDismissed)
            },
        )
    }

    private fun handleErrorDialogs(
        errorTypeMessage: ErrorTypeMessage,
        onDismissed: Effect,
    ) {
        // Only one error dialog at a time: if one is already showing, the new error is dropped and
        // its onDismissed never runs.
        if (dialog?.isShowing == false || dialog == null) {
            showErrorDialog(
                errorTypeMessage,
                onDismissed,
            )
        }
    }

    private fun showErrorDialog(
        errorTypeMessage: ErrorTypeMessage,
        onDismissed: Effect,
    ) {
        // The message is resolved from the string resource id, falling back to an empty string.
        // Both OK and dismiss run onDismissed, while cancel does nothing. The returned dialog is
        // kept so that handleErrorDialogs can tell whether one is showing.
        dialog = DialogHelper.showMessageDialog(
            this,
            title = "",
            msg = SingleStringWrapper(errorTypeMessage.dialogExplanation).get(
                ResourceProvider(),
            ) ?: "",
            buttonSetup = DialogHelper.ButtonSetup.OK(R.string.ok),
            okAction = {
                invokeOkCallback(onDismissed)
            },
            cancelAction = ::noOpCallback,
            dismissAction = {
                invokeNegativeCallback(onDismissed)
            },
        )
    }

    private fun invokeTestFailedCallback(callback: Effect) {
        callback.invoke()
    }

    private fun noOpCallback() {
        // Left deliberately blank to emphasize on no-op.
    }

    private fun invokeOkCallback(callback: Effect) {
        callback.invoke()
    }

    private fun invokeEarbudsFailedCallback(callback: Effect) {
        callback.invoke()
    }

    private fun invokeNegativeCallback(callback: Effect) {
        callback.invoke()
    }

    /**
     * Maps each controller failure to the string resource shown in the error dialog.
     */
    private enum class ErrorTypeMessage(
        val dialogExplanation: Int,
    ) {
        ONLY_ONE_EARBUD_CONNECTED(R.string.ft_test_stop_mi_link_break),
        INTERRUPTION(R.string.ft_test_stop_unknown_reason),
    }

    companion object {
        /**
         * The same key is used to write the extra in getIntent and to read it in
         * extractIntentData.
         */
        const val SEAL_TEST_UI_ENTRY_POINT = "SEAL_TEST_UI_ENTRY_POINT"

        fun getIntent(context: Context, sealTestUiEntryPoint: SealTestUiEntryPoint): Intent {
            val intent = Intent(context, SealTestActivity::class.java)
            // The enum is passed as a Serializable extra and cast back on read.
            intent.putExtra(SEAL_TEST_UI_ENTRY_POINT, sealTestUiEntryPoint)
            // Every intent built here asks to pop on disconnect.
            intent.putExtra(
                "POP_ON_DISCONNECT",
                true,
            )
            return intent
        }
    }
}
