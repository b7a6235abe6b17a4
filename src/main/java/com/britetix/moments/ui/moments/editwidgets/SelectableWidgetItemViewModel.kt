/*
 * Wraps one widget view model as a list row with a checkbox and a drag handle. Start and stop are
 * passed through to the wrapped model. Checkbox clicks report the widget and its new checked state
 * to the selection callback, and drag requests pass the view holder on to the drag callback.
 */
package com.britetix.moments.ui.moments.editwidgets

import android.view.View
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.WidgetViewModel

class SelectableWidgetItemViewModel(
    val widgetViewModel: WidgetViewModel,
    private val onWidgetSelectedChanged: (Widget, Boolean) -> Unit,
    private val onStartDragListener: (RecyclerView.ViewHolder) -> Unit,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.item_selectable_widget

    /**
     * Read once from isWidgetEnabled when the row is built, and never updated inside this class.
     */
    val checked = ObservableBoolean(widgetViewModel.isWidgetEnabled())

    override fun onStart() {
        super.onStart()
        widgetViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        widgetViewModel.onStop()
    }

    fun onCheckboxClicked(view: View) {
        // Clicks from views that are not CheckBoxes are ignored.
        val isChecked = (view as? CheckBox)?.isChecked ?: return
        onWidgetSelectedChanged(widgetViewModel.widget, isChecked)
    }

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        onStartDragListener(viewHolder)
        // Returning true marks the event as handled.
        return true
    }
}
