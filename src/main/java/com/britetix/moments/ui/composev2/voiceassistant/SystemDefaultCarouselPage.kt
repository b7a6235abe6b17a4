/*
 * Renders one carousel page as a themed card: an icon-and-title row, a first description line and,
 * only when a click handler is given, a small tertiary button labelled with the second
 * description. Colours and fonts come from the theme, and every colour lookup goes through
 * getPageStyle, so that one method sets the page's palette.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.base.components.SoundPlusSmallTertiaryButton
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * description2 never appears as plain text; it is only the button label, so it is hidden whenever
 * onClick is null.
 */
class SystemDefaultCarouselPage(
    private val title: String,
    private val description1: String,
    private val description2: String,
    onClick: (() -> Unit)?
) : SoundPlusCarouselPage {

    /**
     * Keeping the handler in a private val makes it stable, so the null check in Content can
     * smart-cast it before it is passed to the button.
     */
    private val clickEvent: (() -> Unit)? = onClick

    @Composable
    override fun getPageStyle(): PageStyle {
        // Always returns the theme's normal style; Content calls this each time it needs a colour.
        return SoundPlusTheme.pageStyles.normal
    }

    @Composable
    override fun Content() {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription leaves the icon out of accessibility output, and the
                // tint recolours the vector with the style's element colour.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_voice_assistant_dbg_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp, 32.dp),
                    colorFilter = ColorFilter.tint(getPageStyle().elementBackgroundColor)
                )

                // The 12dp start padding puts the title beside the 32dp icon.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp),
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold
                )
            }
            Text(
                text = description1,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular
            )

            // The action button is only shown when a click handler was supplied
            if (clickEvent != null) {
                // Equal 8dp gaps above and below the button; without a handler the column ends
                // right after the first description, inside the 24dp outer padding.
                Spacer(modifier = Modifier.size(8.dp))
                SoundPlusSmallTertiaryButton(Modifier, description2, clickEvent)
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}
