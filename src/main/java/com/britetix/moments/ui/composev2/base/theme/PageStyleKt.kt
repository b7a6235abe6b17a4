/*
 * Composition local holding the page styles. Reads with no provider get pageStyles(), which is
 * built from the Normal, Urgent and Qsg defaults.
 */
package com.britetix.moments.ui.composev2.base.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalPageStyles = staticCompositionLocalOf { pageStyles() }

fun pageStyles(
    normal: PageStyle = Normal,
    urgent: PageStyle = Urgent,
    qsg: PageStyle = Qsg,
) = SoundPlusPageStyles(normal, urgent, qsg)
