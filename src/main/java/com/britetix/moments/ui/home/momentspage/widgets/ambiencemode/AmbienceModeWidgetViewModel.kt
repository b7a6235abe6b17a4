/*
 * Adapts an AmbienceModeViewModel into a widget for the moments page list. The inner model is
 * built in SCREEN mode with the global Analytics object. Every other constructor argument is
 * passed straight through to it, so this class holds no ambience state of its own. The outer
 * object supplies only the header text, header visibility, widget identity, the shared base layout
 * and a diff callback, and it forwards its start event to the inner model.
 */
package com.britetix.moments.ui.home.momentspage.widgets.ambiencemode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.AmbienceModeChangeEventLiveData
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeLevelUseCase
import com.britetix.moments.jabralib.usecases.UpdateAmbienceModeUseCase
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.ui.home.momentspage.widgets.call.InCallLiveData
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class AmbienceModeWidgetViewModel(
    deviceConnectionStateLiveData: DeviceConnectionStateLiveData,
    ambienceModeChangeEventLiveData: AmbienceModeChangeEventLiveData,
    inCallLiveData: InCallLiveData,
    updateAmbienceModeUseCase: UpdateAmbienceModeUseCase,
    updateAmbienceModeLevelUseCase: UpdateAmbienceModeLevelUseCase,
    scenarioCountDataProvider: ScenarioCountDataProvider,
    deviceProvider: DeviceProvider,
    headsetRepo: HeadsetRepo,
    lifecycleOwner: LifecycleOwner,
    listener: Listener?
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    override val header = getString(R.string.widget_ambience_header)
    override val showHeader = ObservableBoolean(true)
    override val widget = Widget.SoundMode
    /**
     * Left null, so this widget carries no action button unless one is assigned later.
     */
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = null
    override val widgetViewModel = AmbienceModeViewModel(
        deviceConnectionStateLiveData = deviceConnectionStateLiveData,
        ambienceModeChangeEventLiveData = ambienceModeChangeEventLiveData,
        inCallLiveData = inCallLiveData,
        updateAmbienceModeUseCase = updateAmbienceModeUseCase,
        updateAmbienceModeLevelUseCase = updateAmbienceModeLevelUseCase,
        scenarioCountDataProvider = scenarioCountDataProvider,
        deviceProvider = deviceProvider,
        headsetRepo = headsetRepo,
        analytics = Analytics,
        uiMode = AmbienceModeViewModel.UiMode.SCREEN,
        lifecycleOwner = lifecycleOwner,
        listener = listener
    )
    /**
     * Only the runtime type is checked, so any two instances of this class count as the same list
     * item. Contents never compare equal, so an old and a new instance are always treated as
     * changed and the item is rebound.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is AmbienceModeWidgetViewModel &&
                newItem is AmbienceModeWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    override val bindingLayoutRes = R.layout.view_widget_base

    /**
     * The inner model's onStart runs only through this override, and it runs after the base class
     * has done its own start handling.
     */
    override fun onStart() {
        super.onStart()
        widgetViewModel.onStart()
    }

    /**
     * Because this extends the inner model's listener, the listener passed to this class can be
     * handed straight down to the inner model.
     */
    interface Listener : AmbienceModeViewModel.Listener
}
