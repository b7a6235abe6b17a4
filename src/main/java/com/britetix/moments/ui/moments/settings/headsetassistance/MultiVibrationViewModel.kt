/*
 * Shows and edits a moment's multi-vibration setting, mapping the three Mode values to the state
 * strings "on", "off" and "incomingCalls". While subscribed, from onStart to onStop, dataProvider
 * passes moments to onMomentContentsChanged, which stores the moment, sets isFeatureSupported and
 * sets mode from the state string. The lambda given to mode writes the matching string back into
 * the shared moment, picks the description text and sends the moment to dataProvider through
 * updateMoment. Until a moment arrives, moment is null, so a mode change only updates the
 * description.
 */
package com.britetix.moments.ui.moments.settings.headsetassistance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.britetix.moments.R
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.settings.MomentFeatureDataProvider
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.MultiVibration
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class MultiVibrationViewModel(private val dataProvider: MomentFeatureDataProvider) : BaseViewModel() {

    var moment: Moment? = null
    /**
     * Example: INCOMING_CALLS writes "incomingCalls" and shows the same text as ON. A null mode
     * skips the when but still reaches updateMoment.
     */
    val mode = SmartObservableField<Mode> { mode ->
        mode?.let {
            when (mode) {
                Mode.ON -> {
                    moment?.multiVibration?.state = "on"
                    description.set(descriptionOn)
                }
                Mode.OFF -> {
                    moment?.multiVibration?.state = "off"
                    description.set(descriptionOff)
                }
                Mode.INCOMING_CALLS -> {
                    moment?.multiVibration?.state = "incomingCalls"
                    description.set(descriptionOn)
                }
            }
        }
        // Runs only when a moment with a multiVibration is held, so an unset moment never reaches
        // dataProvider.
        moment?.multiVibration?.let {
            updateMoment(it)
        }
    }

    val isFeatureSupported: ObservableBoolean = ObservableBoolean()

    private val descriptionOn: Int = R.string.vibra_multi_choice_expl
    private val descriptionOff: Int = R.string.vibra_multi_choice_expl_off

    /**
     * Shows the off text until a mode is first handled.
     */
    val description = ObservableInt(descriptionOff)

    override val bindingLayoutRes: Int
        get() = R.layout.view_multi_vibration

    override fun onStart() {
        super.onStart()
        // The function reference routes provider updates into onMomentContentsChanged. The
        // subscription is dropped in onStop.
        dataProvider.subscribeToChanges(::onMomentContentsChanged)
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribeFromChanges()
    }

    fun onModeChanged(mode: Mode) {
        this.mode.set(mode)
    }

    /**
     * Assigns the object back to moment before the provider call, then tags the change as coming
     * from SETTINGS_MENU.
     */
    fun updateMoment(multiVibration: MultiVibration) {
        moment?.multiVibration = multiVibration
        dataProvider.updateMoment(moment, SettingChangeOrigin.SETTINGS_MENU)
    }

    fun onMomentContentsChanged(moment: Moment?) {
        // A null moment is ignored, and the previously stored moment stays in use.
        moment ?: return
        this.moment = moment
        val multiVibration = moment.multiVibration

        isFeatureSupported.set(multiVibration.supported)

        // A null state or any other string leaves mode unchanged.
        multiVibration.state?.let { state ->
            when (state) {
                "incomingCalls" -> mode.set(Mode.INCOMING_CALLS)
                "on" -> mode.set(Mode.ON)
                "off" -> mode.set(Mode.OFF)
            }
        }
    }

    enum class Mode {
        ON,
        OFF,
        INCOMING_CALLS
    }
}
