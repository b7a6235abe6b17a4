/*
 * Wraps Material 3's TopAppBar with the app's styling: a title that fades in and out as showTitle
 * changes, a navigation slot that shows a back button unless a custom icon is passed, and an
 * optional actions slot. Every color in the bar is read from SoundPlusTheme.colors. The preview
 * renders the bar inside SoundPlusTheme with a fixed title and an empty back handler.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

/**
 * The preview sets showTitle to true because the default of false would render the bar with its
 * title hidden.
 */
@Composable
@Preview
fun PreviewSoundPlusTopAppBar() {
    SoundPlusTheme {
        SoundPlusTopAppBar(
            title = "Settings",
            showTitle = true,
            onBackClick = {},
        )
    }
}

/**
 * A null title is shown as an empty string. Because showTitle defaults to false, callers must opt
 * in to see the title at all. onBackClick is only used when navigationIcon is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SoundPlusTopAppBar(
    title: String?,
    showTitle: Boolean = false,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onBackClick: () -> Unit,
) {
    // scrolledContainerColor matches containerColor, so the bar keeps the same background when
    // content scrolls beneath it.
    TopAppBar(
        title = {
            AnimatedVisibility(
                visible = showTitle,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The title is limited to two lines, so a long title wraps once and is then cut
                // off with an ellipsis.
                Text(
                    text = title ?: "",
                    modifier = Modifier.testTag("topAppBarText"),
                    color = SoundPlusTheme.colors.textPrimary,
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.gn_elliot_web_regular)),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        },
        navigationIcon = {
            // Falls back to a back button when no custom navigation icon is given
            navigationIcon?.invoke() ?: IconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("topAppBarBack"),
            ) { previewBackIcon() }
        },
        actions = { actions?.invoke() },
        colors =
            TopAppBarColors(
                containerColor = SoundPlusTheme.colors.backgroundPrimary,
                scrolledContainerColor = SoundPlusTheme.colors.backgroundPrimary,
                navigationIconContentColor = SoundPlusTheme.colors.textPrimary,
                titleContentColor = SoundPlusTheme.colors.textPrimary,
                actionIconContentColor = SoundPlusTheme.colors.textPrimary,
            ),
    )
}
