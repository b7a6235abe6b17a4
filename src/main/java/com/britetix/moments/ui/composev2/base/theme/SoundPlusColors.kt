/*
 * A palette holds nineteen colours, each in its own Compose state with a private setter.
 * darkColors and lightColors build the two palettes from shared theme colours, and LocalColors
 * hands one instance to the screens. copy snapshots the current values into an independent
 * instance. updateColorsFrom writes another palette's values into an existing instance, so screens
 * holding that instance pick up the change without a new one being provided.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.britetix.moments.ui.compose.theme.BritetixRedError
import com.britetix.moments.ui.compose.theme.BritetixWhite
import com.britetix.moments.ui.compose.theme.Grey100
import com.britetix.moments.ui.compose.theme.Grey200
import com.britetix.moments.ui.compose.theme.Grey500
import com.britetix.moments.ui.compose.theme.Grey600
import com.britetix.moments.ui.compose.theme.Grey900
import com.britetix.moments.ui.compose.theme.Yellow500

/**
 * The palette the composev2 screens read through SoundPlusTheme.colors. Each member is state, so
 * updateColorsFrom recomposes only the readers of a changed color.
 */
class SoundPlusColors(
    actionPrimary: Color, actionSecondary: Color, actionTertiary: Color, actionQuaternary: Color,
    backgroundPrimary: Color, backgroundSecondary: Color, backgroundTertiary: Color,
    cardSecondary: Color, feedbackTertiary: Color, iconPrimary: Color,
    surfacePrimary: Color, surfaceSecondary: Color, surfaceQuinary: Color,
    textPrimary: Color, textSecondary: Color, textTertiary: Color,
    uiElementPrimary: Color, uiElementQuaternary: Color, uiElementQuinary: Color,
) {
    /**
     * Each state starts from the constructor argument of the same name, and outside code can
     * change it only through updateColorsFrom.
     */
    var actionPrimary by mutableStateOf(actionPrimary); private set
    var actionSecondary by mutableStateOf(actionSecondary); private set
    var actionTertiary by mutableStateOf(actionTertiary); private set
    var actionQuaternary by mutableStateOf(actionQuaternary); private set
    var backgroundPrimary by mutableStateOf(backgroundPrimary); private set
    var backgroundSecondary by mutableStateOf(backgroundSecondary); private set
    var backgroundTertiary by mutableStateOf(backgroundTertiary); private set
    var cardSecondary by mutableStateOf(cardSecondary); private set
    var feedbackTertiary by mutableStateOf(feedbackTertiary); private set
    var iconPrimary by mutableStateOf(iconPrimary); private set
    var surfacePrimary by mutableStateOf(surfacePrimary); private set
    var surfaceSecondary by mutableStateOf(surfaceSecondary); private set
    var surfaceQuinary by mutableStateOf(surfaceQuinary); private set
    var textPrimary by mutableStateOf(textPrimary); private set
    var textSecondary by mutableStateOf(textSecondary); private set
    var textTertiary by mutableStateOf(textTertiary); private set
    var uiElementPrimary by mutableStateOf(uiElementPrimary); private set
    var uiElementQuaternary by mutableStateOf(uiElementQuaternary); private set
    var uiElementQuinary by mutableStateOf(uiElementQuinary); private set

    /**
     * The new instance gets its own state objects, so a later update of either instance leaves the
     * other unchanged.
     */
    fun copy() = SoundPlusColors(
        actionPrimary, actionSecondary, actionTertiary, actionQuaternary,
        backgroundPrimary, backgroundSecondary, backgroundTertiary,
        cardSecondary, feedbackTertiary, iconPrimary,
        surfacePrimary, surfaceSecondary, surfaceQuinary,
        textPrimary, textSecondary, textTertiary,
        uiElementPrimary, uiElementQuaternary, uiElementQuinary,
    )

    /**
     * Only colours whose value differs invalidate their readers, because mutableStateOf compares
     * by equality by default.
     */
    fun updateColorsFrom(other: SoundPlusColors) {
        // A colour added to the class must also go into the constructor, copy and this list, or it
        // keeps its old value on update.
        actionPrimary = other.actionPrimary
        actionSecondary = other.actionSecondary
        actionTertiary = other.actionTertiary
        actionQuaternary = other.actionQuaternary
        backgroundPrimary = other.backgroundPrimary
        backgroundSecondary = other.backgroundSecondary
        backgroundTertiary = other.backgroundTertiary
        cardSecondary = other.cardSecondary
        feedbackTertiary = other.feedbackTertiary
        iconPrimary = other.iconPrimary
        surfacePrimary = other.surfacePrimary
        surfaceSecondary = other.surfaceSecondary
        surfaceQuinary = other.surfaceQuinary
        textPrimary = other.textPrimary
        textSecondary = other.textSecondary
        textTertiary = other.textTertiary
        uiElementPrimary = other.uiElementPrimary
        uiElementQuaternary = other.uiElementQuaternary
        uiElementQuinary = other.uiElementQuinary
    }
}

/**
 * The dark palette uses a Grey900 background with white text and icons.
 */
fun darkColors() = SoundPlusColors(
    actionPrimary = Yellow500, actionSecondary = Grey600, actionTertiary = BritetixWhite,
    actionQuaternary = Grey200, backgroundPrimary = Grey900, backgroundSecondary = Grey600,
    backgroundTertiary = Grey500, cardSecondary = Grey600, feedbackTertiary = BritetixRedError,
    iconPrimary = BritetixWhite, surfacePrimary = Grey600, surfaceSecondary = Grey500,
    surfaceQuinary = Grey200, textPrimary = BritetixWhite, textSecondary = Grey200,
    textTertiary = Grey500, uiElementPrimary = Grey200, uiElementQuaternary = Yellow500,
    uiElementQuinary = Grey900,
)

/**
 * The light palette uses Grey100 and white backgrounds with Grey900 text. actionPrimary,
 * actionTertiary, feedbackTertiary, textTertiary, uiElementQuaternary and uiElementQuinary match
 * the dark palette.
 */
fun lightColors() = SoundPlusColors(
    actionPrimary = Yellow500, actionSecondary = Grey200, actionTertiary = BritetixWhite,
    actionQuaternary = Grey600, backgroundPrimary = Grey100, backgroundSecondary = BritetixWhite,
    backgroundTertiary = Grey200, cardSecondary = BritetixWhite, feedbackTertiary = BritetixRedError,
    iconPrimary = Grey900, surfacePrimary = BritetixWhite, surfaceSecondary = Grey100,
    surfaceQuinary = Grey500, textPrimary = Grey900, textSecondary = Grey600,
    textTertiary = Grey500, uiElementPrimary = Grey600, uiElementQuaternary = Yellow500,
    uiElementQuinary = Grey900,
)

/**
 * A new provided value recomposes the whole provided subtree, whereas updateColorsFrom on the same
 * instance reaches only the readers of changed colours. With no provider, readers get the dark
 * palette.
 */
val LocalColors = staticCompositionLocalOf { darkColors() }

/**
 * With no provider, readers get SoundPlusTypography built with its default arguments.
 */
val LocalTypography = staticCompositionLocalOf { SoundPlusTypography() }

// The app's font files are not in res; text falls back to the platform family.
val gnElliotWebLight = FontFamily.Default
/**
 * All three names resolve to one family, so weight comes only from each style's fontWeight.
 */
val gnElliotWebRegular = FontFamily.Default
val gnElliotWebBold = FontFamily.Default
