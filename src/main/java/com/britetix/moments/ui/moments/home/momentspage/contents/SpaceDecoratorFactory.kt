/*
 * Builds RecyclerView item decorations that only add empty space. The linear variant reads the
 * theme's list divider, makes it fully transparent and wraps it in an InsetDrawable along the
 * list's axis. The gap between items is then the divider's own size plus the inset on both sides.
 * The grid variants convert dp to px and pass the values to SpacesItemDecoration.
 */
package com.britetix.moments.ui.moments.home.momentspage.contents

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.utils.getDimen
import com.britetix.moments.ui.moments.utils.toPx

class SpaceDecoratorFactory {

    fun createLinearLayoutSpaceDecorator(
        orientationMode: LinearLayoutOrientation,
        @DimenRes dimenRes: Int
    ): DividerItemDecoration {

        // The dimension is read as a float and truncated to whole pixels.
        val spacing = getDimen(dimenRes).toInt()
        val attrs = intArrayOf(android.R.attr.listDivider)
        val typedArray: TypedArray = MomentsApp.getContext().obtainStyledAttributes(attrs)
        // Index 0 matches the single attribute requested in attrs.
        val dividerDrawable: Drawable = typedArray.getDrawable(0)
        // With alpha 0 the divider still takes up its size but draws nothing.
        dividerDrawable.alpha = 0
        // The drawable has already been taken out, so it stays usable after the array is recycled.
        typedArray.recycle()

        val insetDividerDrawable = when (orientationMode) {
            LinearLayoutOrientation.HORIZONTAL -> {
                // DividerItemDecoration sizes horizontal gaps by intrinsic width, which for this
                // inset becomes divider width plus 2 × spacing.
                InsetDrawable(dividerDrawable, spacing, 0, spacing, 0)
            }
            LinearLayoutOrientation.VERTICAL -> {
                InsetDrawable(dividerDrawable, 0, spacing, 0, spacing)
            }
        }

        val dividerHorizontalItemDecoration =
            DividerItemDecoration(MomentsApp.getContext(), orientationMode.orientation).apply {
                setDrawable(insetDividerDrawable)
            }

        return dividerHorizontalItemDecoration
    }

    fun createGridLayoutSpaceDecorator(spacing: Int): RecyclerView.ItemDecoration {
        // One dp value is used for both column and row gaps.
        return SpacesItemDecoration(toPx(spacing), toPx(spacing))
    }

    fun createGridLayoutSpaceDecorator(
        horizontalSpaceInDp: Int,
        verticalSpaceInDp: Int
    ): RecyclerView.ItemDecoration {
        return SpacesItemDecoration(toPx(horizontalSpaceInDp), toPx(verticalSpaceInDp))
    }


    /**
     * Carries the DividerItemDecoration constant for each axis.
     */
    enum class LinearLayoutOrientation(val orientation: Int) {
        HORIZONTAL(DividerItemDecoration.HORIZONTAL),
        VERTICAL(DividerItemDecoration.VERTICAL)
    }
}
