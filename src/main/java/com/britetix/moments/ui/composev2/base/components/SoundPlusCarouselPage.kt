/*
 * Defines a carousel page: its composable body and the style that gives its card background.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import com.britetix.moments.ui.composev2.base.theme.PageStyle

interface SoundPlusCarouselPage {
    @Composable
    fun Content(
    )

    @Composable
    fun getPageStyle() : PageStyle
}
