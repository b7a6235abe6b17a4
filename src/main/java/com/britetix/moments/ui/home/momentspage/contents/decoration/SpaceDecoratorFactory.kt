/*
 * Builds RecyclerView item decorations that add empty space between items. The grid variant
 * converts one dp spacing with dpToPx and hands it to SpacesItemDecoration for both axes. The
 * linear variant makes the theme's list divider invisible, wraps it in inset padding along the
 * scroll axis, and installs it in a DividerItemDecoration.
 */
package com.britetix.moments.ui.home.momentspage.contents.decoration

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.dpToPx
import com.britetix.moments.ui.util.getDimen

class SpaceDecoratorFactory {

    /**
     * Each constant carries the matching LinearLayout orientation value, which is passed straight
     * to the DividerItemDecoration constructor.
     */
    enum class LinearLayoutOrientation(val orientation: Int) {
        HORIZONTAL(LinearLayout.HORIZONTAL),
        VERTICAL(LinearLayout.VERTICAL)
    }

    fun createGridLayoutSpaceDecorator(spacing: Int): RecyclerView.ItemDecoration {
        // The same converted value is used for both axes, so grid gaps are equal across and down.
        return SpacesItemDecoration(spacing.dpToPx(), spacing.dpToPx())
    }

    fun createLinearLayoutSpaceDecorator(
        orientationMode: LinearLayoutOrientation,
        @DimenRes dimenRes: Int
    ): DividerItemDecoration {

        val spaceSize = getDimen(dimenRes).toInt()
        val typedArray = MomentsApp.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val drawable = typedArray.getDrawable(0)
        // Alpha 0 hides the divider while keeping its size, so it still takes up room.
        drawable?.alpha = 0
        typedArray.recycle()
        val insetDivider: Drawable = when (orientationMode) {
            // The insets grow the wrapped drawable's size on both ends along the scroll axis. For
            // example, spaceSize 10 gives the divider's own width plus 20 px between items.
            LinearLayoutOrientation.HORIZONTAL -> InsetDrawable(drawable, spaceSize, 0, spaceSize, 0)
            LinearLayoutOrientation.VERTICAL -> InsetDrawable(drawable, 0, spaceSize, 0, spaceSize)
        }
        val divider = DividerItemDecoration(MomentsApp.context, orientationMode.orientation)
        divider.setDrawable(insetDivider)
        return divider
    }
}
