/*
 * Supplies one carousel page: a heading row with a 24 dp icon beside a bold label, and below it a
 * regular-weight instruction line, all inside a column padded 24 dp on each side. The page gives a
 * carousel host two things through SoundPlusCarouselPage: its style from getPageStyle and its body
 * from Content. Both come from SoundPlusTheme, so they follow whichever theme is active.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

class CarouselSamplePage3 : SoundPlusCarouselPage {
    /**
     * Marked composable because it reads the page style from SoundPlusTheme during composition.
     */
    @Composable
    override fun getPageStyle(): PageStyle = SoundPlusTheme.pageStyles.normal

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row {
                // A null content description marks the icon as decorative, so accessibility
                // services read only the label beside it. Padding is applied before the height, so
                // the icon takes 16 + 24 = 40 dp of height in the row.
                Icon(
                    painterResource(id = R.drawable.ic_v_call_microphone_off_icon), null,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(24.dp)
                        .width(24.dp)
                )

                Text(
                    text = "Use voice assistant",
                    modifier = Modifier.padding(start = 16.dp),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.paragraphBold
                )
            }

            // The 8 dp top padding adds to the 16 dp under the icon, leaving 24 dp between the
            // icon and this line.
            Text(
                text = "[] the button on the [] earbud and then speak.",
                modifier = Modifier.padding(top = 8.dp),
                color = SoundPlusTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = SoundPlusTheme.typography.paragraphRegular
            )
        }
    }
}
