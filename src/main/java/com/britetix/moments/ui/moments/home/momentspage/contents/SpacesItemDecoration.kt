/*
 * Sets grid item offsets so that neighbouring columns are separated by horizontalSpace and rows by
 * verticalSpace, while the grid's outer edges get no padding. Each column boundary is split into
 * half on each side. Each row after the first gets verticalSpace on top, and the bottom offset is
 * always 0. Row and column come from the item's layout position and spanCount, which assumes each
 * item fills one span. Layout managers other than GridLayoutManager leave the offsets unset.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Odd spacing is truncated, for example 9 gives 4 per side and a gap of 8.
     */
    private val horizontalOffset: Int = horizontalSpace / 2
    override fun getItemOffsets(
        outRect: Rect,
        item: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = recyclerView.layoutManager
        (layoutManager as? GridLayoutManager)?.also { gridLayoutManager ->

            when {
                // Position 0 is in the first row and the first column, so it gets only the right
                // half.
                isFirstItem(recyclerView, item) -> {
                    outRect.left = 0
                    outRect.right = horizontalOffset
                    outRect.bottom = 0
                    outRect.top = 0
                }
                // This never sees position 0, so every item reaching it is in a later row and
                // needs the top gap.
                isInFirstColumn(recyclerView, item, gridLayoutManager.spanCount) -> {
                    outRect.left = 0
                    outRect.right = horizontalOffset
                    outRect.bottom = 0
                    outRect.top = verticalSpace
                }
                // With spanCount 3, this covers positions 2, 5 and 8, and only position 2 (first
                // row) skips the top gap.
                isInLastColumn(recyclerView, item, gridLayoutManager.spanCount) -> {
                    outRect.left = horizontalOffset
                    outRect.right = 0
                    outRect.bottom = 0
                    outRect.top =
                        if (isInFirstRow(
                                recyclerView,
                                item,
                                gridLayoutManager.spanCount
                            )
                        ) 0 else verticalSpace
                }
                else -> {
                    // Middle columns take half on both sides, so with spacing 20 each boundary
                    // gets 10 plus 10, a gap of 20.
                    when {
                        isInFirstRow(recyclerView, item, gridLayoutManager.spanCount) -> {
                            outRect.right = horizontalOffset
                            outRect.left = horizontalOffset
                            outRect.bottom = 0
                            outRect.top = 0
                        }
                        else -> {
                            outRect.right = horizontalOffset
                            outRect.left = horizontalOffset
                            outRect.bottom = 0
                            outRect.top = verticalSpace
                        }
                    }
                }
            }
        }
    }

    private fun isInLastColumn(recyclerView: RecyclerView, item: View, spanCount: Int): Boolean {
        // Position 5 with spanCount 3 gives (5 + 1) % 3 = 0, so it is in the last column.
        return (recyclerView.getChildLayoutPosition(item) + 1) % spanCount == 0
    }

    private fun isInFirstColumn(recyclerView: RecyclerView, item: View, spanCount: Int): Boolean {
        return recyclerView.getChildLayoutPosition(item) % spanCount == 0
    }

    private fun isInFirstRow(recyclerView: RecyclerView, item: View, spanCount: Int): Boolean {
        // Positions 0 to spanCount − 1 form the first row.
        return recyclerView.getChildLayoutPosition(item) < spanCount
    }

    private fun isFirstItem(recyclerView: RecyclerView, item: View): Boolean {
        return recyclerView.getChildLayoutPosition(item) == 0
    }
}
