/*
 * Builds a carousel page with no action that shows an icon and a title in a row, followed by a
 * description. Text colors come from getPageStyle, which returns the theme's normal style. The
 * icon has no color filter, so it keeps the vector resource's own colors.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * The page takes only two strings and has no button or callback, so tapping it has no effect.
 */
class NoVoiceAssistantSelectedPage(
    private val title: String,
    private val description: String,
) : SoundPlusCarouselPage {
    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Without a colorFilter, the page style does not change the icon's colors. The
                // null contentDescription hides the icon from accessibility services.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_voice_assistant_dbg_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = title,
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }

            // The 12 dp top padding separates the description from the icon row, and
            // Alignment.Start on the column aligns it with the icon's left edge.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = description,
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
        }
    }

    /**
     * This returns the theme's normal style, so both text colors follow that style's textColor.
     */
    @Composable
    override fun getPageStyle(): PageStyle {
        return SoundPlusTheme.pageStyles.normal
    }
}
