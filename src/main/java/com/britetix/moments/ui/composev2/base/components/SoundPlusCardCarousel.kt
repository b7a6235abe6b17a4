/*
 * Lays out a horizontal pager of card pages that all share one height. Every page is first
 * composed outside the pager inside CalculateMinFitWidthAndHeight. Its height result is converted
 * to Dp and passed to onLargestHeightCalculated, and the pager then reads the height back from
 * state.largestCarouselHeight. While that value is zero no page is drawn, and a remembered copy of
 * the height makes pages fade in after each change.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.britetix.moments.ui.compose.theme.BritetixMomentsTheme
import com.britetix.moments.ui.composev2.base.util.CalculateMinFitWidthAndHeight

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SoundPlusCardCarousel(
    state: SoundPlusCardCarouselUiState,
    pages: List<SoundPlusCarouselPage>,
    pagerState: PagerState = rememberPagerState(),
    minWidth: Dp? = null,
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(16.dp),
    containerHorizontalPadding: Dp = 12.dp,
    pageHorizontalPadding: Dp = 4.dp,
    onLargestHeightCalculated: (Dp) -> Unit
) {
    // Converts the pixel heights from the measurement pass into Dp before they go to the caller.
    val density = LocalDensity.current
    // Pages are measured with the same horizontal insets they get inside the pager
    val contentPadding = containerHorizontalPadding + pageHorizontalPadding

    // Width results are accepted but discarded; only the height is used.
    val onWidthCalculated: (Int) -> Unit = remember { { _: Int -> } }
    // Keyed on the callback and density, so a new callback or screen density gives a fresh
    // conversion lambda.
    val onHeightCalculated: (Int) -> Unit = remember(onLargestHeightCalculated, density) {
        { height: Int -> onLargestHeightCalculated(with(density) { height.toDp() }) }
    }
    // Holds the last height the pager rendered with; comparing it to the state hides pages until
    // the current height has been applied once.
    val carouselHeight = remember {
        mutableStateOf(0.dp)
    }
    CalculateMinFitWidthAndHeight(
        minFitAllWidth = onWidthCalculated,
        minFitAllHeight = onHeightCalculated
    ) {
        pages.forEach {
            val pageStyle = it.getPageStyle()
            // Measurement copies wrap each page in a card padded like the pager; with the
            // defaults, 12dp + 4dp gives 16dp on each side.
            Card(
                modifier = Modifier
                    .padding(start = contentPadding, end = contentPadding)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = pageStyle.backgroundColor
                )
            ) {
                it.Content()
            }
        }
    }

    HorizontalPager(
        count = pages.size,
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        state = pagerState,
        contentPadding = PaddingValues(horizontal = containerHorizontalPadding)
    ) { page ->
        if (state.largestCarouselHeight > 0.dp) {
            // When the height changes, the state and the remembered value differ, so the page is
            // hidden. The write below then makes them equal, and the next pass fades the page in
            // at the new height.
            AnimatedVisibility(
                visible = state.largestCarouselHeight == carouselHeight.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                val paddedModifier = Modifier.padding(start = pageHorizontalPadding, end = pageHorizontalPadding)
                // A given minWidth sets a lower bound before fillMaxWidth stretches the card.
                val widthModifier = (if (minWidth != null) {
                    paddedModifier.then(Modifier.widthIn(min = minWidth))
                } else {
                    paddedModifier
                }).then(Modifier.fillMaxWidth())
                // All pages share the height of the tallest measured page
                val cardModifier = if (!isLoading) {
                    widthModifier.then(Modifier.height(state.largestCarouselHeight))
                } else {
                    // While loading, no fixed height is set, so the card takes its content's size.
                    widthModifier
                }
                if (pages.isNotEmpty()) {
                    Card(
                        modifier = cardModifier,
                        shape = shape,
                        colors = CardDefaults.cardColors(
                            containerColor = pages[page].getPageStyle().backgroundColor
                        )
                    ) {
                        pages[page].Content()
                    }
                }
            }
            // Written after the visibility check, so a new height is shown one pass after it
            // arrives.
            carouselHeight.value = state.largestCarouselHeight
        }
    }
}

@Preview
@Composable
fun PreviewTestTiles() {
    BritetixMomentsTheme {
        // With no pages and a zero height, the preview's pager draws nothing.
        SoundPlusCardCarousel(
            state = SoundPlusCardCarouselUiState(
                largestCarouselHeight = 0.dp
            ),
            pages = emptyList(),
            onLargestHeightCalculated = {}
        )
    }
}
