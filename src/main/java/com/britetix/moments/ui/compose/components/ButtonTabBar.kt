/*
 * Draws a two-tab segmented control as two stacked Material3 tab rows. The back row paints a grey
 * rounded track and slides a yellow pill to the selected index. The front row lays the caller's
 * tabs over it with no indicator of its own. Both rows read the same selectedTabIndex, so the pill
 * sits under the caller's selected tab when the caller supplies two tabs.
 */
package com.britetix.moments.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.theme.Grey500
import com.britetix.moments.ui.compose.theme.Grey600
import com.britetix.moments.ui.compose.theme.Yellow500

/**
 * selectedTabIndex must be 0 or 1, because the background row has exactly two tabs and any other
 * value makes tabPositions[selectedTabIndex] fail. Selection changes must come from the caller's
 * tabs, since the background tabs ignore clicks.
 */
@Composable
fun ButtonTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    // Center alignment keeps the 40dp track in the vertical middle of the 48dp foreground row,
    // leaving 4dp above and below.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Background row: draws the rounded track and the selection pill, its own tabs stay empty
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier =
                Modifier
                    .height(40.dp)
                    .background(
                        Grey500,
                        RoundedCornerShape(40.dp),
                    ),
            containerColor = Color.Transparent,
            contentColor = backgroundColor,
            indicator = { tabPositions ->
                TabIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    color = Yellow500,
                )
            },
            divider = {},
        ) {
            // These placeholder tabs exist only so the row computes two tab positions for the pill
            // to follow; their clicks do nothing.
            Tab(
                selected = selectedTabIndex == 0,
                onClick = {},
                content = {},
            )
            Tab(
                selected = selectedTabIndex == 1,
                onClick = {},
                content = {},
            )
        }
        // Foreground row: shows the caller's tabs on top of the background row
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.height(48.dp),
            containerColor = Color.Transparent,
            contentColor = backgroundColor,
            indicator = {},
            divider = {},
            tabs = content,
        )
    }
}

/**
 * Preview with the first of two text tabs selected.
 */
@Composable
@Preview
fun ButtonTabRowPreview() {
    ButtonTabRow(
        selectedTabIndex = 0,
        backgroundColor = Grey600,
    ) {
        Tab(selected = true, onClick = { }, content = { Text("Tab 1") })
        Tab(selected = false, onClick = { }, content = { Text("Tab 2") })
    }
}

/**
 * Pill-shaped selection marker whose width and position come from the caller's modifier, such as
 * tabIndicatorOffset.
 */
@Composable
fun TabIndicator(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
) {
    // requiredHeight forces 40dp whatever the incoming constraints are, so the pill matches the
    // track. A 40dp corner radius on a 40dp-high box gives fully round ends.
    Box(
        modifier =
            modifier
                .requiredHeight(40.dp)
                .fillMaxWidth()
                .background(
                    color = color,
                    shape = RoundedCornerShape(40.dp),
                ),
    )
}
