/*
 * Declares Compose preview functions that render SpatialSoundScreen and
 * SpatialSoundHeadTrackingItem with fixed sample data. Previews A to D pass the same device name
 * and no-op callbacks and differ only in the head-tracking and spatial-sound
 * SpatialSoundContextUiState values, each built from explicit positional arguments or from its
 * defaults, so each shows a different pairing of the two sections. The last two previews render
 * one head-tracking row in the Media context, enabled with the off icon and disabled with the
 * regular icon.
 */
package com.britetix.moments.ui.spatialsound

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler

@Preview
@Composable
fun previewSpatialSoundScreenA() {
    // The bare Modifier adds no layout behaviour, so the screen draws at its own size.
    SpatialSoundScreen(
        modifier = Modifier,
        spatialSoundViewState = SpatialSoundUiState(
            deviceName = "Device name",
            headTracking = SpatialSoundContextUiState(true, false, true),
            spatialSound = SpatialSoundContextUiState(true, false, true),
        ),
        onChanged = { _, _ -> },
        onHeadTrackingPopup = { },
        onSpatialSoundlPopup = { },
    )
}

@Preview
@Composable
fun previewSpatialSoundScreenB() {
    SpatialSoundScreen(
        modifier = Modifier,
        spatialSoundViewState = SpatialSoundUiState(
            deviceName = "Device name",
            headTracking = SpatialSoundContextUiState(true, true, true, true),
            spatialSound = SpatialSoundContextUiState(),
        ),
        onChanged = { _, _ -> },
        onHeadTrackingPopup = { },
        onSpatialSoundlPopup = { },
    )
}

@Preview
@Composable
fun previewSpatialSoundScreenC() {
    SpatialSoundScreen(
        modifier = Modifier,
        spatialSoundViewState = SpatialSoundUiState(
            deviceName = "Device name",
            headTracking = SpatialSoundContextUiState(),
            spatialSound = SpatialSoundContextUiState(true, true, true),
        ),
        onChanged = { _, _ -> },
        onHeadTrackingPopup = { },
        onSpatialSoundlPopup = { },
    )
}

@Preview
@Composable
fun previewSpatialSoundScreenD() {
    SpatialSoundScreen(
        modifier = Modifier,
        spatialSoundViewState = SpatialSoundUiState(
            deviceName = "Device name",
            headTracking = SpatialSoundContextUiState(true, false, true),
            spatialSound = SpatialSoundContextUiState(),
        ),
        onChanged = { _, _ -> },
        onHeadTrackingPopup = { },
        onSpatialSoundlPopup = { },
    )
}

@Preview
@Composable
fun previewHeadTrackingOffIcon() {
    // onPopUp does nothing, so tapping the row in the preview has no effect.
    SpatialSoundHeadTrackingItem(
        iconPainter = painterResource(id = R.drawable.ic_headtracking_off_icon),
        stringId = R.string.spatial_sound_head_track_hdr,
        enabled = true,
        context = SpatialSoundHandler.Context.Media,
        onPopUp = { },
    )
}

@Preview
@Composable
fun previewHeadTrackingIcon() {
    SpatialSoundHeadTrackingItem(
        iconPainter = painterResource(id = R.drawable.ic_headtracking_icon),
        stringId = R.string.spatial_sound_head_track_hdr,
        enabled = false,
        context = SpatialSoundHandler.Context.Media,
        onPopUp = { },
    )
}
