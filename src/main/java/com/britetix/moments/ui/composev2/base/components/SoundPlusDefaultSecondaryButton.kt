/*
 * Draws an outlined, pill-shaped secondary button with a transparent fill, and the border and
 * label share one colour. The resource-id overload turns a string resource into the label and test
 * tag, then calls the text version. This button has no enabled or loading parameters, so it can
 * never be disabled or show a spinner.
 */
package com.britetix.moments.ui.composev2.base.components

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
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
@Preview(showBackground = true)
fun PreviewDefaultSecondaryButton() {
    SoundPlusTheme {
        SoundPlusDefaultSecondaryButton(text = "Secondary button")
    }
}

/**
 * The default modifier holds the test tag, so passing any other modifier drops it. The 44.dp top
 * padding is always added after the caller's modifier.
 */
@SuppressLint("ModifierParameter")
@Composable
fun SoundPlusDefaultSecondaryButton(
    modifier: Modifier = Modifier
        .testTag("SoundPlusDefaultSecondaryButton"),
    text: String,
    onClick: () -> Unit = {},
) {
    // The border and the label use the same colour literal, so change both together to keep them
    // matched. A 50 percent corner radius rounds both ends fully.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(top = 44.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent
        ),
        border = BorderStroke(1.dp, Color(0xFFFFD100))
    ) {
        Text(
            text = text,
            color = Color(0xFFFFD100),
            style = SoundPlusTheme.typography.buttonRegular
        )
    }
}

/**
 * The test tag comes from getResourceEntryName(id) and is added to the caller's modifier in place
 * of the default tag.
 */
@SuppressLint("ModifierParameter")
@Composable
fun SoundPlusDefaultSecondaryButton(
    modifier: Modifier = Modifier,
    @StringRes id: Int,
    onClick: () -> Unit = {},
) {
    SoundPlusDefaultSecondaryButton(
        modifier = modifier.testTag(getResourceEntryName(id)),
        text = stringResource(id = id),
        onClick = onClick
    )
}
