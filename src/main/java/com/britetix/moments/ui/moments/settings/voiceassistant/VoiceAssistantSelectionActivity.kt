/*
 * Hosts the voice-assistant selection screen: one shared PreferencesVoiceAssistantRepository is
 * handed to a selection manager, a selection data provider and a wakeword provider, and these feed
 * a lazily built VoiceAssistantSelectionViewModel. The activity observes the view model's
 * eventData and turns each Event into a dialog, a screen launch, the AlexaLogin flow or an
 * AlexaService start or stop. AlexaLogin is created in onCreate and resumed in onResume, so it
 * exists only after creation. The onboarding flag read from the intent goes both to the view model
 * and to the screen opened after a successful login.
 */
package com.britetix.moments.ui.moments.settings.voiceassistant

import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AlexaLoginResult
import com.britetix.moments.analytics.insights.firmwareupdate.FirmwareUpdateAvailableEnteredInsightEvent
import com.britetix.moments.headset.offlineassets.OfflineAssetsRepositoryImpl
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.ui.alexa.AlexaThingsActivity
import com.britetix.moments.ui.devicedetails.fwu.FwuRouter
import com.britetix.moments.ui.moments.home.HomeActivity
import com.britetix.moments.ui.moments.settings.voiceassistant.alexa.AlexaLogin
import com.britetix.moments.ui.moments.settings.voiceassistant.model.Event
import com.britetix.moments.ui.moments.settings.voiceassistant.model.SelectionState
import com.britetix.moments.ui.moments.settings.voiceassistant.wakeword.WakewordDataProvider
import com.britetix.moments.ui.moments.test.mapping.enforceExhaustive
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.voiceassistant.alexa.AlexaService
import com.britetix.moments.voiceassistant.alexa.PreferencesVoiceAssistantRepository
import com.britetix.moments.voiceassistant.baidu.BaiduApkChecker
import com.britetix.moments.voiceassistant.baidu.DeviceLanguageChecker

class VoiceAssistantSelectionActivity : BaseActivity() {

    /**
     * This one instance is shared by the manager and both providers; AlexaLogin in onCreate is
     * given a separate new instance.
     */
    private val preferencesVoiceAssistantRepository = PreferencesVoiceAssistantRepository()
    private val voiceAssistantSelectionManager = VoiceAssistantSelectionManager(
        voiceAssistantManager = HeadsetManager.getVoiceAssistantManager(),
        authorizationManager = Alexa.avsAuthorizationManager,
        apkChecker = BaiduApkChecker(),
        languageChecker = DeviceLanguageChecker(),
        preferencesVoiceAssistantRepository = preferencesVoiceAssistantRepository,
        context = this
    )

    private val voiceAssistantSelectionDataProvider = VoiceAssistantSelectionDataProvider(
        deviceProvider = HeadsetManager,
        voiceAssistantRepository = preferencesVoiceAssistantRepository,
        voiceAssistantSelectionManager = voiceAssistantSelectionManager,
        offlineAssetsRepository = OfflineAssetsRepositoryImpl()
    )

    private val wakewordDataProvider = WakewordDataProvider(
        voiceAssistantManager = HeadsetManager.getVoiceAssistantManager(),
        preferencesVoiceAssistantRepository = preferencesVoiceAssistantRepository,
        headsetManager = HeadsetManager
    )

    /**
     * Lazy, but first read by the init block below, so it is built while the activity is
     * constructed, after the property initializers above it.
     */
    override val viewModel: VoiceAssistantSelectionViewModel by lazy {
        VoiceAssistantSelectionViewModel(
            voiceAssistantSelectionDataProvider = voiceAssistantSelectionDataProvider,
            wakewordDataProvider = wakewordDataProvider,
            lifecycleOwner = this,
            speechBubbleFactory = SpeechBubbleFactory()
        )
    }

    /**
     * Assigned in onCreate; onResume and startAlexaLoginFlow rely on that having happened.
     */
    private lateinit var alexaLogin: AlexaLogin
    /**
     * Stays false until extractIntentData reads the intent extra.
     */
    private var isOnboarding: Boolean = false

