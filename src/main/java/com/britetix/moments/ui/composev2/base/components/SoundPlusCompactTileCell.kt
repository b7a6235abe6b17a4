/*
 * Draws a selectable rounded tile with an optional vector icon, a centered title and an optional
 * subtitle, at a fixed height and either a fixed or content width. The outer Box applies the size
 * and the disabled dimming. The inner Column paints the surface and the selection border, and
 * handles clicks. A checkmark image is layered on top when the tile is selected. The preview
 * renders one unselected, content-width tile with no icon inside the theme.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Passing -1 as iconRes omits the icon. A null width wraps the content, and a width of exactly
 * 0.dp renders nothing. subtitleAlphaDimmed matters only when the subtitle is not shown inline.
 * isEnabled changes only opacity here.
 */
@Composable
fun SoundPlusCompactTileCell(
    title: String,
    subtitle: String,
    showSubtitle: Boolean = true,
    isSubtitleInline: Boolean = true,
    width: Dp?,
    height: Dp,
    iconRes: Int,
    iconWidth: Dp = 32.dp,
    iconHeight: Dp = 32.dp,
    isSelected: Boolean,
    subtitleAlphaDimmed: Boolean,
    onClick: () -> Unit,
    isEnabled: Boolean,
) {
    // The Box and the Column share this chain, so the Column gets the same width and height. Its
    // later padding shrinks the painted area: width 100.dp and height 80.dp leave a 92×72 surface
    // inside a 4.dp margin.
    val tileModifier = Modifier
        .padding(0.dp)
        .then(
            if (width != null) {
                Modifier.width(width)
            } else {
                Modifier.wrapContentWidth()
            }
        )
        .then(Modifier.height(height))

    // A zero width hides the tile entirely.
    if (width != null && width.value == 0f) {
        // Only an explicit 0.dp reaches this early return; a null width still lays the tile out at
        // content width.
        return
    }

    // The alpha sits on the outer Box, so a disabled tile dims everything at 50%, including the
    // checkmark overlay.
    Box(
        modifier = tileModifier.alpha(if (isEnabled) 1f else 0.5f),
    ) {
        Column(
            modifier = tileModifier
                .fillMaxWidth()
                .padding(4.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(color = SoundPlusTheme.colors.surfaceSecondary)
                .border(
                    border = BorderStroke(
                        width = 2.dp,
                        brush = SolidColor(
                            if (isSelected) {
                                SoundPlusTheme.colors.actionPrimary
                            } else {
                                // The border is always drawn, just fully transparent when
                                // unselected, so both states use one modifier chain.
                                SoundPlusTheme.colors.actionPrimary.copy(alpha = 0f)
                            }
                        ),
                    ),
                    shape = RoundedCornerShape(16.dp),
                )
                .clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Without an icon, the title's 8.dp top padding is the only space above the text.
            if (iconRes != -1) {
                Image(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .size(iconWidth, iconHeight)
                )
            }
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .wrapContentHeight(),
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.body
            )
            if (showSubtitle) {
                // An empty subtitle never takes the inline branch, even when isSubtitleInline is
                // true. It falls through to the plain text below.
                if (subtitle.isNotEmpty() && isSubtitleInline) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f, fill = false) lets a long subtitle shrink to leave room for
                        // the 4.dp spacer and the 12.dp arrow, without stretching a short one.
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .wrapContentHeight(),
                            color = SoundPlusTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = SoundPlusTheme.typography.caption
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp, 12.dp),
                            colorFilter = ColorFilter.tint(SoundPlusTheme.colors.iconPrimary)
                        )
                    }
                } else {
                    // Alpha 0 hides the subtitle but keeps its height. A tile with a dimmed
                    // subtitle therefore lines up with tiles whose subtitle is visible.
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .wrapContentHeight()
                            .alpha(if (subtitleAlphaDimmed) 0f else 1f),
                        color = SoundPlusTheme.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = SoundPlusTheme.typography.caption
                    )
                }
                // This bottom gap is added only while the subtitle block is shown. With
                // showSubtitle false, the title ends the column.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
        if (isSelected) {
            // The checkmark is emitted after the Column, so it draws on top. Filling the Box width
            // with TopEnd alignment pins it to the tile's top-right corner.
            Image(
                painter = painterResource(R.drawable.tile_chip_checkmark_icon),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopEnd
            )
        }
    }
}

@Preview
@Composable
fun SoundPlusCompactTileCellPreview() {
    SoundPlusTheme {
        // width = null and iconRes = -1 preview the content-width, icon-less case with the inline
        // subtitle and arrow.
        SoundPlusCompactTileCell(
            title = "Title",
            subtitle = "Subtitle",
            width = null,
            height = 100.dp,
            iconRes = -1,
            isSelected = false,
            subtitleAlphaDimmed = false,
            onClick = { },
            isEnabled = true
        )
    }
}
