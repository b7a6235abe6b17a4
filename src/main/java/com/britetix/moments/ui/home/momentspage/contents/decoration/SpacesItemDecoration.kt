/*
 * Spaces grid items by giving every item half of each requested gap on all four sides. Two
 * neighbours together then add up to the full gap.
 */
package com.britetix.moments.ui.home.momentspage.contents.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(horizontalSpace: Int, verticalSpace: Int) : RecyclerView.ItemDecoration() {
    /**
     * Integer division drops odd remainders. For example, 9 px gives 4 per side, so neighbours end
     * up 8 px apart.
     */
    private val horizontalOffset: Int = horizontalSpace / 2
    private val verticalOffset: Int = verticalSpace / 2

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // For any other layout manager outRect is left untouched.
        if (layoutManager is GridLayoutManager) {
            outRect.apply {
                right = horizontalOffset
                left = horizontalOffset
                top = verticalOffset
                bottom = verticalOffset
            }
        }
    }
}
