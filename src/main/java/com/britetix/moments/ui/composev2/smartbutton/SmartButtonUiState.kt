/*
 * Holds the screen's state: the tile list, the speed dial number, dialog and navigation flags, and
 * the resources that label the tiles.
 */
package com.britetix.moments.ui.composev2.smartbutton

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.britetix.moments.ui.customviews.TileCellData

/**
 * Defaults are evaluated per construction, so each instance gets its own empty list, but copy()
 * shares the same list object.
 */
data class SmartButtonUiState(
    val tileCellDataList: SnapshotStateList<TileCellData> = SnapshotStateList(),
    var speedDialNumber: String = "",
    var showErrorDialog: Boolean = false,
    var navigateToSpeedDialNumber: Boolean = false,
    val smartButtonResources: SmartButtonResources = SmartButtonResourceHelper.resources,
)
