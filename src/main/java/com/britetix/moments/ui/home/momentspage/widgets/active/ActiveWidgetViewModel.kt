/*
 * Presents the step counter as a list widget, supplying a header, the base widget layout and an
 * inner ActiveViewModel that renders the counter itself. The inner model reports whether the
 * Google Fit permission was granted after a start, and updateActionButton turns that into either a
 * Fit icon or a hidden button. Clicking the icon forwards to the optional listener.
 */
package com.britetix.moments.ui.home.momentspage.widgets.active

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.stepcounter.livedata.StepCounterHelperLiveData
import com.britetix.moments.stepcounter.livedata.StepCounterSessionLiveData
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import androidx.lifecycle.LifecycleOwner

class ActiveWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    stepCounterSessionLiveData: StepCounterSessionLiveData,
    stepCounterHelperLiveData: StepCounterHelperLiveData,
    private val listener: Listener?
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    interface Listener {
        fun openGoogleFit()
    }

    private val fitIcon = WidgetViewModel.ActionButton(
        drawableRes = R.drawable.fit_512x512,
        onButtonClicked = ::onFitClicked
    )
    private val noIcon = WidgetViewModel.ActionButton.Gone

    override val widget: Widget.Active = Widget.Active
    /**
     * Passing updateActionButton here is the only path by which actionButton changes after
     * construction.
     */
    override val widgetViewModel = ActiveViewModel(
        lifecycleOwner = lifecycleOwner,
        stepCounterSessionLiveData = stepCounterSessionLiveData,
        stepCounterHelperLiveData = stepCounterHelperLiveData,
        iconVisible = ::updateActionButton
    )
    override val header: String = getString(R.string.widget_active_header)
    override val showHeader: ObservableBoolean = ObservableBoolean(true)
    /**
     * Starts hidden, so the Fit icon appears only after a start reports the permission as granted.
     */
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? =
        SmartObservableField<WidgetViewModel.ActionButton>(noIcon)
    /**
     * Any two instances count as the same item but never as the same contents, so the adapter
     * rebinds this widget on every diff.
     */
    override val diff: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ) = oldItem is ActiveWidgetViewModel && newItem is ActiveWidgetViewModel
    }
    override val bindingLayoutRes: Int = R.layout.view_widget_base

    /**
     * May run on the inner model's coroutine thread rather than the main thread.
     */
    private fun updateActionButton(visible: Boolean) {
        if (visible) {
            actionButton?.set(fitIcon)
        } else {
            actionButton?.set(noIcon)
        }
    }

    /**
     * The clicked view is unused; with no listener the click does nothing.
     */
    private fun onFitClicked(view: View) {
        listener?.openGoogleFit()
    }
}
