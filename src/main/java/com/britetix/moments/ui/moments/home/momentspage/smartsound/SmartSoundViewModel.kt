/*
 * Turns SmartSound screen states from the data provider into observable flags, drawables and
 * strings for a data-bound layout, and passes banner, description and feedback taps on to the
 * listener. The states arrive through the observer set up in init, and each branch sets only the
 * bindings it needs. The Stopped and Unsupported branches leave the texts and icons as they were
 * last set. When the moment-detector logging toggle is on, a second observer formats raw scene
 * results into debug text, and onStart reports the log path. Banner taps check the firmware
 * prompt, then the microphone prompt, and only then toggle SmartSound.
 */
package com.britetix.moments.ui.moments.home.momentspage.smartsound

import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.insights.smartsound.Origin
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.audeeringlib.SmartSoundTuningParameters
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.devices.tor.TorHeadset
import com.britetix.moments.smartsound.MomentMapperResult
import com.britetix.moments.smartsound.SceneToMomentMapping
import com.britetix.moments.ui.moments.test.mapping.enforceExhaustive
import com.britetix.moments.ui.moments.utils.LifecycleViewModel
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.moments.utils.toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartSoundViewModel(
    lifecycleOwner: LifecycleOwner,
    private val resourceProvider: ResourceProvider,
    private val dataProvider: SmartSoundDataProvider,
    private val deviceProvider: DeviceProvider,
    private val listener: Listener
) : LifecycleViewModel(lifecycleOwner) {

    val showSmartSoundBanner = ObservableBoolean()
    val showSmartSoundPage = ObservableBoolean()
    val showMomentIcon = ObservableBoolean()
    val smartSoundAnalysing = ObservableBoolean()
    val momentIcon = ObservableField<Drawable>()
    /**
     * Starts on the generic SmartSound background, which is also the fallback whenever a moment's
     * background key yields no drawable.
     */
    val momentBackground = ObservableField<Drawable>(resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound))
    val titleText = ObservableField<String>()
    val descriptionText = ObservableField<String>()
    val detectedScenesText = ObservableField<String>()
    /**
     * Read once when the view model is built, while init and onStart query the toggle again on
     * their own.
     */
    val showDetectedScenes = FeatureToggles.Logging.logMomentDetector()
    val showFeedbackOption = AppInfo.isDevBuild()

    init {
        observe(dataProvider.smartSoundScreenState) { screenState ->
            when (screenState) {
                is SmartSoundScreenState.Analyzing -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(true)
                    smartSoundAnalysing.set(true)
                    // On the first analysis pass there may be no earlier moment, so the icon is
                    // hidden and null keys are passed to the lookups below.
                    showMomentIcon.set(screenState.lastDetectedMoment != null)
                    momentIcon.set(resourceProvider.getDrawable(screenState.lastDetectedMoment?.iconKey))
                    momentBackground.set(resourceProvider.getDrawable(screenState.lastDetectedMoment?.backgroundImageKey) ?: resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound))
                    // The value is first tried as a string resource key; if that lookup yields
                    // null, the value itself is shown as literal text.
                    titleText.set(resourceProvider.getStringOrNull(screenState.lastDetectedMoment?.titleTextOrKey) ?: screenState.lastDetectedMoment?.titleTextOrKey)
                    descriptionText.set(resourceProvider.getStringOrNull(screenState.lastDetectedMoment?.descriptionTextOrKey) ?: screenState.lastDetectedMoment?.descriptionTextOrKey)
                }
                is SmartSoundScreenState.MomentDetected -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(true)
                    // A detected moment always has an icon and ends the analysing spinner.
                    smartSoundAnalysing.set(false)
                    showMomentIcon.set(true)
                    momentIcon.set(resourceProvider.getDrawable(screenState.moment.iconKey))
                    momentBackground.set(resourceProvider.getDrawable(screenState.moment.backgroundImageKey) ?: resourceProvider.getDrawable(R.drawable.mom_bg_smart_sound))
                    titleText.set(resourceProvider.getStringOrNull(screenState.moment.titleTextOrKey) ?: screenState.moment.titleTextOrKey)
                    descriptionText.set(resourceProvider.getStringOrNull(screenState.moment.descriptionTextOrKey) ?: screenState.moment.descriptionTextOrKey)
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
                // Only the page visibility changes here, so the title, icon and background keep
                // their last values for when the page is shown again.
                SmartSoundScreenState.Stopped -> {
                    showSmartSoundBanner.set(true)
                    showSmartSoundPage.set(false)
                }
                SmartSoundScreenState.Unsupported -> {
                    // With a TorHeadset connected, the banner stays visible and analysing is
                    // cleared; with any other device, both banner and page are hidden and the
                    // analysing flag is left untouched.
                    if (deviceProvider.connectedDevice is TorHeadset) {
                        showSmartSoundBanner.set(true)
                        smartSoundAnalysing.set(false)
                        showSmartSoundPage.set(false)
                    } else {
                        showSmartSoundBanner.set(false)
                        showSmartSoundPage.set(false)
                    }
                }
                // No state has been emitted yet, so the bindings keep their current values.
                null -> { }
            }.enforceExhaustive
        }

        if (FeatureToggles.Logging.logMomentDetector()) {
            // Debug overview of detected scenes, newest group of three first
            observe(dataProvider.smartSoundSceneLiveData) {
                it?.let {
                    // Seven results, for example, chunk into [r0,r1,r2], [r3,r4,r5] and [r6], and
                    // are printed as r6, then r3..r5, then r0..r2. Each group becomes one line of
                    // short strings joined by " | ", followed by the loudness and scene taken from
                    // the group's first result.
                    val formattedScenes = it.chunked(3).reversed().joinToString("\n") { result ->
                        val moment = result.firstOrNull()?.scene ?: "Unknown"
                        val loudness = result.firstOrNull()?.loudnessMean ?: 0f
                        "${result.joinToString(" | ") { frames -> toShortDebugString(frames) }}\nloudness: ${format(loudness, 3)} - scene: $moment\n"
                    }
                    detectedScenesText.set(formattedScenes)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (FeatureToggles.Logging.logMomentDetector()) {
            val externalStorageDir = Environment.getExternalStorageDirectory().toString()
            // The log path is built from the external storage root with an empty second argument
            // and shown as a toast.
            toast("SmartSound logs recorded to ${SmartSoundTuningParameters.getLogFilePath(externalStorageDir,"")}", true)

        }
    }

    fun onSmartSoundBarClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The checks run in order: a pending firmware update wins over the microphone prompt, and
        // SmartSound is toggled only when neither prompt applies.
        CoroutineScope(Dispatchers.Main).launch {
            if (dataProvider.shouldShowFirmwareUpdatePrompt()) {
                listener.promptUserAboutFirmwareUpdate()
            } else if (dataProvider.shouldShowMicrophoneAccessPermissionPrompt()) {
                // If access is granted, the grant is recorded before SmartSound is activated and
                // logged. If it is denied, only the local bindings are reset and the provider is
                // not called.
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
            } else {
                // The page visibility stands in for the current active state: if the page is
                // hidden, the tap logs an activation and passes true below; if it is shown, it
                // logs a deactivation and passes false.
                if (!showSmartSoundPage.get()) {
                    Analytics.logSmartSoundActivated(Origin.SMART_SOUND_BANNER)
                } else {
                    Analytics.logSmartSoundDeactivated(Origin.SMART_SOUND_BANNER)
                }
                dataProvider.setSmartSoundActive(!showSmartSoundPage.get())
            }
        }
    }

    fun onSmartSoundDescriptionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.openSmartSoundDescriptionScreen()
    }

    fun onSmartSoundFeedbackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener.openSmartSoundFeedbackScreen()
    }

    /**
     * Because this when is used as a value over the enum, every Moment needs a branch. The output
     * reads like "Public | <scene> | 85% | 0.42".
     */
    private fun toLongDebugString(result: MomentMapperResult): String {
        val moment = when (result.moment) {
            SceneToMomentMapping.Moment.NONE -> "None"
            SceneToMomentMapping.Moment.COMMUTE -> "Commute"
            SceneToMomentMapping.Moment.IN_PUBLIC -> "Public"
            SceneToMomentMapping.Moment.IN_PRIVATE -> "Private"
        }
        return "$moment | ${result.scene} | ${asPercentage(result.confidence)} | ${format(result.loudnessMean, 2)}"
    }

    /**
     * A compact form such as "Commute 85%", used in the per-group lines of the debug text.
     */
    private fun toShortDebugString(result: MomentMapperResult): String {
        val moment = when (result.moment) {
            SceneToMomentMapping.Moment.NONE -> "None"
            SceneToMomentMapping.Moment.COMMUTE -> "Commute"
            SceneToMomentMapping.Moment.IN_PUBLIC -> "Public"
            SceneToMomentMapping.Moment.IN_PRIVATE -> "Private"
        }
        return "$moment ${asPercentage(result.confidence)}"
    }

    private fun format(value: Float, digits: Int): String {
        // String.format without a locale uses the device's default locale, so format(0.4567f, 3)
        // gives "0.457" or "0,457" depending on the locale.
        return String.format("%.${digits}f", value)
    }

    private fun asPercentage(value: Float): String {
        // toInt truncates, so 0.079 becomes 7 and then " 7%". The leading space pads single-digit
        // values so the columns line up, and 0.999 shows as "99%".
        val intValue = (value * 100).toInt()
        val prefix = if (intValue < 10) " " else ""
        return "$prefix${intValue}%"
    }

    /**
     * Implemented by the hosting screen. The microphone prompt hands back two callbacks so that
     * this view model decides what each answer does.
     */
    interface Listener {
        fun openSmartSoundDescriptionScreen()
        fun openSmartSoundFeedbackScreen()
        fun promptUserAboutFirmwareUpdate()
        fun promptUserAboutMicrophoneAccess(accessGrantedPressed: () -> Unit, accessDeniedPressed: () -> Unit)
    }

    /**
     * The layout that binds to the observable fields above.
     */
    override val bindingLayoutRes = R.layout.view_smart_sound
}
