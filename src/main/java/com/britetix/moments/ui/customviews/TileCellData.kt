/*
 * Holds one tile cell's texts, height, icon, selection and enabled flags, and click action.
 */
package com.britetix.moments.ui.customviews

data class TileCellData(
    val id: String,
    val title: String,
    var subTitle: String,
    var height: Int,
    val icon: Int,
    var selected: Boolean,
    val activated: Boolean,
    var onClick: () -> Unit,
    var enabled: Boolean = true,
)
