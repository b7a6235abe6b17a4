/*
 * Builds a carousel page that shows an icon and a title side by side, a description below them,
 * and a pill-shaped button that runs a callback passed in by the caller. Every color is read from
 * getPageStyle, which always returns the theme's urgent style. The icon tint and the button fill
 * both use that style's element color. The button label is drawn in the style's background color
 * on top of that fill.
 */
package com.britetix.moments.ui.composev2.voiceassistant

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * The page keeps no state of its own, so each recomposition reads the same title, description,
 * button label and callback given at construction.
 */
class GoogleBistoCarouselPage3(
    private val title: String,
    private val description: String,
    private val buttonText: String,
    private val onClick: () -> Unit,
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
                // A null contentDescription leaves the icon unannounced by accessibility services,
                // so the title text carries the meaning.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_error_circle_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    colorFilter = ColorFilter.tint(getPageStyle().elementBackgroundColor),
                )
                // The 12 dp start padding is the gap between the 32 dp icon and the title, and
                // CenterVertically lines the title up with the icon's middle.
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = title,
                    color = getPageStyle().textColor,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
            }

            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = description,
                color = getPageStyle().textColor,
                style = SoundPlusTheme.typography.paragraphRegular,
            )

            // Because sizeIn comes before padding, the 16 dp top gap counts toward the 20 dp
            // minimum height. RoundedCornerShape(50) rounds each corner by 50 percent of the
            // button's size, which gives fully round ends.
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .sizeIn(minHeight = 20.dp)
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = getPageStyle().elementBackgroundColor,
                ),
            ) {
                // The label uses the style's backgroundColor because it sits on the button's
                // container, which is filled with elementBackgroundColor.
                Text(
                    text = buttonText,
                    color = getPageStyle().backgroundColor,
                    style = SoundPlusTheme.typography.buttonSmallRegular,
                )
            }
        }
    }

    /**
     * This must be composable because it reads SoundPlusTheme. Content calls it once for each
     * colored element, and every call returns the same urgent style.
     */
    @Composable
    override fun getPageStyle(): PageStyle {
        return SoundPlusTheme.pageStyles.urgent
    }
}
