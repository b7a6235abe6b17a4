/*
 * Renders firmware-update screen text in the theme's primary text colour, using the light title
 * style for titles and the body style for body text. The string-resource overloads resolve their
 * text with stringResource and hand it to the String versions. Before doing so they append a test
 * tag built from the resource id, so the caller's modifier stays first in the chain. Every text
 * uses defaultModifier, a 24 dp bottom padding, unless a modifier is passed, and a passed modifier
 * replaces that padding rather than adding to it. The Preview functions wrap a single text in
 * SoundPlusTheme so the theme's colours and typography are available.
 */
@file:SuppressLint("ModifierParameter")

package com.britetix.moments.ui.composev2.firmwareupdate.components

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName
import com.britetix.moments.ui.composev2.firmwareupdate.state.DeviceData

@Suppress("LongParameterList")
@SuppressLint("ModifierParameter")
@Composable
fun FWUTitleText(
    text: String,
    modifier: Modifier = defaultModifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = SoundPlusTheme.colors.textPrimary,
        style = SoundPlusTheme.typography.titleLight
    )
}

@Suppress("LongParameterList")
@SuppressLint("ModifierParameter")
@Composable
fun FWUBodyText(
    text: String,
    modifier: Modifier = defaultModifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = SoundPlusTheme.colors.textPrimary,
        style = SoundPlusTheme.typography.body
    )
}

/**
 * Because formatArgs is vararg, a modifier must be passed by name here, since extra positional
 * arguments are all taken as format arguments.
 */
@Suppress("LongParameterList")
@SuppressLint("ModifierParameter")
@Composable
fun FWUBodyText(
    @StringRes stringResId: Int,
    vararg formatArgs: Any,
    modifier: Modifier = defaultModifier
) {
    val text = stringResource(stringResId, *formatArgs)
    FWUBodyText(
        text = text,
        modifier = modifier.testTag(stringResId.getResourceEntryName())
    )
}

@SuppressLint("ModifierParameter")
@Composable
fun FWUBodyText(
    @StringRes stringResId: Int,
    modifier: Modifier = defaultModifier
) {
    val text = stringResource(stringResId)
    FWUBodyText(
        text = text,
        modifier = modifier.testTag(stringResId.getResourceEntryName())
    )
}

/**
 * Fills the firmware version string with three arguments in this order: the current firmware's
 * version, its language code and its language.
 */
@Composable
fun FWUFirmwareDescriptionText(data: DeviceData) {
    FWUBodyText(
        R.string.fwu_firmware_version,
        data.currentFirmware.version,
        data.currentFirmware.languageCode,
        data.currentFirmware.language
    )
}

@SuppressLint("ModifierParameter")
@Composable
fun FWUTitleText(
    @StringRes stringResId: Int,
    modifier: Modifier = defaultModifier
) {
    val text = stringResource(stringResId)
    FWUTitleText(
        text = text,
        modifier = modifier.testTag(stringResId.getResourceEntryName())
    )
}

@Composable
fun PreviewFWUTitleText(
    text: String
) {
    SoundPlusTheme {
        FWUTitleText(text)
    }
}

@Composable
fun PreviewFWUFirmwareDescription(data: DeviceData) {
    SoundPlusTheme {
        FWUFirmwareDescriptionText(data)
    }
}

@Composable
fun PreviewFWUBodyText(
    text: String
) {
    SoundPlusTheme {
        FWUBodyText(text)
    }
}

@Composable
fun PreviewFWUBodyTextResId() {
    SoundPlusTheme {
        // With no extra arguments Kotlin picks the overload without a vararg, so the string is
        // fetched without formatting.
        FWUBodyText(R.string.fwu_firmware_version)
    }
}

val defaultModifier = Modifier.padding(bottom = 24.dp)
