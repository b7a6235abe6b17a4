/*
 * Lets a RecyclerView reorder rows by vertical drag only, with swipe and long-press drag turned
 * off, and writes each move into the shared DragAndDropObservableArrayList.
 */
package com.britetix.moments.ui.editwidgets

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class DragAndDropItemTouchHelperCallback<T>(
    private val items: DragAndDropObservableArrayList<T>
) : Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // adapterPosition is -1 for a holder with no position, so the source is clamped to 0.
        val from = viewHolder.adapterPosition.coerceAtLeast(0)
        val to = target.adapterPosition
        // Adjacent swaps walk the item one slot at a time, so a drag from 1 to 3 swaps (1,2) and
        // then (2,3), and each swap sends its own notice.
        if (from < to) {
            for (i in from until to) {
                items.moveItem(i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                items.moveItem(i, i - 1)
            }
        }
        return true
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) = Unit

    override fun isLongPressDragEnabled() = false
    override fun isItemViewSwipeEnabled() = false
}
