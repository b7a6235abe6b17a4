/*
 * Builds an ItemTouchHelper for left swipes on list items, asking a SwipeableList by adapter
 * position whether an item may move and whether it is in deletion state. Each movement-flags query
 * swaps a shared icon to a delete or dismiss drawable, which the draw callback then paints at the
 * item's right edge. A completed swipe saves deletion-state items and offers undo in a snackbar
 * before the swipe is reported.
 */
package com.britetix.moments.ui.home.discoverpage

import android.graphics.Canvas
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.britetix.moments.R
import com.britetix.moments.ui.util.ResourceProvider

internal class SwipingItemTouchHelper {
    companion object {
        /**
         * Shared by every helper built here: getMovementFlags replaces it and onChildDraw draws
         * whichever item set it last; 84 is the pixel inset on each side.
         */
        private var icon = InsetDrawable(null, 84)

        fun create(swipeableList: SwipeableList) =
            ItemTouchHelper(
                object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
                    override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                    ): Int {
                        // Zero disables both drag and swipe for rejected positions;
                        // adapterPosition may be NO_POSITION and is passed on unchanged.
                        if (!swipeableList.swipeable(viewHolder.adapterPosition)) return 0

                        icon =
                            if (swipeableList.isDeletionState(viewHolder.adapterPosition)) {
                                // A fresh drawable is loaded on each query, so the icon follows
                                // this item's state at that moment.
                                InsetDrawable(ResourceProvider().getDrawable(R.drawable.ic_delete_card_icon), 84)
                            } else {
                                InsetDrawable(ResourceProvider().getDrawable(R.drawable.ic_dismiss_card_icon), 84)
                            }

                        // No drag directions and LEFT only for swiping, narrowing the LEFT or
                        // RIGHT given to the constructor.
                        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)
                    }

                    override fun getSwipeDirs(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                    ): Int {
                        if (!swipeableList.swipeable(viewHolder.adapterPosition)) return 0

                        return super.getSwipeDirs(recyclerView, viewHolder)
                    }

                    override fun onChildDraw(
                        c: Canvas,
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        dX: Float,
                        dY: Float,
                        actionState: Int,
                        isCurrentlyActive: Boolean,
                    ) {
                        val itemView = viewHolder.itemView
                        // Centres the icon vertically: an item 300 high with a 200-high icon gives
                        // 50, so the bounds span top+50 to bottom-50.
                        val iconMarginVertical = (viewHolder.itemView.height - icon.intrinsicHeight) / 2

                        // Place the icon at the right edge of the item while it is swiped to the left
                        if (dX < 0) {
                            icon.setBounds(
                                itemView.right - icon.intrinsicWidth,
                                itemView.top + iconMarginVertical,
                                itemView.right,
                                itemView.bottom - iconMarginVertical,
                            )
                            icon.level = 0
                        }

                        // Painted on the RecyclerView canvas beneath the item, so it shows in the
                        // gap the sliding item uncovers.
                        icon.draw(c)

                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }

                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder,
                    ) = true

                    override fun onSwiped(
                        viewHolder: RecyclerView.ViewHolder,
                        direction: Int,
                    ) {
                        if (swipeableList.isDeletionState(viewHolder.adapterPosition)) {
                            // Saved before swiped is reported, while this position still refers to
                            // the item; the snackbar's undo then calls addUndoItem.
                            swipeableList.saveItem(viewHolder.adapterPosition)
                            Snackbar.make(viewHolder.itemView, R.string.card_deleted, Snackbar.LENGTH_LONG)
                                .setAction(
                                    R.string.card_delete_undo,
                                    View.OnClickListener { swipeableList.addUndoItem() },
                                )
                                .show()
                        }

                        // Reported for every completed swipe, in deletion state or not.
                        swipeableList.swiped(viewHolder.adapterPosition)
                    }
                },
            )
    }
}
