/*
 * Shows the advanced music equalizer as a home-page widget by wrapping an
 * AdvancedEqualizerViewModel in its WIDGET configuration. The widget's action button is a reset
 * control that is swapped between a disabled and an enabled instance whenever the inner view
 * model's defaultGain flag changes. A tap on it is passed back to the inner view model's reset,
 * and this class acts as that view model's listener.
 */
package com.britetix.moments.ui.home.momentspage.widgets.musicequalizer

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.jabralib.livedata.features.MusicEqualizerLiveData
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.moments.usecases.UpdateMusicEqualizerUseCase
import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel
import com.britetix.moments.ui.util.Container
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel.ActionButton

class MusicEqualizerWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    musicEqualizerLiveData: MusicEqualizerLiveData,
    updateMomentMusicEqualizer: UpdateMusicEqualizerUseCase
) : LifecycleViewModel(lifecycleOwner),
    WidgetViewModel,
    AdvancedEqualizerViewModel.Listener {

    override val header = getString(R.string.music_equalizer_title)
    override val showHeader = ObservableBoolean(true)
    /**
     * Both button instances are built once and reused on every swap, so each toggle only changes
     * the field's value.
     */
    private val disabledButton =
        ActionButton.Disabled(drawableRes = R.drawable.reset_eq)
    private val enabledButton =
        ActionButton(
            drawableRes = R.drawable.reset_eq,
            onButtonClicked = ::onResetButtonClicked
        )
    /**
     * Starts enabled because the callback in init fires only on later changes.
     */
    override var actionButton: ObservableField<ActionButton>? =
        SmartObservableField(enabledButton)
    override val widget = Widget.MusicEqualizer
    /**
     * Passing this registers the widget as the listener, so closeScreen below receives the inner
     * view model's close requests.
     */
    override val widgetViewModel = AdvancedEqualizerViewModel(
        lifecycleOwner,
        Container.WIDGET,
        musicEqualizerLiveData,
        updateMomentMusicEqualizer,
        this,
        AdvancedEqualizerViewModel.Configuration.WIDGET
    )
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem is MusicEqualizerWidgetViewModel && newItem is MusicEqualizerWidgetViewModel

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = false
    }
    override val bindingLayoutRes = R.layout.view_widget_base

    init {
        // Not called for the current value, only for changes made after registration.
        widgetViewModel.defaultGain.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (sender as? ObservableBoolean)?.let {
                    // A true defaultGain means the gains are already at default, so reset is shown
                    // disabled. Otherwise it is enabled.
                    actionButton?.set(
                        if (it.get()) {
                            disabledButton
                        } else {
                            enabledButton
                        }
                    )
                }
            }
        })
    }

    /**
     * The View parameter is there to match the onButtonClicked reference and is not read.
     */
    private fun onResetButtonClicked(view: View) {
        widgetViewModel.onResetClicked()
    }

    /**
     * The widget has no screen of its own to close, so the request is ignored.
     */
    override fun closeScreen() {
        // empty not needed for widget
    }
}
