/*
 * Renders a carousel page with a color icon, a bold title and a first description, and optionally
 * a small tertiary button labeled with the second description. Whether the button appears depends
 * only on whether a click handler was supplied. When the handler is null, description2 is never
 * shown. Text colors come from the normal page style.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.britetix.moments.ui.composev2.base.components.SoundPlusSmallTertiaryButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Because clickEvent is nullable, passing null gives a text-only page with the same layout as
 * GoogleBistoCarouselPage2.
 */
class GoogleBistoCarouselPage1(
    private val title: String,
    private val description1: String,
    private val description2: String,
    private val clickEvent: (() -> Unit)?,
) : SoundPlusCarouselPage {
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
                text = description1,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular,
            )

            // The button and both spacers sit inside this check, so a null handler leaves no empty
            // gap after the description.
            if (clickEvent != null) {
                Spacer(modifier = Modifier.size(8.dp))
                // The arguments are positional: a plain Modifier, then the label text, then the
                // handler, which the check above guarantees is non-null.
                SoundPlusSmallTertiaryButton(
                    Modifier,
                    description2,
                    clickEvent,
                )
                // Matching 8 dp spacers above and below the button keep it evenly spaced between
                // the description and the bottom padding.
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
