/*
 * Shows a string resource as themed Text and tags the node with the resource's entry name, so
 * tests can find text by its resource. Two overloads exist: one for a plain string and one that
 * passes format arguments through to stringResource. Both default to the textPrimary colour and
 * leave alignment unset.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

@Composable
fun SoundPlusText(
    @StringRes id: Int,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = SoundPlusTheme.colors.textPrimary,
    textAlign: TextAlign? = null
) {
    Text(
        text = stringResource(id = id),
        modifier = modifier.testTag(getResourceEntryName(id)),
        color = color,
        textAlign = textAlign,
        style = style
    )
}

/**
 * A call with no format arguments resolves to the non-vararg overload above.
 */
@Composable
fun SoundPlusText(
    @StringRes id: Int,
    vararg formatArgs: Any,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = SoundPlusTheme.colors.textPrimary,
    textAlign: TextAlign? = null
) {
    Text(
        text = stringResource(id = id, formatArgs = *formatArgs),
        modifier = modifier.testTag(getResourceEntryName(id)),
        color = color,
        textAlign = textAlign,
        style = style
    )
}
