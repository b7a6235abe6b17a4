/*
 * Renders a centered quick start guide heading with a large title and a paragraph under it. Both
 * texts are looked up by key through getString, and the paragraph is then filled in with an
 * optional argument.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.util.getString

/**
 * Any lookup that returns null shows as empty text, so a missing key never makes this composable
 * fail.
 */
@Composable
fun QsgHeadline(
    modifier: Modifier = Modifier,
    headlineKey: String? = "",
    textKey: String? = "",
    textArg: String? = null
) {
    // Only this Column takes the caller's modifier. Both texts build their own modifiers and fill
    // its full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The style's font size is overridden to 28sp with a 34sp line height. The 16dp vertical
        // padding separates the title from the body text.
        Text(
            text = getString(headlineKey) ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            style = SoundPlusStyle.quickStartGuideParagraphTitle,
            fontSize = 28.sp,
            textAlign = TextAlign.Center,
            lineHeight = 34.sp
        )
        // The text resource is a format string that takes the optional argument
        Text(
            text = String.format(getString(textKey) ?: "", textArg),
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            style = SoundPlusStyle.quickStartGuideParagraphText,
            textAlign = TextAlign.Center
        )
    }
}
