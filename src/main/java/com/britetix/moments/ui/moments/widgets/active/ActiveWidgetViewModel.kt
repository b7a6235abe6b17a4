/*
 * Builds the active widget's view model with a header, an ActiveViewModel backed by a data
 * provider when an activity exists, and an action button that the visibility callback switches
 * between a Google Fit icon and a hidden button.
 */
package com.britetix.moments.ui.moments.widgets.active

import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.ui.moments.MomentsEngine
import com.britetix.moments.ui.moments.test.models.widgets.ActiveWidget
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.getString
import com.britetix.moments.ui.moments.utils.WidgetViewModel
import com.britetix.moments.ui.moments.utils.observables.SmartObservableField

class ActiveWidgetViewModel(
    activeWidget: ActiveWidget,
    activity: BaseActivity?,
    listener: Listener?,
    momentsEngine: MomentsEngine
) : WidgetViewModel(activeWidget) {

    override val header: String = getString(R.string.widget_active_header)

    interface Listener {
        fun openGoogleFit()
    }

    private val fitIcon =
        WidgetViewModel.ActionButton(R.drawable.fit_512x512) {
            listener?.openGoogleFit()
        }

    private val noIcon =
        WidgetViewModel.ActionButton.Gone

    /**
     * actionButton is initialised after this property, so a callback made during construction
     * finds it null and the safe call skips it.
     */
    override val widgetViewModel = ActiveViewModel(
        if (activity != null) ActiveWidgetDataProvider(activity, momentsEngine) else null
    ) { visible ->
        if (visible) {
            actionButton?.set(fitIcon)
        } else {
            actionButton?.set(noIcon)
        }
    }

    /**
     * Hidden until the callback reports visible.
     */
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? =
        SmartObservableField<WidgetViewModel.ActionButton>(noIcon)
}
