/*
 * Lays out a list of tile data as a wrapping grid of tiles that all share one height, with one
 * tile per row for a single item and two per row otherwise. Every tile is first composed inside
 * CalculateMinFitWidthAndHeight, and its height callback stores the reported value in remembered
 * state. Only once that state is above zero does a fading FlowRow compose the tiles again at that
 * height. The compact flag picks either the compact or the standard cell for both passes, and each
 * tile's texts, icon, states and click handler come straight from its TileCellData.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.CalculateMinFitWidthAndHeight
import com.britetix.moments.ui.customviews.TileCellData

/**
 * Generic sound+ component for displaying a grid of tiles.
 * @param showSubTitle (optional) show sub title under the title
 * @param compact (optional) use the compact tile cell
 * @param cellWidth (optional) can set your own tile cell width
 * @param cellHeight (optional) can set your own tile cell height
 */
@Composable
fun SoundPlusTileGrid(
    list: List<TileCellData>,
    cellWidth: Dp = 48.dp,
    cellHeight: Dp = 48.dp,
    showSubTitle: Boolean = true,
    compact: Boolean = false
) {
    // An empty list returns before any state or layout is created, so nothing is drawn.
    if (list.isEmpty()) return

    // Zero means not yet measured, and the visible grid waits on this value. remember keeps the
    // measured height across recompositions so the grid is not hidden again.
    val itemHeight = remember { mutableStateOf(0.dp) }
    // Read here in composable scope because the height callback below is a plain lambda that
    // receives pixels and converts them with this density.
    val density = LocalDensity.current
    // Provides maxWidth, from which each tile's width is derived.
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        Column(
            modifier = if (list.size == 1) {
                Modifier.fillMaxWidth().padding(
                    vertical = 12.dp
                ).padding(
                    horizontal = 16.dp
                )
            } else {
                Modifier.fillMaxWidth()
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With more than one tile, two share a row: 42dp is taken off the width and the rest
            // is halved, so 360dp gives (360 − 42) / 2 = 159dp per tile. A lone tile takes the
            // box's full maxWidth.
            val itemWidth = if (list.size > 1) {
                (this@BoxWithConstraints.maxWidth - 42.dp) / 2
            } else this@BoxWithConstraints.maxWidth

            // Measures the cells first; the reported height is then applied to every cell of the visible grid
            CalculateMinFitWidthAndHeight(
                minFitAllWidth = { },
                minFitAllHeight = { itemHeight.value = density.run { it.toDp() } }
            ) {
                // The measurement pass composes the same cells as the visible grid, with no fixed
                // height applied.
                for (data in list) {
                    if (compact) {
                        // Gets null in the argument that the visible pass fills with
                        // itemHeight.value.
                        SoundPlusCompactTileCell(
                            data.title,
                            data.subTitle,
                            showSubTitle,
                            false,
                            null,
                            itemWidth,
                            data.icon,
                            cellWidth,
                            cellHeight,
                            data.selected,
                            data.activated,
                            data.onClick,
                            data.enabled
                        )
                    } else {
                        // Measured unwrapped here. The visible pass wraps the same cell in a
                        // fixed-height Box.
                        SoundPlusTileCell(
                            data.title,
                            data.subTitle,
                            showSubTitle,
                            itemWidth,
                            1f,
                            data.icon,
                            cellWidth,
                            cellHeight,
                            data.selected,
                            data.activated,
                            data.onClick,
                            data.enabled
                        )
                    }
                }
            }

            // Stays hidden while itemHeight is zero and fades in once the callback stores a
            // positive height.
            AnimatedVisibility(
                visible = itemHeight.value > 0.dp,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Places tiles left to right and wraps to a new line when the next one does not
                // fit. Standard tiles are spaced 4dp apart on both axes, while compact tiles have
                // no spacing.
                FlowRow(
                    mainAxisSpacing = if (compact) 0.dp else 4.dp,
                    crossAxisSpacing = if (compact) 0.dp else 4.dp
                ) {
                    list.forEach { data ->
                        if (compact) {
                            // Receives the measured height directly, in the slot that was null
                            // during measurement.
                            SoundPlusCompactTileCell(
                                data.title,
                                data.subTitle,
                                showSubTitle,
                                false,
                                itemHeight.value,
                                itemWidth,
                                data.icon,
                                cellWidth,
                                cellHeight,
                                data.selected,
                                data.activated,
                                data.onClick,
                                data.enabled
                            )
                        } else {
                            // The Box gives every standard tile the same measured height.
                            Box(Modifier.height(itemHeight.value)) { SoundPlusTileCell(
                                data.title,
                                data.subTitle,
                                showSubTitle,
                                itemWidth,
                                1f,
                                data.icon,
                                cellWidth,
                                cellHeight,
                                data.selected,
                                data.activated,
                                data.onClick,
                                data.enabled
                            ) }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun TileComposeLayoutPreview() {
    SoundPlusTheme {
        // An empty list hits the early return in SoundPlusTileGrid, so this preview shows the
        // theme with no tiles.
        SoundPlusTileGrid(list = emptyList())
    }
}
