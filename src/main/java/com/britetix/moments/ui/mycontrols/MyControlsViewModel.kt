package com.britetix.moments.ui.mycontrols

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces the top and bottom padding with system bar insets and keeps the left and right padding.
 * For example, a 48 px bottom bar plus 16 gives a bottom padding of 64.
 */
fun applySystemBarsPadding(
    view: View,
    insets: WindowInsetsCompat,
    additionalBottomSpace: Int,
) {
    val systemBarsInsets =
        insets.getInsets(
            WindowInsetsCompat.Type.systemBars(),
        )
    view.setPadding(
        view.paddingLeft,
        systemBarsInsets.top,
        view.paddingRight,
        systemBarsInsets.bottom + additionalBottomSpace,
    )
}
