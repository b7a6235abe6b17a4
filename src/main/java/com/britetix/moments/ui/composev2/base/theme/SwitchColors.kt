package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable

/**
 * Switch colours from the sound+ palette: the checked track takes the primary action colour, the
 * unchecked one the primary UI element colour; the thumb stays the quinary UI element colour.
 */
@Composable
fun switchColors(colors: SoundPlusColors): SwitchColors =
    SwitchDefaults.colors(
        checkedThumbColor = colors.uiElementQuinary,
        checkedTrackColor = colors.actionPrimary,
        uncheckedThumbColor = colors.uiElementQuinary,
        uncheckedTrackColor = colors.uiElementPrimary,
        uncheckedBorderColor = colors.uiElementPrimary,
    )
