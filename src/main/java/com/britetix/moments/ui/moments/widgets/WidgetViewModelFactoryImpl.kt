/*
 * Turns a widget into its view model. Unsupported widgets get null; all others are dispatched by
 * concrete widget type, and ambience widgets also by support level. The shared listener is cast to
 * the Listener type each view model expects, so a non-null listener that does not implement it
 * throws a ClassCastException.
 */
package com.britetix.moments.ui.moments.widgets

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.home.HomeViewModel
import com.britetix.moments.ui.moments.test.models.widgets.ActiveWidget
import com.britetix.moments.ui.moments.test.models.widgets.AmbienceWidget
import com.britetix.moments.ui.moments.test.models.widgets.EqualizerPresetsWidget
import com.britetix.moments.ui.moments.test.models.widgets.MusicEqualizerWidget
import com.britetix.moments.ui.moments.test.models.widgets.SoundscapePlayerWidget
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.widgets.active.ActiveWidgetViewModel
import com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel
import com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel
import com.britetix.moments.ui.moments.widgets.equalizerpresets.EqualizerPresetsWidgetViewModel
import com.britetix.moments.ui.moments.widgets.musicequalizer.MusicEqualizerWidgetViewModel
import com.britetix.moments.ui.moments.widgets.soundscape.SoundScapeWidgetViewModel

object WidgetViewModelFactoryImpl : WidgetViewModelFactory {
    override fun getWidgetViewModel(
        widget: Widget,
        listener: HomeViewModel.Listener?,
        activity: BaseActivity?,
        momentsEngine: MomentsEngine
    ): WidgetViewModel? {
        // Widgets built with Widget.Supported(false) stop here, so none of the branches below runs
        // for them.
        if (!widget.supported.value) {
            return null
        }
        // This when is an expression with no else branch, so the compiler requires it to cover
        // every Widget case; adding a widget type means adding a branch here.
        return when (widget) {
            is ActiveWidget ->
                ActiveWidgetViewModel(
                    widget,
                    activity,
                    listener as ActiveWidgetViewModel.Listener?,
                    momentsEngine
                )

            is AmbienceWidget -> when (widget.supported.level) {
                // The level chosen by the requirement check picks the view model: COMPLEX when
                // both HearThrough and ActiveNoiseCancellation are supported, otherwise DEFAULT.
                Widget.WidgetLevel.COMPLEX -> ComplexAmbienceWidgetViewModel(widget, momentsEngine)
                Widget.WidgetLevel.DEFAULT -> AmbienceWidgetViewModel(widget, momentsEngine)
            }
            is SoundscapePlayerWidget ->
                SoundScapeWidgetViewModel(widget, listener as SoundScapeWidgetViewModel.Listener?, momentsEngine)
            is MusicEqualizerWidget -> MusicEqualizerWidgetViewModel(widget, momentsEngine)
            is EqualizerPresetsWidget -> EqualizerPresetsWidgetViewModel(widget, momentsEngine)
        }
    }
}