    companion object {
        private const val BAIDU_APP_URL = "https://xiaodu.baidu.com/saiya/QRCodeDownloadApp/xiaodulanya.html"
        private const val EXTRA_IS_ONBOARDING = "EXTRA_IS_ONBOARDING"

        /**
         * The boolean stored here is read back under the same key by extractIntentData.
         */
        fun getIntent(context: Context, onboarding: Boolean) =
            Intent(context, VoiceAssistantSelectionActivity::class.java).apply {
                putExtra(EXTRA_IS_ONBOARDING, onboarding)
            }
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so every
        // provider already exists when this access creates the view model.
        observe(viewModel.eventData) { onEvent(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alexaLogin = AlexaLogin(
            PreferencesVoiceAssistantRepository(),
            HeadsetManager.getVoiceAssistantManager(),
            HeadsetManager,
            onResult = ::onAlexaLoginFlowResult,
            activityContext = this
        )
    }

    override fun onResume() {
        super.onResume()
        alexaLogin.resume()
    }

    private fun onEvent(event: Event?) {
        // Null events are ignored.
        event?.let {
            // Because the when is used as an expression, Kotlin requires it to list every Event
            // case, so adding an Event means adding a branch here.
            when (it) {
                Event.ShowFwuNeededDialog -> showFwuNeededDialog()
                Event.ShowAppInstallDialog -> showAppInstallDialog()
                Event.StartAlexaLoginFlow -> startAlexaLoginFlow()
                Event.CloseScreen -> closeScreen()
                Event.StartAlexaService -> startAlexaService()
                Event.StopAlexaService -> stopAlexaService()
                Event.OpenHomeScreen -> openHomeScreen()
                Event.RequestBaiduAppIstall -> openBaiduInstallPage()
            }.enforceExhaustive
        }
    }

    private fun startAlexaLoginFlow() {
        // Login starts only if RECORD_AUDIO is granted; a refusal leaves the screen unchanged.
        verifyPermissions(listOf(RECORD_AUDIO)) { permissionsVerified ->
            if (permissionsVerified) {
                alexaLogin.login()
            }
        }
    }

    private fun onAlexaLoginFlowResult(alexaLoginResult: AlexaLoginResult) {
        // Any result other than LOGGED_IN is ignored. On success the selection is first marked
        // Alexa.Enabled, and then the things-to-try screen opens with the same onboarding flag.
        if (alexaLoginResult == AlexaLoginResult.LOGGED_IN) {
            viewModel.onSelectedStateChange(SelectionState.Alexa.Enabled)
            openAlexaThingsToTryScreen(isOnboarding)
        }
    }

    private fun showAppInstallDialog() {
        // The positive button opens the install page, while the later button only dismisses the
        // dialog.
        DialogHelper.showMessageDialog(this,
            getString(R.string.va_pu_hdr_install_baidu),
            getString(R.string.va_pu_install_baidu_first),
            { openBaiduInstallPage() },
            { },
            getString(R.string.va_pu_btn_install),
            getString(R.string.va_pu_btn_later))
    }

    private fun showFwuNeededDialog() {
        // The update button starts firmware update, while the later button only dismisses the
        // dialog.
        DialogHelper.showMessageDialog(this,
            getString(R.string.va_pu_hdr_update_headset),
            getString(R.string.va_pu_update_hs_first),
            { openFwuActivity() },
            { },
            getString(R.string.va_pu_btn_update),
            getString(R.string.va_pu_btn_later))
    }

    private fun closeScreen() {
        finishActivity()
    }

    override fun extractIntentData(intent: Intent) {
        // A missing extra counts as not onboarding, and the value is also forwarded so the view
        // model can act on it.
        isOnboarding = intent.getBooleanExtra(EXTRA_IS_ONBOARDING, false)
        viewModel.setOnboarding(isOnboarding)
    }

    private fun openAlexaThingsToTryScreen(isOnboarding: Boolean) {
        launchActivity(AlexaThingsActivity.getIntent(this, isOnboarding))
    }

    private fun openHomeScreen() {
        launchActivity(HomeActivity.getIntent(this))
    }

    private fun openFwuActivity() {
        // The origin marks this firmware update as entered from the voice assistant screen.
        FwuRouter(HeadsetManager).launchFwu(this, FirmwareUpdateAvailableEnteredInsightEvent.Origin.VOICE_ASSISTANT)
    }

    private fun openBaiduInstallPage() {
        // This is the same page that RequestBaiduAppIstall opens directly and that the install
        // dialog's positive button opens.
        openUrl(BAIDU_APP_URL)
    }

    private fun startAlexaService() {
        // Start and stop are called on AlexaService itself with no context, so the activity holds
        // no handle to the service.
        AlexaService.start()
    }

    private fun stopAlexaService() {
        AlexaService.stop()
    }
}
