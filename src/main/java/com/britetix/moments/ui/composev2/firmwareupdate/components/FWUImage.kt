/*
 * Shows a product image in the firmware-update UI by passing an image type, manager and optional
 * device product id to SoundPlusDeviceImage.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.base.components.SoundPlusDeviceImage
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData

/**
 * When data is null, id is passed as null.
 */
@Composable
fun FWUImage(
    type: ProductImageType,
    manager: ImageManager,
    data: DeviceData? = null,
) {
    // The padding is applied after the height, so the image content gets 200 minus 16, or 184 dp,
    // of height.
    SoundPlusDeviceImage(
        modifier = Modifier
            .height(200.dp)
            .padding(top = 16.dp),
        manager = manager,
        type = type,
        id = data?.deviceProductId,
    )
}

/**
 * Takes no parameters and wraps fwuImagePreview in the app theme.
 */
@Composable
fun PreviewFWUImage() {
    SoundPlusTheme {
        fwuImagePreview()
    }
}
