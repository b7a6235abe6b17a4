/*
 * Describes the soundscape card on the moments page. It uses the base widget layout with a fixed
 * header that is shown from the start. Its action button asks the listener to open soundscape
 * selection, and an inner SoundscapeViewModel supplies the play/pause body.
 */
package com.britetix.moments.ui.home.momentspage.widgets.soundscape

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.R
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.observables.SmartObservableField
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class SoundscapeWidgetViewModel(
    lifecycleOwner: LifecycleOwner,
    listener: Listener?,
) : LifecycleViewModel(lifecycleOwner), WidgetViewModel {

    override val bindingLayoutRes = R.layout.view_widget_base
    override val header = getString(R.string.widget_soundscape_header)
    override val showHeader = ObservableBoolean(true)

    /**
     * The listener may be null, and then clicking the button does nothing.
     */
    override var actionButton: ObservableField<WidgetViewModel.ActionButton>? = SmartObservableField(
        WidgetViewModel.ActionButton(
            drawableRes = R.drawable.widget_soundscape_selection,
            onButtonClicked = { onActionButtonClicked(listener, it) },
        ),
    )
    override val widget: Widget.Soundscape = Widget.Soundscape
    /**
     * Each widget builds its own inner SoundscapeViewModel with the same lifecycle owner.
     */
    override val widgetViewModel: SoundscapeViewModel? = SoundscapeViewModel(lifecycleOwner)
    /**
     * Any two instances count as the same item, but their contents never match, so a list diff
     * always reports this widget as changed.
     */
    override val diff = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem is SoundscapeWidgetViewModel &&
                newItem is SoundscapeWidgetViewModel
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    private fun onActionButtonClicked(listener: Listener?, view: View) {
        listener?.openSoundscapeSelection()
    }

    interface Listener {
        fun openSoundscapeSelection()
    }
}
