/*
 * List-item view model for a widget row that can be checked and dragged. It reuses the wrapped
 * widget view model's diff for list comparisons, and forwards checkbox and drag events to
 * callbacks the owner supplies.
 */
package com.britetix.moments.ui.editwidgets

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.R
import com.britetix.moments.moments.models.widgets.Widget
import com.britetix.moments.ui.home.momentspage.widgets.DiffableItem
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel
import com.britetix.moments.ui.util.viewmodels.WidgetViewModel

class SelectableWidgetItemViewModel(
    val lifecycleOwner: LifecycleOwner,
    val checked: Boolean,
    val widgetViewModel: WidgetViewModel,
    private val onWidgetSelectedChanged: (Widget, Boolean) -> Unit,
    private val onStartDragListener: (RecyclerView.ViewHolder) -> Unit
) : LifecycleViewModel(lifecycleOwner), DiffableItem {
    override val diff = widgetViewModel.diff

    override val bindingLayoutRes: Int = R.layout.item_selectable_widget

    fun onCheckboxClicked(view: View) {
        (view as? CheckBox)?.let {
            onWidgetSelectedChanged.invoke(widgetViewModel.widget, it.isChecked)
        }
    }

    fun onStartDrag(viewHolder: RecyclerView.ViewHolder): Boolean {
        onStartDragListener.invoke(viewHolder)
        // Always returns true, so the caller sees the drag start as handled.
        return true
    }
}
