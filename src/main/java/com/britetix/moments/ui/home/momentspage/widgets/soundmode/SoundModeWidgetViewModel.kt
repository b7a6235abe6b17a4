/*
 * Wraps SoundModeViewModel as an ambience widget for the home page. The wrapper supplies a fixed
 * SoundMode widget type, a header string and the base widget layout, and shows no action button.
 * The inner model is built from the same lifecycle owner and dependencies.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.features.HearThroughLiveData
import com.britetix.moments.jabralib.usecases.UpdateHearThroughUseCase
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class SoundModeWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    hearThroughLiveData: HearThroughLiveData,
    updateHearThroughUseCase: UpdateHearThroughUseCase
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    override val widget: Widget.SoundMode = Widget.SoundMode
    override val header: String = getString(R.string.widget_ambience_header)
    /**
     * Null means the widget shows no action button.
     */
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = null
    override val showHeader = ObservableBoolean(true)
    /**
     * Created once per wrapper, so its hearThroughLiveData observer lives as long as this wrapper.
     */
    override val widgetViewModel: SoundModeViewModel = SoundModeViewModel(lifecycleOwner, hearThroughLiveData, updateHearThroughUseCase)
    /**
     * Any two SoundModeWidgetViewModel instances count as the same item. Because
     * areContentsTheSame always returns false, a list diff marks the widget as changed every time
     * and rebinds it.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is SoundModeWidgetViewModel && newItem is SoundModeWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
    }
    override val bindingLayoutRes: Int
        get() = R.layout.view_widget_base
}
