/*
 * Draws a themed bottom sheet as one full-width column: a drag handle, a centred title, an
 * optional body, then a primary button and a cancel button. Two previews show the layout with and
 * without a body. Callers supply all text and both click handlers. The sheet keeps no state of its
 * own.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * Previews the layout with every parameter set, including the body.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSoundPlusBottomSheet() {
    SoundPlusTheme() {
        SoundPlusBottomSheet(
            title = "This is a bottom sheet",
            body = "This is a bottom sheet with a body text",
            buttonText = "Button",
            cancelText = "Cancel",
            onButtonClick = {},
            onCancelClick = {}
        )
    }
}

/**
 * Previews the layout relying on the null default for body, so the body text is skipped and the
 * button sits 24 dp under the title.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSoundPlusBottomSheetWithoutBody() {
    SoundPlusTheme() {
        SoundPlusBottomSheet(
            title = "This is a bottom sheet",
            buttonText = "Button",
            cancelText = "Cancel",
            onButtonClick = {},
            onCancelClick = {}
        )
    }
}

/**
 * body is the only optional parameter. Null and an empty string both hide the body text, so
 * callers need no branch of their own.
 */
@Composable
fun SoundPlusBottomSheet(
    title: String,
    body: String? = null,
    buttonText: String,
    cancelText: String,
    onButtonClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The bottom padding is 48 dp against 24 dp on the other sides, which leaves extra room under
    // the cancel button. In the handle below, RoundedCornerShape(50) rounds each corner by half of
    // the 2 dp height (1 dp), giving pill-shaped ends. The clip comes before the background so the
    // fill takes that shape.
    Column(
        modifier = Modifier
            .background(SoundPlusTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .height(2.dp)
                .width(80.dp)
                .clip(
                    RoundedCornerShape(50)
                )
                .background(
                    SoundPlusTheme.colors.uiElementPrimary
                )
        )

        Text(
            text = title,
            color = SoundPlusTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = SoundPlusTheme.typography.titleLight
        )

        // A top padding of 32 dp separates the body from the title. Without a body, the button's
        // own 24 dp top padding is the only gap.
        body?.let { bodyText ->
            if (bodyText.isNotEmpty()) {
                Text(
                    text = bodyText,
                    modifier = Modifier.padding(top = 32.dp),
                    color = SoundPlusTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = SoundPlusTheme.typography.body
                )
            }
        }

        // The primary button always appears, with or without a body. fillMaxWidth makes it span
        // the column inside the 24 dp side padding.
        SoundPlusDrawerButton(
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            text = buttonText,
            onClick = { onButtonClick() }
        )

        // The cancel button sits 16 dp below the primary button and has the same full width.
        SoundPlusDrawerCancelButton(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = cancelText,
            onClick = { onCancelClick() }
        )
    }
}
