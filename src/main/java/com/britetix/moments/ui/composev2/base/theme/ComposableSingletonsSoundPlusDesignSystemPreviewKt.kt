/*
 * Renders a sample sheet of the theme. It is a padded box painted with the primary background.
 * Inside is a column with one text line for each typography style, followed by one of each default
 * button. Every colour and style is read from SoundPlusTheme during composition, so the sheet
 * shows whatever that theme supplies. SoundPlusDesignSystemPreview wraps it in SoundPlusTheme
 * before calling it. It keeps no state, and the buttons' click handlers do nothing, so it is for
 * display only.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultSecondaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultTertiaryButton

/**
 * Internal, so only this module can call it directly; the public entry point is
 * SoundPlusDesignSystemPreview.
 */
@Composable
internal fun designSystemPreviewContent() {
    // Padding comes before background in the modifier chain, so the background is drawn only
    // inside the 8dp inset and the outer 8dp strip on each side stays unpainted. Swapping the two
    // modifiers would paint the whole area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
            .background(SoundPlusTheme.colors.backgroundPrimary),
    ) {
        // spacedBy(8.dp) adds 8dp only between neighbouring children, not before the first or
        // after the last. With the buttons' own 8dp vertical padding, the gap from the last text
        // to the first button is 8 + 8 = 16dp, and the gap between two buttons is 8 + 8 + 8 =
        // 24dp.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each of the seventeen text rows is labelled with its style's name and uses the same
            // textPrimary colour, so only the typography changes from row to row. A new style
            // needs its own row here to appear on the sheet.
            Text(
                text = "TitleLight",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.titleLight,
            )
            Text(
                text = "TitleBold",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.titleBold,
            )
            Text(
                text = "SubtitleLight",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.subtitleLight,
            )
            Text(
                text = "SubtitleRegular",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.subtitleRegular,
            )
            Text(
                text = "SubtitleBold",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.subtitleBold,
            )
            Text(
                text = "Heading",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.heading,
            )
            Text(
                text = "Header",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.header,
            )
            Text(
                text = "Body",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
            Text(
                text = "ParagraphBold",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphBold,
            )
            Text(
                text = "ParagraphRegular",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
            Text(
                text = "ParagraphLight",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.paragraphLight,
            )
            Text(
                text = "Battery",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.battery,
            )
            Text(
                text = "TopBarHeadline",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.topBarHeadline,
            )
            Text(
                text = "ButtonRegular",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.buttonRegular,
            )
            Text(
                text = "ButtonBold",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.buttonBold,
            )
            Text(
                text = "ButtonSmallRegular",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.buttonSmallRegular,
            )
            Text(
                text = "Caption",
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.caption,
            )
            // Padding is applied before fillMaxWidth, so each button's visible body is 32dp
            // narrower than the width it fills. Its 8dp vertical padding adds to the column
            // spacing. The empty onClick lambdas leave the buttons inert.
            SoundPlusDefaultPrimaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = "Default primary button",
                onClick = {},
            )
            SoundPlusDefaultSecondaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = "Default secondary button",
                onClick = {},
            )
            SoundPlusDefaultTertiaryButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                text = "Default tertiary button",
                onClick = {},
            )
        }
    }
}
