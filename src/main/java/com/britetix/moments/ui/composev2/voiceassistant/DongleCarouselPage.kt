/*
 * Renders one carousel page about a dongle connection: a header row with a 32 dp dongle icon
 * beside a bold title, then a regular-weight description below. Both texts take their color from
 * the normal page style that getPageStyle returns, so changing that style recolors the whole page.
 * The outer 24 dp padding frames the content inside the carousel card.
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
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Title and description are fixed at construction, and the page holds no other state, so every
 * recomposition draws the same text.
 */
class DongleCarouselPage(private val title: String, private val description: String) : SoundPlusCarouselPage {
    @Composable
    override fun getPageStyle(): PageStyle = SoundPlusTheme.pageStyles.normal

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.padding(24.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, with a null content description, so accessibility
                // services read only the title beside it.
                Image(
                    modifier = Modifier
                        .size(32.dp, 32.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_basic_dongle_connection_icon),
                    contentDescription = null,
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 12.dp),
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }
            // The 12 dp top padding matches the title's 12 dp start padding, which keeps the gap
            // between icon and title equal to the gap between header and description.
            Text(
                text = description,
                modifier = Modifier.padding(top = 12.dp),
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
        }
    }
}
