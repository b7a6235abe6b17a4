/*
 * Renders FWUImage for the BASIC product image type inside a Box aligned to its top start, passing
 * PreviewImageManager as the image's manager.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.ui.composev2.firmwareupdate.screens.preview.PreviewImageManager

@Composable
internal fun fwuImagePreview() {
    Box(contentAlignment = Alignment.TopStart) {
        FWUImage(
            type = ProductImageType.BASIC,
            manager = PreviewImageManager,
        )
    }
}
