/*
 * Defines the app's colors as ARGB literals: a graded grey and yellow set that Theme.kt passes
 * into the Material color schemes, a Britetix-named set, and colors for status messages.
 */
package com.britetix.moments.ui.compose.theme

import androidx.compose.ui.graphics.Color

val Concrete = Color(0xFFEDEDED)
val Yellow500 = Color(0xFFFFD100)
val Yellow600 = Color(0xFFE89B00)
val Grey900 = Color(0xFF252628)
val Grey600 = Color(0xFF3F4044)
val Grey500 = Color(0xFF4F5156)
val Grey200 = Color(0xFFBFBFBF)
val Grey100 = Color(0xFFF4F4F4)
val Beige = Color(0xFFF1EEE9)

/**
 * These repeat the graded set: BritetixYellow equals Yellow500, BritetixBlack Grey900, BritetixGrayDarker
 * Grey600, BritetixGray Grey500.
 */
val BritetixYellow = Color(0xFFFFD100)
val BritetixGrayDarker = Color(0xFF3F4044)
/**
 * The leading FF in each literal is the alpha byte, so every color in this file is fully opaque.
 */
val BritetixWhite = Color(0xFFFFFFFF)
val BritetixBlack = Color(0xFF252628)
val BritetixGray = Color(0xFF4F5156)
val BritetixGrayLighter = Color(0xFFBFBFBF)
/**
 * Has no counterpart in the graded set; it is close to Grey100 but not equal to it.
 */
val BritetixLightest = Color(0xFFF1F1F1)

/**
 * Success, warning and error colors, kept separate from the brand and grey tones.
 */
val BritetixGreenSuccess = Color(0xFF8CD868)
val BritetixOrangeWarning = Color(0xFFF4AC58)
val BritetixRedError = Color(0xFFD42E2E)
