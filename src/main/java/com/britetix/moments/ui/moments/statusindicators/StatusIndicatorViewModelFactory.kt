/*
 * Chooses the view model for a status indicator, returning null when nothing should be shown.
 */
package com.britetix.moments.ui.moments.statusindicators

import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.statusindicators.AmbienceStatusIndicator
import com.britetix.moments.ui.moments.test.models.statusindicators.StatusIndicator
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.widgets.ambience.AmbienceWidgetViewModel
import com.britetix.moments.ui.moments.widgets.ambience.ComplexAmbienceWidgetViewModel

object StatusIndicatorViewModelFactory {

    fun getStatusIndicatorViewModel(
        statusIndicator: StatusIndicator,
        widgetViewModels: List<WidgetViewModel>,
        momentsEngine: MomentsEngine
    ): BaseViewModel? {
        // Unsupported indicators are dropped before any type check.
        if (!statusIndicator.supported) {
            return null
        }

        // The when is an expression without else, so a new StatusIndicator subtype needs its own
        // branch here.
        return when (statusIndicator) {
            is AmbienceStatusIndicator -> {
                // The indicator is only shown when no enabled ambience widget is present
                val noAmbienceWidgetEnabled = widgetViewModels
                    .none { (it is AmbienceWidgetViewModel || it is ComplexAmbienceWidgetViewModel) && it.isWidgetEnabled() }
                // Only enabled widgets of either ambience type count, so a disabled ambience
                // widget does not hide the indicator. Each call builds a fresh data provider for
                // the returned view model.
                if (noAmbienceWidgetEnabled) {
                    AmbienceStatusIndicatorViewModel(
                        AmbienceStatusIndicatorDataProvider(momentsEngine)
                    )
                } else {
                    null
                }
            }
        }
    }
}
