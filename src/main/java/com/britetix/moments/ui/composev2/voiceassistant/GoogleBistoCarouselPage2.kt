/*
 * Renders a text-only carousel page: a header row that pairs a 32 dp color icon with a bold title,
 * followed by a regular-weight description. It has the same structure as the dongle page but uses
 * a different icon and offers no action. Both texts take their color from the normal page style.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * The page does no string lookup, so the caller supplies the final title and description text.
 */
class GoogleBistoCarouselPage2(private val title: String, private val description: String) : SoundPlusCarouselPage {
    @Composable
    override fun getPageStyle() = SoundPlusTheme.pageStyles.normal

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.padding(24.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description marks the icon as decorative, so the title is the
                // only text announced for the header.
                Image(
                    modifier = Modifier
                        .size(32.dp, 32.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_google_bisto_color_icon),
                    contentDescription = null,
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp),
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }
            Text(
                text = description,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
        }
    }
}
