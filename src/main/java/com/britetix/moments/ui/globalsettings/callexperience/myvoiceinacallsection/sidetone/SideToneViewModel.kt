/*
 * Binds a headset's side tone setting to data-binding observables and sends user changes back to
 * the headset. Each SideToneLiveData emission goes through setSideTone, which fills the
 * observables and caches the SideTone. The toggle and seek bar callbacks read that cached value,
 * copy it with the new field and send it through updateSideTone in a coroutine on the given
 * dispatcher. A separate path combines in-call state with ambience mode change events to choose
 * between the info text and the level control. Until the first emission sets sideTone, both
 * callbacks do nothing.
 */
package com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone

import android.content.Context
import android.telephony.TelephonyManager

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.HeadsetManager
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.features.RangeUtils
import com.britetix.moments.jabralib.headset.features.SideTone
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.features.SideToneLiveData
import com.britetix.moments.jabralib.usecases.UpdateSideToneUseCase
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.EventThrottler
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableBoolean
import com.britetix.moments.ui.util.observables.SmartObservableInt
import com.britetix.moments.ui.util.safeLet
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SideToneViewModel(
    lifecycleOwner: LifecycleOwner,
    private val uiMode: UiMode,
    sideToneLiveData: SideToneLiveData,
    private val updateSideTone: UpdateSideToneUseCase,
    val listener: Listener,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : LifecycleViewModel(lifecycleOwner) {

    /**
     * PANEL and SCREEN inflate different layouts. uiMode also decides whether the in-call panel
     * analytics event is logged.
     */
    override val bindingLayoutRes: Int
        get() = when (uiMode) {
            UiMode.PANEL -> R.layout.view_side_tone_panel
            UiMode.SCREEN -> R.layout.view_side_tone
        }

    private var sideTone: SideTone? = null

    /**
     * The safe cast gives null if the service is not a TelephonyManager. InCallLiveData is built
     * with that value either way.
     */
    private val telephonyManager = MomentsApp.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    val showInfoText = ObservableBoolean()
    private val inCallLiveData = InCallLiveData(telephonyManager)

    val ambienceModeChangeEventLiveData = AmbienceModeChangeEventLiveData(HeadsetManager.deviceProvider)

    val featureSupported = ObservableBoolean()
    /**
     * Nothing is sent while no SideTone is cached or when it is unsupported. Only the enabled
     * field changes, and every other field is taken from the cached value.
     */
    val sideToneEnabled = SmartObservableBoolean { enabled ->
        sideTone?.let { sideTone ->
            if (!sideTone.supported) return@let

            CoroutineScope(dispatcher).launch {
                updateSideTone.invoke(sideTone.copy(enabled = enabled))
                if (uiMode == UiMode.PANEL) {
                    Analytics.logInCallPanelUsed("sideTone.enabled")
                }
                logFeatureUsed()
            }
        }
    }
    val sideToneDescription = ObservableField<String>()
    val showSideToneLevel = ObservableBoolean()

    /**
     * Holds Int.MAX_VALUE until setSideTone supplies the headset's real step count. The seek bar
     * callback uses this value to turn its index into a percentage.
     */
    val sideToneLevelSteps = SmartObservableInt(Int.MAX_VALUE)
    private val sideToneLevelThrottler = EventThrottler()
    /**
     * Events are passed through sideToneLevelThrottler. The seek bar value is treated as a step
     * index and compared with the index of the headset's current level. For example, if the bar
     * sits at index 3 and the cached percentage also maps to index 3, nothing is sent.
     */
    val sideToneLevelProgress: ObservableInt = SmartObservableInt { seekBarPercentage ->
        sideToneLevelThrottler.throttleEvent {
            sideTone?.let { sideTone ->
                val progress = RangeUtils.indexOfRangeToPercentage(seekBarPercentage, sideToneLevelSteps.get())

                // A missing level or step count is treated as 0 when computing the current index.
                val sideToneLevelPercentage = sideTone.levelPercentage ?: 0
                val levelToIndexOfRange =
                    RangeUtils.percentageToIndexOfARange(sideToneLevelPercentage, sideTone.levelSteps ?: 0)
                // Only update the headset when the selected step differs from its current level
                if (seekBarPercentage != levelToIndexOfRange) {
                    CoroutineScope(dispatcher).launch {
                        updateSideTone.invoke(sideTone.copy(levelPercentage = progress, levelSteps = sideTone.levelSteps))
                        if (uiMode == UiMode.PANEL) {
                            Analytics.logInCallPanelUsed("sideTone.levelPercentage")
                        }
                        logFeatureUsed()
                    }
                }
            }
        }
    }

    init {
        observe(sideToneLiveData) { setSideTone(it) }
        // The ambience-mode observer is registered inside the in-call observer; each in-call
        // emission replaces the previous one.
        observe(inCallLiveData) { inCall ->
            ambienceModeChangeEventLiveData.removeObservers(lifecycleOwner)
            // Observers from the previous in-call emission are removed first, so only one ambience
            // observer is active and it sees the latest inCall value.
            observe(ambienceModeChangeEventLiveData) { changeEvent ->
                CoroutineScope(dispatcher).launch {
                    // A null connected device makes in-call support false and the ambience mode
                    // null, so the level visibility falls back to the side tone state.
                    val connectedDevice = HeadsetManager.deviceProvider.connectedDevice
                    val isAmbienceModeSupportInCallOnHeadset =
                        connectedDevice?.featureSupportHandler?.isAmbienceModeInCallSupported()?.successOrNull()
                    // A null or unsuccessful support query counts as unsupported.
                    val ambienceModeSupportedInCall = (isAmbienceModeSupportInCallOnHeadset == true)

                    if (inCall == true && !ambienceModeSupportedInCall) {
                        val ambienceMode = connectedDevice
                            ?.ambienceModeFeatureHandler
                            ?.getAmbienceModeTypeFromHeadset()

                        // The level control is hidden only during a call, on a headset without
                        // in-call ambience support, with HearThrough active.
                        if (ambienceMode == AmbienceMode.Settings.HEARTHROUGH) {
                            showInfoText.set(true)
                            showSideToneLevel.set(false)

                            // The feedback component is requested only for MODE change events, not
                            // for other event types.
                            if (changeEvent == AmbienceMode.ChangeEvent.MODE) {
                                listener.showFeedbackComponent()
                            }
                        } else {
                            showInfoText.set(false)
                            showSideToneLevel.set(sideTone?.enabled == true && sideTone?.levelPercentage != null)
                        }
                    } else {
                        showInfoText.set(false)
                        showSideToneLevel.set(sideTone?.enabled == true && sideTone?.levelPercentage != null)
                    }
                }
            }
        }
    }

    private fun logFeatureUsed() {
        sideTone?.let { Analytics.logFeatureUsed(it) }
    }

    private fun setSideTone(sideTone: SideTone?) {
        featureSupported.set(sideTone != null && sideTone.supported)
        sideToneEnabled.set(sideTone?.enabled == true)
        sideToneDescription.set(getString(R.string.call_experience_only_on_explanation))
        showSideToneLevel.set(sideTone != null && sideTone.enabled == true && sideTone.levelPercentage != null)
        // The step count is set before the progress, so the seek bar callback converts indexes
        // with the new count.
        safeLet(sideTone?.levelPercentage, sideTone?.levelSteps) { sideToneLevelPercentage, sideToneLevelSteps ->
            this.sideToneLevelSteps.set(sideToneLevelSteps)
            sideToneLevelProgress.set(RangeUtils.percentageToIndexOfARange(sideToneLevelPercentage, sideToneLevelSteps))
        }
        // The cache is assigned last, after all the observables have been updated from the new
        // value.
        this.sideTone = sideTone
    }

    /**
     * Lets the host show a feedback component when HearThrough is selected during a call.
     */
    interface Listener {
        fun showFeedbackComponent()
    }

    enum class UiMode {
        PANEL,
        SCREEN
    }
}
