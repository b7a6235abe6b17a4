/*
 * Draws one selectable tile as a rounded card holding an optional vector icon, a title and an
 * optional caption, with a checkmark image layered over its top-left corner when selected. The
 * caller sets the tile's size: a fixed or content-based width, and a height that is a fraction of
 * the parent's. Selection, dimming and disabled state change only colors and opacity, so the
 * layout stays the same across those states. A preview renders one selected tile in both light and
 * dark themes.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun SoundPlusTileCell(
    text: String,
    subtext: String,
    showSubtext: Boolean = true,
    width: Dp?,
    fraction: Float,
    @DrawableRes iconRes: Int,
    iconWidth: Dp = 48.dp,
    iconHeight: Dp = 48.dp,
    selected: Boolean,
    dimSubtext: Boolean,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // A zero width hides the tile entirely.
    width?.let {
        // Returning here emits no layout at all; a null width falls through and lets the tile wrap
        // its content.
        if (it == 0.dp) return
    }
    // fillMaxHeight(fraction) scales the parent's maximum height, so a fraction of 0.5 in a
    // 200dp-tall parent gives a 100dp tile. When not enabled, the alpha of 0.5 fades the whole
    // Box, checkmark included.
    val final = Modifier
        .padding(0.dp)
        .then(
            if (width != null) Modifier.width(width) else Modifier.wrapContentWidth()
        )
        .fillMaxHeight(fraction)
        .alpha(if (enabled) 1f else 0.5f)

    // The border is drawn in both states, and only its alpha changes, so selecting a tile recolors
    // the stroke without changing the modifier chain.
    val finalBorderColor =
        if (selected) SoundPlusTheme.colors.actionPrimary else SoundPlusTheme.colors
            .actionPrimary.copy(alpha = 0F)

    Box(
        modifier = final,
    ) {
        // The 4dp padding comes before clip, so it leaves a gap outside the card. clip comes
        // before clickable, so the touch ripple is bounded by the 16dp rounded corners.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(SoundPlusTheme.colors.surfaceSecondary)
                .border(
                    BorderStroke(2.dp, SolidColor(finalBorderColor)),
                    RoundedCornerShape(16.dp)
                )
                .clickable { onClick() }
        ) {
            // -1 means no icon. Without it the title sits at the card's top edge, since the 16dp
            // top inset belongs to the image.
            if (iconRes != -1) {
                Image(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(iconWidth, iconHeight),
                    imageVector = ImageVector.vectorResource(id = iconRes),
                    contentDescription = null
                )
            }
            Text(
                modifier = Modifier.wrapContentHeight(),
                text = text,
                textAlign = TextAlign.Center,
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body
            )
            // showSubtext removes the caption from layout. dimSubtext only sets its alpha to 0, so
            // the caption and its 16dp bottom inset still take space and the tile keeps the same
            // height.
            if (showSubtext) {
                Text(
                    modifier = Modifier.wrapContentHeight()
                        .padding(bottom = 16.dp)
                        .padding(start = 16.dp, end = 16.dp)
                        .alpha(
                            if (dimSubtext) 0f else 1f
                        ),
                    text = subtext,
                    textAlign = TextAlign.Center,
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.caption
                )
            }
        }
        // The checkmark is the Box's second child, so it is drawn over the card. The Box's default
        // alignment places it at the top, and CenterStart pushes it to the left edge.
        if (selected) {
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.drawable.tile_chip_checkmark_icon),
                contentDescription = null,
                alignment = Alignment.CenterStart,
            )
        }
    }
}

/**
 * showSubtext keeps its default of true here, so the preview shows the dimmed-caption case, where
 * the caption is invisible but still takes space.
 */
@Composable
@PreviewLightDark
fun TileCellPreview() {
    SoundPlusTheme {
        SoundPlusTileCell(
            text = "Text",
            subtext = "SubText",
            width = 120.dp,
            fraction = 1F,
            iconRes = R.drawable.settings_icon,
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            selected = true,
            onClick = {},
            dimSubtext = true,
            enabled = true
        )
    }
}
