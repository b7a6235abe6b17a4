/*
 * Lets the user pick one of three ambience modes (noise cancellation, hear-through or neither) and
 * keeps that choice in step with the current moment. The data provider delivers moments between
 * onStart and onStop, and each one becomes a display mode in mode. User taps go through
 * onModeChanged, which stores the mode and logs analytics. The block handed to mode rewrites the
 * moment's two features and sends the moment back through the provider.
 */
package com.britetix.moments.ui.moments.widgets.ambience

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class ComplexAmbienceWidgetViewModel(
    ambienceWidget: AmbienceWidget,
    momentsEngine: MomentsEngine
) : WidgetViewModel(ambienceWidget) {

    override val header = getString(R.string.widget_ambience_header)

    /**
     * Built with the WIDGET origin, which is the only origin for which logUsedWidget records
     * analytics.
     */
    override val widgetViewModel =
        ComplexAmbienceViewModel(
            AmbienceWidgetDataProvider(momentsEngine),
            SettingChangeOrigin.WIDGET
        )

    class ComplexAmbienceViewModel(
        private val dataProvider: AmbienceWidgetDataProvider,
        private val settingChangeOrigin: SettingChangeOrigin
    ) : BaseViewModel() {
        // Holds the last non-null moment delivered by the provider and stays null until then.
        // While it is null, feature edits do nothing and updateMoment passes null to the provider.
        private var moment: Moment? = null

        override val bindingLayoutRes: Int = R.layout.widget_complex_ambience

        enum class Mode {
            ANC,
            NO_ADJUSTMENT,
            HEARTHROUGH
        }

        // Applies the selected mode to the moment's features and pushes the update
        val mode = SmartObservableField<Mode> {
            when (it) {
                Mode.ANC -> {
                    // The state is written only when it is not already on, so a state that is
                    // already on is left untouched.
                    if (moment?.activeNoiseCancellation?.isOn() != true) {
                        moment?.activeNoiseCancellation?.state = "on"
                    }
                    moment?.hearThrough?.enabled = false
                }
                Mode.HEARTHROUGH -> {
                    moment?.activeNoiseCancellation?.state = "off"
                    moment?.hearThrough?.enabled = true
                }
                Mode.NO_ADJUSTMENT -> {
                    moment?.activeNoiseCancellation?.state = "off"
                    moment?.hearThrough?.enabled = false
                }
            }

            // Both features come from the same moment; listOfNotNull in updateMoment drops
            // whichever is missing.
            updateMoment(this.moment?.activeNoiseCancellation, this.moment?.hearThrough)
        }

        override fun onStart() {
            super.onStart()
            // From here until onStop, moment changes arrive in onMomentChanged.
            dataProvider.subscribeToChanges(::onMomentChanged)
        }

        override fun onStop() {
            super.onStop()
            dataProvider.unsubscribeFromChanges()
        }

        private fun updateMoment(
            activeNoiseCancellation: ActiveNoiseCancellation? = null,
            hearThrough: HearThrough? = null
        ) {
            Logg.i(this, "Updating moment with $activeNoiseCancellation and $hearThrough")
            // The features are merged into the stored moment first, so the provider receives the
            // already edited moment.
            moment?.updateWithValidContentsOf(listOfNotNull(activeNoiseCancellation, hearThrough))
            dataProvider.updateMoment(
                moment,
                settingChangeOrigin
            )
        }

        fun onModeChanged(mode: Mode) {
            this.mode.set(mode)
            when (mode) {
                Mode.ANC -> logUsedWidget(AmbienceWidgetUsedEvent.AmbienceSetting.ANC)
                Mode.HEARTHROUGH ->
                    logUsedWidget(AmbienceWidgetUsedEvent.AmbienceSetting.HEARTHROUGH)
                Mode.NO_ADJUSTMENT -> logUsedWidget(AmbienceWidgetUsedEvent.AmbienceSetting.OFF)
            }
        }

        private fun logUsedWidget(ambienceSetting: AmbienceWidgetUsedEvent.AmbienceSetting) {
            // Any origin other than WIDGET skips analytics.
            if (settingChangeOrigin != SettingChangeOrigin.WIDGET) {
                return
            }
            // No event is logged until a moment has been received.
            moment?.let { Analytics.logAmbienceWidgetUsed(it.id, ambienceSetting) }
        }

        private fun onMomentChanged(moment: Moment?) {
            // A null moment is ignored, so the previously stored moment and mode stay in place.
            if (moment == null) {
                return
            }

            this.moment = moment
            val hearThrough = moment.hearThrough
            val activeNoiseCancellation = moment.activeNoiseCancellation

            // Hear-through takes priority: if both hear-through and noise cancellation are on, the
            // mode is HEARTHROUGH. If both are off, it is NO_ADJUSTMENT. An enabled value of null
            // counts as off.
            val displayMode = when {
                hearThrough.enabled == true -> Mode.HEARTHROUGH
                activeNoiseCancellation.isOn -> Mode.ANC
                else -> Mode.NO_ADJUSTMENT
            }
            this.mode.set(displayMode)
        }
    }
}
