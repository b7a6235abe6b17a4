/*
 * Shows a product image whose URL comes from a DeviceImageViewModel. The composable collects the
 * view model's uiState and copies the URL of each Success into a remembered value, which Coil
 * loads through AsyncImage. Other states leave the last URL in place.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.britetix.moments.R
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageIdentifiers
import com.britetix.moments.assetservice.ProductImageInfo
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.jabralib.devices.DeviceProductId

@Composable
fun SoundPlusDeviceImage(
    modifier: Modifier = Modifier,
    manager: ImageManager,
    type: ProductImageType,
    id: DeviceProductId? = null,
    firmware: String? = null
) {
    // Keyed on type, id and firmware only, so passing a different manager with the same keys keeps
    // the old view model.
    val viewModel by remember(type, id, firmware) {
        mutableStateOf(
            DeviceImageViewModel(
                manager,
                type,
                null,
                id,
                firmware
            )
        )
    }

    // Remembered without keys, so after the inputs change it still holds the previous URL until
    // the new view model reports Success.
    val imageUrl = remember {
        mutableStateOf("")
    }

    when (val state = viewModel.uiState.collectAsState().value) {
        ImageViewState.Error, ImageViewState.Loading, ImageViewState.PlaceHolder -> {
        }

        is ImageViewState.Success -> {
            imageUrl.value = state.url
        }

        null -> {
        }
    }

    val imageRequest: ImageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl.value)
        .crossfade(true)
        .build()

    // The firmware argument fills the sku field of the tag's product info, and the placeholder
    // drawable appears only in the layout preview.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .testTag(
                ProductImageIdentifiers(
                    type,
                    productInfo = ProductImageInfo(
                        productId = id,
                        sku = firmware
                    )
                ).image
            ),
        placeholder = debugPlaceholder(R.drawable.product_basic_elite_7_active_navy),
        contentScale = ContentScale.Fit
    )
}

// Shows the given drawable only in the layout preview.
@Composable
fun debugPlaceholder(@DrawableRes debugPreview: Int) =
    if (LocalInspectionMode.current) {
        painterResource(id = debugPreview)
    } else {
        null
    }
