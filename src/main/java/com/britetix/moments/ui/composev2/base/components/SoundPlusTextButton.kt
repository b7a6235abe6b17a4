/*
 * Draws a text button in the feedbackTertiary colour and buttonRegular style. Its height never
 * goes below 44dp, however short the text, and onClick defaults to doing nothing.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun MomentsTextButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {}
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp)
    ) {
        Text(
            text = text,
            color = SoundPlusTheme.colors.feedbackTertiary,
            style = SoundPlusTheme.typography.buttonRegular
        )
    }
}
