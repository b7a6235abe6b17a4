/*
 * Renders a carousel page as a column padded 24dp on every side. The column holds a row with a
 * 32dp color icon and a bold title, then description1 in regular weight and an 8dp gap. A small
 * tertiary button that receives description2 and the callback appears only when onClick was not
 * null. Both texts take their color from the normal page style that getPageStyle returns.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Silences the MagicNumber lint check for the literal dp sizes used in the layout below.
 */
@Suppress("MagicNumber")
class AlexaCarouselPage2(
    private val title: String,
    private val description1: String,
    private val description2: String,
    onClick: (() -> Unit)?
) : SoundPlusCarouselPage {
    /**
     * Stored once at construction. When it is null, Content emits no button and description2 is
     * never shown.
     */
    private val clickEvent: (() -> Unit)? = onClick

    /**
     * Always the theme's normal style. Being composable, it can read SoundPlusTheme, and Content
     * calls it for each text color.
     */
    @Composable
    override fun getPageStyle(): PageStyle = SoundPlusTheme.pageStyles.normal

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            // Full width with vertical centering lines the 32dp icon up with the title's text
            // line.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services announce only the title.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_amazon_alexa_color_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp, 32.dp)
                )
                // The 12dp start padding is the gap between the icon and the title.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp),
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold
                )
            }
            // Sits under the row, with 12dp top padding separating it from the title.
            Text(
                text = description1,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular
            )
            // This 8dp gap is emitted even when no button follows it.
            Spacer(Modifier.height(8.dp))

            // clickEvent is a private val, so Kotlin smart-casts it to non-null inside let and it
            // can be passed directly.
            clickEvent?.let {
                // Takes positional arguments: a bare Modifier, description2, then the non-null
                // callback.
                SoundPlusSmallTertiaryButton(
                    Modifier,
                    description2,
                    clickEvent
                )
            }
        }
    }
}
