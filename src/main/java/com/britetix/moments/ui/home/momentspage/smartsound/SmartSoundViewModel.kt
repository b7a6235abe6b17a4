/*
 * Turns SmartSound state from SmartSoundDataProvider into observable fields for the
 * view_smart_sound layout, and passes user actions back to the provider or to a Listener. The init
 * block registers observers for screen state, errors and, behind a logging toggle, detected
 * scenes. Each screen state rewrites banner and page visibility, the moment icon, the background
 * and the texts. A banner click runs on the main dispatcher and checks the firmware prompt, then
 * the microphone prompt, and only then toggles SmartSound. Private extensions at the end build the
 * debug text for detected scenes.
 */
package com.britetix.moments.ui.home.momentspage.smartsound

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.smartsound.Origin
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.definition.isSmartSoundSupported
import com.britetix.moments.jabralib.headset.features.enforceExhaustive
import com.britetix.moments.smartsound.SmartSoundTuningParameters
import com.britetix.moments.smartsound.scenetomoment.MomentMapperResult
import com.britetix.moments.smartsound.scenetomoment.SceneToMomentMapping
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.toast
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no SmartSound state of its own; every field is set from provider callbacks or user clicks,
 * and page visibility doubles as the current on/off state when toggling.
 */
class SmartSoundViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    private val dataProvider: SmartSoundDataProvider,
    private val deviceProvider: DeviceProvider,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * Screen-level actions the view model delegates; the microphone prompt gets two lambdas, and
     * the implementer calls the one matching the user's choice.
     */
    interface Listener {
        fun promptUserAboutMicrophoneAccess(accessGrantedPressed: () -> Unit, accessDeniedPressed: () -> Unit)
        fun promptUserAboutFirmwareUpdate()
        fun openSmartSoundDescriptionScreen()
        fun openSmartSoundSettingsScreen()
        fun openSmartSoundFeedbackScreen()
        fun notifyUserOfSmartSoundError()
    }

    val showSmartSoundBanner = ObservableBoolean()

    val showSmartSoundPage = ObservableBoolean()

    /**
     * Read once when the view model is built, so a later toggle change is not reflected here.
     */
    val showDetectedScenes = FeatureToggles.Logging.logMomentDetector()

    val showFeedbackOption = AppInfo.isDevBuild()

    val showSettingsOption = FeatureToggles.UiFeatures.isSmartSoundSettingsEnabled()

    val showMomentIcon = ObservableBoolean()

    val momentIcon = ObservableField<Drawable?>()

    /**
     * Starts with the default background so the page has an image before any state arrives.
     */
    val momentBackground = ObservableField<Drawable?>(resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound))

    val smartSoundAnalysing = ObservableBoolean()

    val titleText = ObservableField<String?>()

    val descriptionText = ObservableField<String?>()

    val detectedScenesText = ObservableField<String?>()

    init {
        observe(dataProvider.smartSoundScreenState) { screenState ->
            when (screenState) {
                SmartSoundScreenState.Unsupported -> {
                    // The device may be null, so a null definition goes to isSmartSoundSupported,
                    // which is called on a nullable receiver.
                    val connectedDevice = deviceProvider.connectedDevice
                    val connectedFwVersion = connectedDevice?.definition
                    // Supported hardware keeps the banner visible so the user can turn SmartSound
                    // on; otherwise both banner and page are hidden.
                    if (connectedFwVersion.isSmartSoundSupported()) {
                        showSmartSoundBanner.set(true)
                        smartSoundAnalysing.set(false)
                        showSmartSoundPage.set(false)
                    } else {
                        showSmartSoundBanner.set(false)
                        showSmartSoundPage.set(false)
                    }
                }
                SmartSoundScreenState.Initializing -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(true)
                    smartSoundAnalysing.set(true)
                    showMomentIcon.set(false)
                    momentIcon.set(null)
                    momentBackground.set(resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound))
                    titleText.set(resourceProvider.getString(R.string.smartsound_screen_analysing_title))
                    descriptionText.set(resourceProvider.getString(R.string.smartsound_screen_analysing_description))
                }
                is SmartSoundScreenState.Analyzing -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(true)
                    smartSoundAnalysing.set(true)
                    showMomentIcon.set(screenState.lastDetectedMoment != null)
                    momentIcon.set(resourceProvider.getDrawable(screenState.lastDetectedMoment?.iconKey))
                    momentBackground.set(
                        resourceProvider.getDrawable(screenState.lastDetectedMoment?.backgroundImageKey)
                            ?: resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound)
                    )
                    // titleTextOrKey may be a resource key or literal text: the key lookup is
                    // tried first, and the raw value is used if the lookup yields null.
                    titleText.set(
                        resourceProvider.getStringOrNull(screenState.lastDetectedMoment?.titleTextOrKey)
                            ?: screenState.lastDetectedMoment?.titleTextOrKey
                    )
                    descriptionText.set(
                        resourceProvider.getStringOrNull(screenState.lastDetectedMoment?.descriptionTextOrKey)
                            ?: screenState.lastDetectedMoment?.descriptionTextOrKey
                    )
                }
                is SmartSoundScreenState.MomentDetected -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(true)
                    smartSoundAnalysing.set(false)
                    showMomentIcon.set(true)
                    momentIcon.set(resourceProvider.getDrawable(screenState.moment.iconKey))
                    momentBackground.set(
                        resourceProvider.getDrawable(screenState.moment.backgroundImageKey)
                            ?: resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound)
                    )
                    titleText.set(
                        resourceProvider.getStringOrNull(screenState.moment.titleTextOrKey)
                            ?: screenState.moment.titleTextOrKey
                    )
                    descriptionText.set(
                        resourceProvider.getStringOrNull(screenState.moment.descriptionTextOrKey)
                            ?: screenState.moment.descriptionTextOrKey
                    )
                }
                // Only visibility changes; icon, background and texts keep whatever the previous
                // state set.
                SmartSoundScreenState.Stopped -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(false)
                }
                // A null state changes nothing.
                null -> {}
            }.enforceExhaustive
        }
        observe(dataProvider.smartSoundErrorLiveData) {
            // Only true triggers the error notice; false or null is ignored.
            if (it == true) {
                listener.notifyUserOfSmartSoundError()
            }
        }
        // The scene observer is registered only if the toggle is on when the view model is built.
        if (FeatureToggles.Logging.logMomentDetector()) {
            observe(dataProvider.smartSoundSceneLiveData) { detectedScenes ->
                if (detectedScenes != null) {
                    // Results are grouped in threes and the groups reversed, so with seven results
                    // [a..g] the lone group [g] prints first, then [d,e,f], then [a,b,c];
                    // loudness, scene and activity come from each group's first result.
                    detectedScenesText.set(
                        detectedScenes.chunked(3).reversed().joinToString(separator = "\n") { scene ->
                            "${scene.joinToString(separator = " | ") { it.toShortDebugString() }}\n" +
                                "Loudness: ${(scene.firstOrNull()?.loudnessMean ?: 0f).format(3)} - " +
                                "Scene: ${scene.firstOrNull()?.scene ?: "Unknown"}\n" +
                                "Activity: ${scene.firstOrNull()?.sceneFilterDebugInfo}\n"
                        }
                    )
                }
            }
        }
    }

    override val bindingLayoutRes: Int = R.layout.view_smart_sound

    /**
     * Firmware takes priority over the microphone prompt; only when neither is needed does the
     * click toggle SmartSound.
     */
    fun onSmartSoundBarClicked() {
        CoroutineScope(Dispatchers.Main).launch {
            when {
                dataProvider.shouldShowFirmwareUpdatePrompt() -> {
                    listener.promptUserAboutFirmwareUpdate()
                }
                dataProvider.shouldShowMicrophoneAccessPermissionPrompt() -> {
                    // Granting records access, activates SmartSound and logs it; denying keeps the
                    // banner but hides the page.
                    listener.promptUserAboutMicrophoneAccess(
                        accessGrantedPressed = {
                            dataProvider.onMicrophoneAccessGranted()
                            dataProvider.setSmartSoundActive(true)
                            Analytics.logSmartSoundActivated(Origin.SMART_SOUND_BANNER)
                        },
                        accessDeniedPressed = {
                            showSmartSoundBanner.set(true)
                            showSmartSoundPage.set(false)
                        }
                    )
                }
                else -> {
                    // Page visibility stands in for the active state: a hidden page means the
                    // click activates, a shown one means it deactivates.
                    if (!showSmartSoundPage.get()) {
                        Analytics.logSmartSoundActivated(Origin.SMART_SOUND_BANNER)
                    } else {
                        Analytics.logSmartSoundDeactivated(Origin.SMART_SOUND_BANNER)
                    }
                    // With the page hidden, get() is false, so setSmartSoundActive(true) is
                    // called.
                    dataProvider.setSmartSoundActive(!showSmartSoundPage.get())
                }
            }
        }
    }

    fun onSmartSoundDescriptionClicked() {
        listener.openSmartSoundDescriptionScreen()
    }

    fun onSmartSoundFeedbackClicked() {
        listener.openSmartSoundFeedbackScreen()
    }

    fun onSmartSoundSettingsClicked() {
        listener.openSmartSoundSettingsScreen()
    }

    /**
     * Only on CI builds with moment-detector logging does this toast the log location.
     */
    override fun onStart() {
        super.onStart()
        if (FeatureToggles.Logging.logMomentDetector() && AppInfo.isCiBuild()) {
            // On CI builds, show where the SmartSound logs are written
            MomentsApp.context.getExternalFilesDir(null)?.absolutePath?.let {
                toast(
                    "SmartSound logs recorded to " + SmartSoundTuningParameters.getLogFilePath(
                        root = it,
                        fileName = ""
                    ),
                    longToast = false
                )
            }
        }
    }
}

/**
 * Fixed decimals via a format pattern, e.g. 0.12345f with digits 3 gives "0.123".
 */
private fun Float.format(digits: Int) = "%.${digits}f".format(this)

/**
 * Truncates to a whole percent and pads single digits with a space for alignment: 0.07 gives "
 * 7%", 0.456 gives "45%", 1.0 gives "100%".
 */
private fun Float.asPercentage() = (this * 100).toInt().let { value -> "${if (value < 10) " " else ""}${value}%" }

/**
 * Pairs a short label for each of the four moments with the confidence, e.g. COMMUTE at 0.83
 * becomes "Commute 83%".
 */
private fun MomentMapperResult.toShortDebugString() =
    "${
        when (moment) {
            SceneToMomentMapping.Moment.NONE -> "None"
            SceneToMomentMapping.Moment.COMMUTE -> "Commute"
            SceneToMomentMapping.Moment.IN_PUBLIC -> "Public"
            SceneToMomentMapping.Moment.IN_PRIVATE -> "Private"
        }
    } ${confidence.asPercentage()}"
