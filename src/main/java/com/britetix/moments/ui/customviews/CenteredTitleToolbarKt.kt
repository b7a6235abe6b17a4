/*
 * Layout arithmetic for the toolbar's title centring, kept free of Android views.
 */
@file:JvmName("CenteredTitleToolbarKt")

package com.britetix.moments.ui.customviews

fun calculateAvailableTitleWidth(
    toolbarWidth: Int,
    largestChildWidth: Int,
): Int = (toolbarWidth - 2 * largestChildWidth).coerceAtLeast(0)

/**
 * E.g. toolbar 400, title left 72, width 200 gives 200 − 172 = 28px to the right.
 */
fun calculateTitleTranslationX(
    toolbarWidth: Int,
    titleLeft: Int,
    titleWidth: Int,
): Float = toolbarWidth / 2f - (titleLeft + titleWidth / 2f)
