/*
 * Renders one quick start guide section as a full-size column with an optional styled title, then
 * its paragraphs, then an optional divider. Asset and image sources pass straight down to each
 * paragraph. Paragraph actions are reported through the same callback the page receives, so
 * actions from every section reach one handler.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgSection
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.compose.theme.Grey100
import com.britetix.moments.ui.util.getString

@Composable
fun QsgSegmentSection(
    section: QsgSection,
    assetProvider: AssetProvider,
    imageManager: ImageManager,
    onEffect: (QsgActionType) -> Unit,
) {
    // Each part below is guarded on its own, so a section with no title key, null paragraphs and
    // hideSeparator set draws nothing at all.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Section title
        section.titleKey?.let { titleKey ->
            val title = getString(titleKey).orEmpty()
            // The title key is resolved through getString, and a null result is shown as empty
            // text rather than leaving the title out.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                style = SoundPlusStyle.quickStartGuideSectionTitle,
            )
        }

        // Paragraphs
        section.paragraphs?.forEach { paragraph ->
            QsgParagraph(
                paragraph = paragraph,
                provider = assetProvider,
                manager = imageManager,
                onAction = onEffect,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp),
            )
        }
        if (!section.hideSeparator) {
            // The divider is Grey100 at 20% opacity and is drawn unless the section sets
            // hideSeparator.
            HorizontalDivider(
                color = Grey100.copy(alpha = 0.2f),
            )
        }
    }
}
