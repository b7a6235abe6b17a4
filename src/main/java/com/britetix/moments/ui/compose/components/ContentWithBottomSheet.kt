/*
 * Wraps screen content with a Material 3 modal bottom sheet whose presence follows the caller's
 * SheetState. ContentWithBottomSheet only composes the sheet while that state is Expanded, so
 * callers open it by expanding the state. BottomSheetHandle draws the grab bar at the top of the
 * sheet.
 */
package com.britetix.moments.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.compose.theme.Grey200
import com.britetix.moments.ui.compose.theme.BritetixGrayDarker
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentWithBottomSheet(
    sheetState: SheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The sheet is only composed while it is expanded; dismissing hides it asynchronously.
    if (sheetState.currentValue == SheetValue.Expanded) {
        // Dismissal launches hide() in the remembered scope because hide is a suspend function;
        // once currentValue leaves Expanded, the if above stops composing the sheet.
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState,
            containerColor = BritetixGrayDarker,
            scrimColor = Color.Black.copy(alpha = 0.2f),
        ) {
            // The handle comes first, so it sits above the caller's sheetContent in the sheet's
            // column.
            BottomSheetHandle()
            sheetContent()
        }
    }
    // content is composed after the if, so it stays present whether or not the sheet is showing.
    content()
}

@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .height(30.dp)
            .fillMaxWidth(),
    ) {
        // The 48×2 dp bar is centred in the 30 dp full-width box, because align(Center) overrides
        // the outer TopStart. A 1 dp corner radius is half the bar's height, so its ends are fully
        // rounded.
        Box(
            modifier = Modifier
                .size(width = 48.dp, height = 2.dp)
                .align(Alignment.Center)
                .background(
                    color = Grey200,
                    shape = RoundedCornerShape(1.dp),
                ),
        )
    }
}
