/*
 * Draws a pill-shaped outlined button with a transparent background, a thin border and text in one
 * fixed color, plus a preview. The string-resource overload resolves the text, tags the node from
 * the resource, and delegates to the String overload, which builds the Material3 Button.
 */
package com.britetix.moments.ui.composev2.base.components

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

@Composable
@Preview
fun PreviewDefaultTertiaryButton() {
    SoundPlusTheme {
        Surface {
            SoundPlusDefaultTertiaryButton(
                text = "Hello"
            )
        }
    }
}

/**
 * The default modifier carries the test tag, so a caller that passes its own modifier loses that
 * tag unless it adds one; the lint suppression is there because of this non-empty default.
 */
@SuppressLint("ModifierParameter")
@Composable
fun SoundPlusDefaultTertiaryButton(
    modifier: Modifier = Modifier.testTag("SoundPlusDefaultTertiaryButton"),
    text: String,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .sizeIn(minHeight = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent),
        border = BorderStroke(1.dp, Color(0xFFF1F1F1))
    ) {
        Text(
            text = text,
            color = Color(0xFFF1F1F1),
            style = SoundPlusTheme.typography.buttonRegular
        )
    }
}

@Composable
fun SoundPlusDefaultTertiaryButton(
    modifier: Modifier = Modifier,
    @StringRes resId: Int,
    onClick: () -> Unit = {}
) {
    // Because this passes a modifier, the String overload's default tag is not used; the tag comes
    // from resId instead.
    SoundPlusDefaultTertiaryButton(
        modifier = modifier.testTag(resId.getResourceEntryName()),
        text = stringResource(resId),
        onClick = onClick
    )
}
