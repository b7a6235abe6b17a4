/*
 * Wraps an InCallBusyLightViewModel as a widget for the moments page list, with a fixed header,
 * the shared base layout and a type-based diff callback. The same support LiveData controls two
 * things. Here it shows or hides the header, and inside the inner model it shows or hides the
 * manual button, so both change together. Starting this widget also starts the inner model, which
 * is what attaches its manual busy light observer.
 */
package com.britetix.moments.ui.home.momentspage.widgets.busylight

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.ManualBusyLightLiveData
import com.britetix.moments.jabralib.livedata.ManualBusyLightSupportLiveData
import com.britetix.moments.jabralib.livedata.WearingDetectionLiveData
import com.britetix.moments.jabralib.livedata.features.InCallBusyLightLiveData
import com.britetix.moments.jabralib.usecases.UpdateInCallBusyLightUseCase
import com.britetix.moments.jabralib.usecases.UpdateManualBusyLightUseCase
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class InCallBusyLightWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    private val manualBusyLightSupportLiveData: ManualBusyLightSupportLiveData,
    inCallBusyLightLiveData: InCallBusyLightLiveData,
    wearingDetectionLiveData: WearingDetectionLiveData,
    updateInCallBusyLightUseCase: UpdateInCallBusyLightUseCase,
    manualBusyLightLiveData: ManualBusyLightLiveData,
    updateManualBusyLightUseCase: UpdateManualBusyLightUseCase
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = null
    override val header = getString(R.string.widget_busylight_hdr)
    /**
     * Starts as true, but the init observer replaces it with false whenever the support state is
     * anything other than Supported, including null.
     */
    override val showHeader = ObservableBoolean(true)
    override val widget = Widget.InCallBusyLight
    /**
     * Arguments are positional, so their order must follow the inner constructor's parameter list.
     * The dispatcher is left at its default.
     */
    override val widgetViewModel = InCallBusyLightViewModel(
        lifecycleOwner,
        inCallBusyLightLiveData,
        updateInCallBusyLightUseCase,
        manualBusyLightLiveData,
        updateManualBusyLightUseCase,
        manualBusyLightSupportLiveData,
        wearingDetectionLiveData
    )
    /**
     * Matches only on type, so any two instances count as the same item. Contents never compare
     * equal, so the item is always rebound.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is InCallBusyLightWidgetViewModel &&
                newItem is InCallBusyLightWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    override val bindingLayoutRes = R.layout.view_widget_base

    init {
        observe(manualBusyLightSupportLiveData) { updateHeaderVisibility(this, it) }
    }

    /**
     * Forwarding is required here, because the inner model attaches its manual busy light observer
     * only inside its own onStart.
     */
    override fun onStart() {
        super.onStart()
        widgetViewModel.onStart()
    }

    private companion object {
        fun updateHeaderVisibility(
            model: InCallBusyLightWidgetViewModel,
            manualBusyLightSupportState: ManualBusyLightSupportLiveData.ManualBusyLightSupportState?
        ) {
            model.showHeader.set(
                manualBusyLightSupportState ==
                    ManualBusyLightSupportLiveData.ManualBusyLightSupportState.Supported
            )
        }
    }
}
