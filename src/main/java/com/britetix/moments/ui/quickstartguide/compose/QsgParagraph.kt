/*
 * Renders one quick start guide paragraph as a column with an optional title, optional body text,
 * a list of items and an optional action button at the bottom. Each list item goes to LedListItem
 * or ParagraphListItem depending on its text key. Icons come either from SoundPlusDeviceImage,
 * when the image key maps to a ProductImageType, or from a drawable fetched from the AssetProvider
 * inside runBlocking on the composing thread. All text is resolved through getString, and a
 * missing string becomes an empty string rather than hiding the Text. The button hands the
 * paragraph's QsgActionType back to the caller through onAction.
 */
package com.britetix.moments.ui.quickstartguide.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgListItem
import com.britetix.moments.quickstartguide.QsgParagraph
import com.britetix.moments.ui.compose.components.MomentsOutlineButton
import com.britetix.moments.ui.compose.theme.Beige
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.composev2.base.components.SoundPlusDeviceImage
import com.britetix.moments.ui.util.toastAndLog
import com.britetix.moments.ui.util.getString
import com.britetix.moments.util.Utils
import kotlinx.coroutines.runBlocking

/**
 * Draws a compact row, at least 38dp tall, with a 16dp icon and the item text; if there is no icon
 * the box is still laid out with its 16dp end padding, so the text stays indented.
 */
@Composable
fun LedListItem(
    item: QsgListItem,
    provider: AssetProvider,
) {
    Row(
        modifier = Modifier.heightIn(min = 38.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(end = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Loaded synchronously during composition
            val drawable: Drawable? =
                runBlocking {
                    // A null imageTypeKey skips the provider call and leaves drawable null, which
                    // in turn skips the Image below.
                    item.imageTypeKey?.let { imageTypeKey ->
                        with(Utils) { provider.getDrawable(
                            imageTypeKey,
                        ) }
                    }
                }
            if (drawable != null) {
                Image(
                    painter = rememberDrawablePainter(drawable),
                    modifier =
                        Modifier
                            .size(width = 16.dp, height = 16.dp),
                    contentDescription = null,
                )
            }
        }
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = getString(item.textKey) ?: "",
            style = SoundPlusStyle.quickStartGuideListItemTitle,
        )
    }
}

/**
 * Draws a taller row, at least 72dp, whose 48dp box holds either a product image of the last
 * connected headset or a plain drawable, followed by padded text.
 */
@Composable
fun ParagraphListItem(
    item: QsgListItem,
    provider: AssetProvider,
    manager: ImageManager,
) {
    Row(
        modifier = Modifier.heightIn(min = 72.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // When the key maps to a ProductImageType the device image is drawn for the last
            // connected product id and SKU; any other key falls through to the provider drawable
            // lookup, and a null key draws nothing.
            val type = ProductImageType.from(item.imageTypeKey)
            if (type != null) {
                SoundPlusDeviceImage(
                    Modifier.fillMaxSize(),
                    manager,
                    type,
                    provider.getLastConnectedHeadsetProductId(),
                    provider.getLastConnectedSku(),
                )
            } else {
                // Loaded synchronously during composition
                val drawable: Drawable? =
                    runBlocking {
                        item.imageTypeKey?.let { imageTypeKey ->
                            with(Utils) { provider.getDrawable(
                                imageTypeKey,
                            ) }
                        }
                    }
                if (drawable != null) {
                    Image(
                        painter = rememberDrawablePainter(drawable),
                        modifier =
                            Modifier.fillMaxSize(),
                        contentDescription = null,
                    )
                }
            }
        }
        Text(
            modifier =
                Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            text = getString(item.textKey) ?: "",
            style = SoundPlusStyle.quickStartGuideParagraphListItemText,
        )
    }
}

/**
 * Lays out one QsgParagraph; the caller decides what each action type does through onAction, and
 * the same provider and manager are passed down to every list item.
 */
@Composable
fun QsgParagraph(
    modifier: Modifier = Modifier,
    paragraph: QsgParagraph,
    provider: AssetProvider,
    manager: ImageManager,
    onAction: (QsgActionType) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Copying the key into a local lets the null check smart cast it to a non-null value for
        // getString.
        val titleKey = paragraph.titleKey
        if (titleKey != null) {
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 8.dp),
                text = getString(titleKey) ?: "",
                style = SoundPlusStyle.quickStartGuideParagraphTitle,
                textAlign = TextAlign.Start,
            )
        }
        val textKey = paragraph.textKey
        if (textKey != null) {
            Text(
                modifier =
                    Modifier
                        .padding(bottom = 24.dp)
                        .fillMaxWidth(),
                text = getString(textKey) ?: "",
                style = SoundPlusStyle.quickStartGuideParagraphText,
                textAlign = TextAlign.Start,
            )
        }
        // Items are routed by text key prefix, so "qsg_led_blue" renders as a small LED row while
        // "qsg_pairing" renders as a paragraph row with a 48dp image.
        paragraph.list?.let { list ->
            list.forEach { item ->
                if (item.textKey.startsWith("qsg_led")) {
                    LedListItem(
                        item = item,
                        provider = provider,
                    )
                } else {
                    ParagraphListItem(
                        item = item,
                        provider = provider,
                        manager = manager,
                    )
                }
            }
        }

        // The weighted Spacer with fill set to true takes up any remaining column height, pushing
        // the button to the bottom when the column has a bounded height.
        paragraph.action?.let { action ->
            Spacer(modifier = Modifier.weight(1f, true))
            MomentsOutlineButton(
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                {
                    val actionType = action.actionType
                    // A button whose action has no type does not call onAction; it shows a toast
                    // and logs a message naming the paragraph's text key instead.
                    if (actionType != null) {
                        onAction(actionType)
                    } else {
                        this.toastAndLog("Not supported actionType for ${paragraph.textKey}")
                    }
                },
                getString(action.textKey) ?: "",
                Beige,
            )
        }
    }
}
