/*
 * Renders a fixed carousel page that tells the user how to activate Google Assistant by re-pairing
 * the headset. It uses the theme's normal page style. Content lays out a header row, with an icon
 * and a bold title, above four numbered steps. All of it sits in one start-aligned column with
 * 24dp padding on every side.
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

/**
 * Supplies the page style and composable body that SoundPlusCarouselPage requires.
 */
class CarouselSamplePage1 : SoundPlusCarouselPage {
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
            // Both children are top-aligned, so the title lines up with the icon's top rather than
            // its centre. The 40dp icon sets the row height unless the title wraps taller.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Padding comes before the size, so the icon takes 24dp wide by 40dp tall, with
                // the 16dp sitting below the 24dp glyph and pushing the steps down. A null
                // description marks the icon as decorative for accessibility services.
                Icon(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .height(24.dp)
                        .width(24.dp),
                    painter = painterResource(id = R.drawable.ic_va_google_bisto_icon),
                    contentDescription = null,
                )
                // The heading uses the primary text colour, like the steps below. The text
                // starts 16dp after the icon.
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = "Google Assistant is not activated",
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }
            // Only this step has bottom padding, so the gap to step 2 is 8 + 8 = 16dp, while the
            // later steps are 8dp apart.
            Text(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                text = "1. Go to the Bluetooth settings on your phone.",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "2. Unpair the headset.",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "3. Re-pair the headset.",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = "4. When prompted, select Activate to enable Google Assistant.",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
        }
    }
}
