/*
 * Builds a sample tab row. previewTabRowDefault passes previewTabRow as the row's tabs slot, and
 * previewTabRow emits three Material tabs whose content is themed text. Only the first tab is
 * selected. Its Media label uses the urgent page style's text color, while both Calls labels use
 * the normal page style's color.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun previewTabRow() {
    Tab(
        selected = true,
        onClick = {},
        content = { previewTabRowMediaItem() }
    )

    // Unselected tab showing the Calls label.
    Tab(
        selected = false,
        onClick = {},
        content = { previewTabRowCallsItem() }

    )

    Tab(
        selected = false,
        onClick = { },
        content = { previewTabRowCallsItemSelected() }
    )
}

@Composable
fun previewTabRowDefault() {
    // selectedTabIndex 0 points at the first tab, the only one built with selected set to true.
    SoundPlusTabRow(selectedTabIndex = 0, tabs = { previewTabRow() })
}

/**
 * Reads typography and page styles through a local alias of the theme object.
 */
@Composable
fun previewTabRowMediaItem() {
    val theme = SoundPlusTheme
    Text(
        text = "Media",
        style = theme.typography.paragraphRegular,
        color = theme.pageStyles.urgent.textColor
    )
}

@Composable
fun previewTabRowCallsItem() {
    val theme = SoundPlusTheme
    Text(
        text = "Calls",
        style = theme.typography.paragraphRegular,
        color = theme.pageStyles.normal.textColor
    )
}

@Composable
fun previewTabRowCallsItemSelected() {
    val theme = SoundPlusTheme
    Text(
        text = "Calls",
        style = theme.typography.paragraphRegular,
        color = theme.pageStyles.normal.textColor
    )
}
