/*
 * Shows the quick start guide as a row of segment tabs above a swipeable pager with one page per
 * segment. A single pager state links the two. The tab row reads the current page to highlight a
 * tab, a tab click scrolls the pager, and a swipe changes the current page, which moves the
 * highlight. Each page hands that segment's sections and the shared asset, image and action
 * arguments to QsgSegmentPage.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgSegment
import com.britetix.moments.ui.compose.components.ButtonTabRow
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.compose.theme.Grey600
import com.britetix.moments.ui.compose.util.NoRippleEffectInteractionSource
import com.britetix.moments.ui.util.getString

/**
 * The opt-in is needed because the accompanist pager and its state are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun QsgTabView(
    segments: List<QsgSegment>,
    assetProvider: AssetProvider,
    imageManager: ImageManager,
    onEffect: (QsgActionType) -> Unit,
) {
    // This scope is tied to the composable and runs the suspending page scroll from a
    // non-suspending click handler, and any pending scroll is cancelled when the view leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The pager state is remembered across recompositions so the selected page survives them, and
    // it starts on the first page, so the first tab is selected at first.
    val pagerState = rememberPagerState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Grey600),
    ) {
        // Segmented tabs using ButtonTabRow
        ButtonTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Grey600,
            modifier = Modifier.padding(16.dp),
        ) {
            // Tabs follow segment order, so each tab's index is also its page index in the pager
            // below.
            segments.forEachIndexed { index, segment ->
                val isSelected = pagerState.currentPage == index
                val interactionSource = NoRippleEffectInteractionSource()
                Tab(
                    selected = isSelected,
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    interactionSource = interactionSource,
                ) {
                    // The label resolves the segment id as a string key and changes style when
                    // this tab is the current page.
                    Text(
                        text = getString(segment.segmentId).orEmpty(),
                        style = if (isSelected) {
                            SoundPlusStyle.quickStartGuideTabButtonSelectedText
                        } else {
                            SoundPlusStyle.quickStartGuideTabButtonText
                        },
                    )
                }
            }
        }

        // Swipeable segment pages
        HorizontalPager(
            count = segments.size,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            verticalAlignment = Alignment.Top,
        ) { page ->
            QsgSegmentPage(
                sections = segments[page].sections,
                assetProvider = assetProvider,
                imageManager = imageManager,
                onEffect = onEffect,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
