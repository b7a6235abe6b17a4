/*
 * Presents the advanced equalizer as a widget with a reset action button. The widget builds an
 * AdvancedEqualizerViewModel in widget configuration and registers itself as that view model's
 * listener. A click on the action button is forwarded to the view model's reset handler.
 */
package com.britetix.moments.ui.moments.widgets.musicequalizer

import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.equalizer.AdvancedEqualizerDataProvider
import com.britetix.moments.ui.moments.equalizer.AdvancedEqualizerViewModel
import com.britetix.moments.ui.moments.test.models.widgets.MusicEqualizerWidget
import com.britetix.moments.ui.moments.utils.Container
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class MusicEqualizerWidgetViewModel(
    equalizerWidget: MusicEqualizerWidget,
    momentsEngine: MomentsEngine
) : WidgetViewModel(equalizerWidget), AdvancedEqualizerViewModel.Listener {

    override val header: String = getString(R.string.music_equalizer_title)
    override val widgetViewModel: AdvancedEqualizerViewModel

    /**
     * This property is initialised before init runs, but the lambda reads widgetViewModel only
     * when the button is clicked, and by then init has assigned it.
     */
    override var actionButton: ObservableField<ActionButton>? =
        SmartObservableField(
            ActionButton(R.drawable.reset_eq) { view ->
                widgetViewModel.onResetClicked(view)
            }
        )

    init {
        widgetViewModel = AdvancedEqualizerViewModel(
            AdvancedEqualizerDataProvider(Container.WIDGET, momentsEngine), this,
            AdvancedEqualizerViewModel.Configuration.WIDGET,
            momentsEngine
        )
    }

    /**
     * Required by the listener interface, but this widget does nothing when asked to close the
     * screen.
     */
    override fun closeScreen() {

    }

}
