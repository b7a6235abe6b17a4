/*
 * Turns one quick start guide item into a Compose column. Content() reads the item's optional keys
 * in a fixed order: title, image, overlay text, then paragraphs. The image source depends on the
 * image key. If ProductImageType recognises it, the connected headset's image is drawn through the
 * image manager. Otherwise the key is passed to the asset provider for a drawable. Paragraph
 * rendering is handed to QsgParagraph with the same provider, manager and onAction callback.
 */
package com.britetix.moments.ui.quickstartguide.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.composev2.base.components.SoundPlusDeviceImage
import com.britetix.moments.ui.util.getString
import com.britetix.moments.util.Utils
import kotlinx.coroutines.runBlocking

/**
 * One item of a guide section, shown as a carousel card or in a stacked column: title, image
 * (the connected headset's product image or a drawable from the asset provider) with its overlay
 * text, then the item's paragraphs.
 */
class QsgSectionItem(
    private val item: com.britetix.moments.quickstartguide.QsgSectionItem,
    private val language: String,
    private val assetProvider: AssetProvider,
    private val imageManager: ImageManager,
    private val onAction: (QsgActionType) -> Unit,
) {
    /**
     * Each optional part is skipped when its key is null, so an item with no keys and no
     * paragraphs gives an empty full-width column.
     */
    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A title key that getString cannot resolve still produces a Text with an empty string
            // and its 16dp padding.
            item.titleKey?.let { titleKey ->
                Text(
                    text = getString(titleKey) ?: "",
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    style = SoundPlusStyle.quickStartGuideSectionTitle,
                )
            }
            val imageTypeKey = item.imageTypeKey
            // Both null and an empty key skip the whole image box, and the overlay text with it,
            // even when an overlay key is set.
            if (!imageTypeKey.isNullOrEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.BottomCenter) {
                    // A non-null result selects the headset product image. A null result makes the
                    // same key go to the asset provider's drawable lookup instead.
                    val deviceImageType = ProductImageType.from(imageTypeKey)
                    if (deviceImageType != null) {
                        SoundPlusDeviceImage(
                            Modifier.fillMaxWidth().height(200.dp),
                            imageManager,
                            deviceImageType,
                            assetProvider.getLastConnectedHeadsetProductId(),
                            assetProvider.getLastConnectedSku(),
                        )
                    } else {
                        // runBlocking waits on the calling thread for the suspending lookup, so
                        // this item's composition does not go on until it returns.
                        val drawable: Drawable? = runBlocking {
                            with(Utils) { assetProvider.getDrawable(imageTypeKey) }
                        }
                        // A null drawable draws nothing, which leaves the 200dp box holding only
                        // the overlay text, if any.
                        drawable?.let {
                            Image(
                                painter = rememberDrawablePainter(it),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth().height(200.dp),
                            )
                        }
                    }
                    // The resolved string is a format pattern with language as its one argument.
                    // For example, "Language: %s" with "en" gives "Language: en". It is declared
                    // after the image in the Box, so it is drawn on top at bottom centre.
                    item.imageOverlayTextKey?.let { overlayKey ->
                        Text(
                            text = String.format(getString(overlayKey) ?: "", language),
                            modifier = Modifier.padding(8.dp),
                            style = SoundPlusStyle.quickStartGuideParagraphText,
                        )
                    }
                }
            }
            // Every paragraph gets the same provider, manager and onAction, so an action from any
            // paragraph reaches the caller's callback.
            item.paragraphs.forEach { paragraph ->
                QsgParagraph(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    paragraph = paragraph,
                    provider = assetProvider,
                    manager = imageManager,
                    onAction = onAction,
                )
            }
        }
    }
}
