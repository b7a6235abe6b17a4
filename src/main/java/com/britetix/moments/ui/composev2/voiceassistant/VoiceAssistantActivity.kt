/*
 * Hosts the voice assistant setup screens in Compose and carries out the system-facing actions
 * they trigger: permissions, settings pages, store pages, web links and Alexa login and logout.
 * Login is a chain of checks run in a fixed order: microphone permission, then exact-alarm
 * permission, then starting Alexa. When a step sends the user to a system screen, the
 * resumedFromPermissionScreen flag is raised. The next onResume re-reads both permissions and
 * continues the chain from the first step still missing.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import android.Manifest
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import com.britetix.moments.R
import com.britetix.moments.alexalib.Alexa
import com.britetix.moments.alexalib.authorization.AlexaLoginResult
import com.britetix.moments.jabralib.headset.mycontrols.handler.MyControlsHandler
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.faq.FaqActivity
import com.britetix.moments.ui.mycontrols.MyControlsActivity
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.loge
import com.britetix.moments.ui.util.openPlayStorePageForApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceAssistantActivity : Hilt_VoiceAssistantActivity() {
    private lateinit var alarmManager: AlarmManager
    private lateinit var voiceAssistantUiEntryPoint: VoiceAssistantUiEntryPoint
    private var microphonePermission: Boolean = false
    /**
     * Below API 34 no exact-alarm grant is requested, so the flag starts true there and onCreate
     * and onResume keep it true.
     */
    private var alarmPermission: Boolean = isAndroidBelow34()
    /**
     * Set before leaving for a permission or settings screen so the next onResume continues the
     * login chain; cleared once that continuation runs or the user cancels.
     */
    private var resumedFromPermissionScreen: Boolean = false

    private val voiceAssistantActivityViewModel: VoiceAssistantActivityViewModel by viewModels()

    companion object {
        const val UI_ENTRY_POINT = "UI_ENTRY_POINT"
        const val ALEXA_APP_URL = "com.amazon.dee.app"

        // The entry point travels as a Serializable enum extra, which extractIntentData reads back
        // under the same key.
        fun getIntent(context: Context, voiceAssistantUiEntryPoint: VoiceAssistantUiEntryPoint, popOnDisconnect: Boolean): Intent {
            return Intent(context, VoiceAssistantActivity::class.java).apply {
                putExtra(UI_ENTRY_POINT, voiceAssistantUiEntryPoint)
                putExtra("POP_ON_DISCONNECT", popOnDisconnect)
            }
        }

        // Each constant starts with isSingleChapter false; the property is a var, so any change is
        // shared by every use of that constant.
        enum class VoiceAssistantUiEntryPoint(var isSingleChapter: Boolean = false) {
            ONBOARDING,
            WIDGET,
            SETTINGS,
            DISCOVER,
            MY_CONTROLS
        }
    }

    override fun extractIntentData(intent: Intent) {
        // Requires the intent to carry UI_ENTRY_POINT; a missing extra makes the cast to the
        // non-null enum throw.
        voiceAssistantUiEntryPoint = intent.extras?.getSerializable(UI_ENTRY_POINT) as VoiceAssistantUiEntryPoint
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val recordAudioPermissionResult =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        microphonePermission = recordAudioPermissionResult == PackageManager.PERMISSION_GRANTED
        // Exact alarms are checked through AlarmManager only from API 34; below that the
        // permission counts as granted.
        alarmPermission = isAndroidBelow34() || alarmManager.canScheduleExactAlarms()

        // Registers onAlexaLoginResult to receive the outcome of the Alexa authorization flow
        // started later.
        Alexa.avsAuthorizationManager.createRequestContext(this, ::onAlexaLoginResult)

        setContent {
            SoundPlusTheme {
                val navController = rememberNavController()

                VoiceAssistantNavigation(
                    navController = navController,
                    popOnDisconnect = popOnDisconnect,
                    onCloseScreen = {
                        closeScreen()
                    },
                    openLoginAlexaScreen = ::openAlexaAMASettingsPage,
                    openAMAGooglePlayStore = ::openAlexaAMAGoogleStorePage,
                    onOpenMyControlsActivity = ::openMyControlsActivity,
                    onOpenFaqBistoFlow = ::openBistoFaqInstructionsPage,
                    onOpenSettings = ::openPhoneAppSettings,
                    onShowFullScreenIntentNotificationPopup = ::showExactAlarmPermissionPopup,
                    onStartAlexaFlow = ::startAlexaLoginFlow,
                    onOpenGoogleAssistantBistoActivationDeeplink = ::openGoogleAssistantBistoActivationDeeplink,
                    onLogoClicked = { logoutOfAlexa() },
                    openFAQScreen = ::openFAQScreen
                )
            }
        }
    }

    /**
     * Permissions are re-read here because the user may have changed them on a settings screen
     * while this activity was paused.
     */
    override fun onResume() {
        super.onResume()
        val recordAudioPermissionResult =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        microphonePermission = recordAudioPermissionResult == PackageManager.PERMISSION_GRANTED
        alarmPermission = isAndroidBelow34() || alarmManager.canScheduleExactAlarms()
        voiceAssistantActivityViewModel.resumeAlexa()
        checkPermissionOnResume()
    }

    /**
     * Runs the same ordered checks as startAlexaLoginFlow, but only once per return from a
     * permission screen, because the flag is cleared first.
     */
    private fun checkPermissionOnResume() {
        if (resumedFromPermissionScreen) {
            resumedFromPermissionScreen = false
            if (!microphonePermission) {
                manageMicrophonePermission()
            } else if (!alarmPermission) {
                showExactAlarmPermissionPopup()
            } else if (!voiceAssistantActivityViewModel.isAlexaLoggedIn) {
                voiceAssistantActivityViewModel.startAlexa()
            }
        }
    }

    private fun isAndroidBelow34(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    private fun logoutOfAlexa() {
        DialogHelper.showMessageDialog(
            context = this,
            R.string.va_alexa_popup_logout_hdr,
            R.string.va_alexa_popup_logout_txt,
            okAction = { logoutOfAlexaConfirmed() },
            cancelAction = { noOp() },
            R.string.va_alexa_popup_logout_btn,
            R.string.common_cancel_btn
        )
    }

    private fun logoutOfAlexaConfirmed() {
         voiceAssistantActivityViewModel.logoutOfAlexa()
    }

    /**
     * The attempt counter lives in the view model; while it is below 2 the system prompt is shown.
     * Example: attempts 0 asks and stores 1, attempts 1 asks and stores 2, and attempts 2 shows
     * the dialog pointing to app settings instead.
     */
    private fun manageMicrophonePermission() {
        val microphonePermissionAttemptsClone =
            voiceAssistantActivityViewModel.getMicrophonePermissionAttempts()

        if (!microphonePermission && voiceAssistantActivityViewModel.getMicrophonePermissionAttempts() < 2) {
            voiceAssistantActivityViewModel.setMicrophonePermissionAttempts(microphonePermissionAttemptsClone + 1)

            verifyPermissions(listOf(Manifest.permission.RECORD_AUDIO)) { allGranted ->
                onMicrophonePermissionResult(microphonePermissionAttemptsClone, allGranted)
            }
        } else {
            DialogHelper.showMessageDialog(
                context = this,
                title = R.string.microphone_access_required_dialog_title,
                msg = R.string.NSMicrophoneUsageDescription,
                okAction = { openAppSettingsAndResume() },
                cancelAction = { clearPermissionResume() },
                positiveButtonText = R.string.ss_location_btn_settings,
                R.string.common_cancel_btn
            )
        }
    }

    private fun openAlexaAMAGoogleStorePage() {
        openPlayStorePageForApp(this, ALEXA_APP_URL)
    }

    /**
     * The serial number is inserted as the device id of the accessory settings web page.
     */
    private fun openAlexaAMASettingsPage(serialNumber: String) {
        val amaUrl = "https://alexa.amazon.com/?fragment=v2/accessory-settings/gateway?deviceid=$serialNumber"
        openUrl(amaUrl)
    }

    /**
     * A null URL only logs an error, so nothing opens.
     */
    private fun openBistoFaqInstructionsPage(bistoFaqUrl: String?) {
        if (bistoFaqUrl != null) {
            openUrl(bistoFaqUrl)
        } else {
            loge("Bisto FAQ URL is null. Please be sure you added it to ResourcesUrlRepository class for the device.")
        }
    }

    /**
     * A null search word is replaced by an empty one before building the FAQ intent.
     */
    private fun openFAQScreen(initialSearchWord: String?) {
        startActivity(
            FaqActivity.getIntent(
                this,
                true,
                initialSearchWord ?: ""
            )
        )
    }

    private fun openGoogleAssistantBistoActivationDeeplink() {
        // If no installed app handles the deeplink, startActivity throws ActivityNotFoundException
        // and the assistant app's store page is opened instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("googleapp://deeplink/?data=EjsKBgiPkLSPARIDCL8FGhISEAgJEgzqxZ2_BgbC2JvpBgAiGAoWaHR0cHM6Ly93d3cuZ29vZ2xlLmNvbQ"))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            loge("Failed to open Google Assistant Bisto activation deeplink")
            openPlayStorePageForApp(this, "com.google.android.apps.googleassistant")
        }
    }

    private fun openMyControlsActivity() {
        startActivity(
            MyControlsActivity.getIntent(
                this,
                MyControlsHandler.Context.Media
            )
        )
    }

    private fun openPhoneAppSettings() {
        val intent = Intent()
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Points the details screen at this app's own package.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    /**
     * The attempts value is the count before this request. If the microphone is granted but the
     * alarm permission is missing, the flag is left as it is, so checkPermissionOnResume can move
     * on to the alarm popup when it next runs.
     */
    private fun onMicrophonePermissionResult(
        microphonePermissionAttemptsClone: Int,
        microphoneGranted: Boolean
    ) {
        if (microphoneGranted && alarmPermission) {
            resumedFromPermissionScreen = false
            voiceAssistantActivityViewModel.startAlexa()
        } else if (!microphoneGranted && microphonePermissionAttemptsClone < 2) {
            resumedFromPermissionScreen = false
        }
    }

    private fun showExactAlarmPermissionPopup() {
        // Below API 34 there is no exact-alarm screen to send the user to.
        if (isAndroidBelow34()) {
            return
        }

        val func = { openAlarmSettings() }
        DialogHelper.showMessageDialog(
            context = this,
            R.string.va_popup_alexa_alarm_permission_hdr,
            R.string.va_popup_alexa_alarm_permission_txt,
            okAction = func,
            cancelAction = { noOpCancel() },
            R.string.ss_location_btn_settings,
            R.string.common_cancel_btn
        )
    }

    /**
     * Entry point of the login chain. Only the microphone branch raises the resume flag here; the
     * alarm branch raises it inside openAlarmSettings once the user accepts the popup.
     */
    private fun startAlexaLoginFlow() {
        if (!microphonePermission) {
            resumedFromPermissionScreen = true
            manageMicrophonePermission()
        } else if (!alarmPermission) {
            showExactAlarmPermissionPopup()
        } else {
            voiceAssistantActivityViewModel.startAlexa()
        }
    }

    private fun openAlarmSettings() {
        resumedFromPermissionScreen = true
        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
        startActivity(intent)
    }

    private fun clearPermissionResume() {
         resumedFromPermissionScreen = false
    }

    private fun openAppSettingsAndResume() {
        openPhoneAppSettings()
        // The flag is set right after starting the settings screen; it is read in the following
        // onResume.
        resumedFromPermissionScreen = true
    }

    /**
     * The login result is not inspected; Alexa is enabled on the IO dispatcher whatever the
     * outcome.
     */
    private fun onAlexaLoginResult(loginResult: AlexaLoginResult) {
        CoroutineScope(Dispatchers.IO).launch {
            voiceAssistantActivityViewModel.enableAlexa()
        }
    }

    /**
     * Cancel actions only let the dialog close.
     */
    private fun noOp() {}

    private fun noOpCancel() {}
}
