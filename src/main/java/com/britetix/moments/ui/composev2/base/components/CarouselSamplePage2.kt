/*
 * Renders a fixed carousel page introducing Alexa voice access, in the theme's normal page style.
 * The layout matches the first sample page: a 24dp-padded column holding an icon-and-title row,
 * here followed by a single description line.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import androidx.compose.ui.text.style.TextAlign

class CarouselSamplePage2 : SoundPlusCarouselPage {
    @Composable
    override fun getPageStyle(): PageStyle {
        return SoundPlusTheme.pageStyles.normal
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Padding before size makes the icon take 40dp of height, leaving 16dp of empty
                // space below the 24dp glyph before the description.
                Icon(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(24.dp)
                        .width(24.dp),
                    painter = painterResource(id = R.drawable.ic_alexa_icon),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = "Voice access",
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }
            // Centring acts within the text's own width. Because the column aligns children to the
            // start and the text is not stretched, a single line shows no centring; only wrapped
            // lines are centred against the widest line.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "Access your Amazon Alexa any time you say Alexa.",
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
        }
    }
}
