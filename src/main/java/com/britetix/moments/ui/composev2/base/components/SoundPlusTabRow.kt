/*
 * Draws a pill-shaped, themed tab row in which the selected tab sits on a rounded background in
 * the action colour. SoundPlusTabRow wraps a material3 TabRow, passes the caller's tabs through
 * unchanged, and builds the indicator from the selected index. SoundPlusTextTab supplies a tab
 * whose label colour switches with selection. The caller owns the selected index and must keep it
 * within the number of tabs it emits.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.britetix.moments.ui.compose.util.NoRippleEffectInteractionSource
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Shows two empty tabs with the first selected, inside SoundPlusTheme so the theme colours the row
 * reads can resolve.
 */
@Composable
fun PreviewSoundPlusTabRow() {
    SoundPlusTheme {
        SoundPlusTabRow(selectedTabIndex = 0) {
            Tab(selected = true, onClick = {}) {}
            Tab(selected = false, onClick = {}) {}
        }
    }
}

@Composable
fun SoundPlusTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabs: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.height(40.dp).clip(RoundedCornerShape(40.dp)),
            containerColor = SoundPlusTheme.colors.surfacePrimary,
            contentColor = SoundPlusTheme.colors.surfacePrimary,
            tabs = tabs,
            indicator = {
                TabIndicator(
                    Modifier.tabIndicatorOffset(it[selectedTabIndex])
                )
            })
    }
}

@Composable
fun SoundPlusTextTab(
    @StringRes textId: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // This source replaces the Tab's default interaction source.
    val interactionSource = NoRippleEffectInteractionSource()
    Tab(
        selected = selected,
        onClick = onClick,
        interactionSource = interactionSource
    ) {
        SoundPlusText(
            id = textId,
            style = SoundPlusTheme.typography.paragraphRegular,
            color = if (selected) SoundPlusTheme.pageStyles.urgent.textColor else SoundPlusTheme.pageStyles.normal.textColor
        )
    }
}

@Composable
private fun TabIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .zIndex(-1f)
            .background(
                color = SoundPlusTheme.colors.actionPrimary,
                shape = RoundedCornerShape(40.dp)
            )
    )
}
