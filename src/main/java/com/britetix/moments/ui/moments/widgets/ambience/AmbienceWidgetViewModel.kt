/*
 * Builds the ambience (hearthrough) widget: the outer view model supplies the header and an inner
 * AmbienceViewModel bound to widget_ambience. The inner model subscribes to current-moment updates
 * in onStart and unsubscribes in onStop. Each update stores the moment and mirrors its
 * hearThrough.enabled into hearthroughEnabled. Switch clicks set that observable, and the lambda
 * given to SmartObservableBoolean writes the value into the moment's hearThrough and pushes the
 * moment to the engine through the data provider. A click also logs an analytics event when the
 * origin is WIDGET.
 */
package com.britetix.moments.ui.moments.widgets.ambience

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableBoolean
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.events.AmbienceWidgetUsedEvent
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.SettingChangeOrigin
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.observables.SmartObservableBoolean

/**
 * Ambience (hearthrough) widget view model
 */
class AmbienceWidgetViewModel(ambienceWidget: AmbienceWidget, momentsEngine: MomentsEngine) : WidgetViewModel(ambienceWidget) {

    override val header: String = getString(R.string.widget_ambience_header)
    override val widgetViewModel: BaseViewModel =
        AmbienceViewModel(AmbienceWidgetDataProvider(momentsEngine), SettingChangeOrigin.WIDGET)

    class AmbienceViewModel(
        private val dataProvider: AmbienceWidgetDataProvider,
        private val settingChangeOrigin: SettingChangeOrigin
    ) : BaseViewModel() {
        override val bindingLayoutRes: Int = R.layout.widget_ambience

        // Stays null until the first non-null update, and until then the binding lambda and
        // logging do nothing.
        private var moment: Moment? = null

        // Binding
        val hearthroughEnabled: ObservableBoolean = SmartObservableBoolean { enabled ->
            moment?.hearThrough?.let { hearThrough ->
                hearThrough.enabled = enabled
                updateMoment(hearThrough)
            }
        }

        override fun onStart() {
            super.onStart()
            // The provider stores this function reference, so unsubscribeFromChanges() can hand
            // the same instance back to the engine.
            dataProvider.subscribeToChanges(::onMomentChanged)
        }

        override fun onStop() {
            super.onStop()
            dataProvider.unsubscribeFromChanges()
        }

        // Binding
        fun onClicked(view: View) {
            // Clicks from any other view type are ignored.
            if (view is SwitchCompat) {
                hearthroughEnabled.set(view.isChecked)
                moment?.hearThrough?.let { hearthrough ->
                    logUsedWidget(hearthrough)
                }
            }
        }

        private fun onMomentChanged(newMoment: Moment?) {
            // A null moment is ignored, so the previous moment and switch state stay as they were.
            newMoment ?: return

            moment = newMoment

            val hearthrough = newMoment.hearThrough

            // enabled is nullable, and == true shows null as off.
            hearthroughEnabled.set(hearthrough.enabled == true)
        }

        private fun updateMoment(hearThrough: HearThrough) {
            moment?.hearThrough = hearThrough
            // The provider forwards the moment only when it is non-null.
            dataProvider.updateMoment(moment, settingChangeOrigin)
        }

        private fun logUsedWidget(updatedHearThrough: HearThrough) {
            // Events are logged only for the WIDGET origin, which the outer view model always
            // passes.
            if (settingChangeOrigin != SettingChangeOrigin.WIDGET) return

            moment?.let {
                // A null enabled value is logged as OFF.
                val setting = if (updatedHearThrough.enabled == true) {
                    AmbienceWidgetUsedEvent.AmbienceSetting.HEARTHROUGH
                } else {
                    AmbienceWidgetUsedEvent.AmbienceSetting.OFF
                }
                Analytics.logAmbienceWidgetUsed(it.id, setting)
            }
        }
    }
}
