/*
 * Previews the card carousel with a default state, three sample pages, a 200 dp minimum width and
 * a largest-height callback whose body just evaluates to 350 dp.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun previewCardCarousel() {
    SoundPlusCardCarousel(
        state = SoundPlusCardCarouselUiState(),
        pages = listOf(
            CarouselSamplePage1(),
            CarouselSamplePage2(),
            CarouselSamplePage3()
        ),
        minWidth = 200.dp,
        onLargestHeightCalculated = { 350.dp }
    )
}
