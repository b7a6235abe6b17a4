/*
 * Wraps the sound-mode content as an item in the widget list. It supplies the base widget layout,
 * the header text and the Widget.SoundMode identity. It also builds a ComplexSoundModeViewModel
 * from the same dependencies and forwards its own start to it.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundmode

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ratings.ScenarioCountDataProvider
import com.britetix.moments.soundmode.SoundModeStateLiveData
import com.britetix.moments.soundmode.UpdateSoundModesUseCase
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class ComplexSoundModeWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    soundModeStateLiveData: SoundModeStateLiveData,
    updateSoundModesUseCase: UpdateSoundModesUseCase,
    scenarioCountDataProvider: ScenarioCountDataProvider
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {
    override val bindingLayoutRes = R.layout.view_widget_base
    override val header = getString(R.string.widget_ambience_header)
    override val showHeader = ObservableBoolean(true)
    override val widget = Widget.SoundMode
    override val widgetViewModel: ComplexSoundModeViewModel =
        ComplexSoundModeViewModel(
            lifecycleOwner,
            soundModeStateLiveData,
            updateSoundModesUseCase,
            scenarioCountDataProvider
        )
    /**
     * Any two instances of this class count as the same item, but their contents never compare
     * equal. As a result, every diff rebinds this widget.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            oldItem is ComplexSoundModeWidgetViewModel && newItem is ComplexSoundModeWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
    }

    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = null

    /**
     * Calls the inner model's onStart so its adjustable-ANC toggle check runs each time this
     * widget starts.
     */
    override fun onStart() {
        super.onStart()
        widgetViewModel.onStart()
    }
}
