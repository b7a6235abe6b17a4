/*
 * Renders one quick start guide section as a column: an optional title, an optional image, its
 * paragraphs, a filtered list of items and an optional divider. The image key is first tried as a
 * product image type and otherwise loaded as a drawable through the asset provider. Items pass
 * through showSection before layout. They are then shown either as a horizontal carousel with page
 * dots or as a vertical stack, and every paragraph and item reports taps through the same onAction
 * callback.
 */
package com.britetix.moments.ui.quickstartguide.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.assetservice.ProductImageType
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgOrientation
import com.britetix.moments.quickstartguide.QsgSection
import com.britetix.moments.ui.compose.theme.SoundPlusStyle
import com.britetix.moments.ui.compose.theme.Grey100
import com.britetix.moments.ui.compose.theme.Grey500
import com.britetix.moments.ui.compose.theme.Yellow500
import com.britetix.moments.ui.composev2.base.components.SoundPlusCardCarousel
import com.britetix.moments.ui.composev2.base.components.SoundPlusCardCarouselUiState
import com.britetix.moments.ui.composev2.base.components.SoundPlusCarouselPage
import com.britetix.moments.ui.composev2.base.components.SoundPlusDeviceImage
import com.britetix.moments.ui.composev2.base.theme.PageStyle
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.util.getString
import com.britetix.moments.util.Utils
import kotlinx.coroutines.runBlocking

/**
 * Draws the parts in a fixed top-to-bottom order, and each part is skipped when its section field
 * is null or empty.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun QsgSection(
    section: QsgSection,
    language: String,
    assetProvider: AssetProvider,
    imageManager: ImageManager,
    applicationRepo: PreferencesApplicationRepo,
    onAction: (QsgActionType) -> Unit,
) {
    Column {
        // A title key with no matching string still renders an empty, padded Text, so the section
        // keeps its title spacing.
        section.titleKey?.let { titleKey ->
            Text(
                text = getString(titleKey) ?: "",
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally).fillMaxWidth(),
                style = SoundPlusStyle.quickStartGuideSectionTitle,
            )
        }

        if (!section.imageTypeKey.isNullOrEmpty()) {
            // A null result means the key is not a product image type, so the else branch treats
            // the same key as a drawable name.
            val deviceImageType = ProductImageType.from(section.imageTypeKey)
            if (deviceImageType != null) {
                // The device image is chosen from the last connected headset's product id and SKU,
                // not from anything in the section.
                SoundPlusDeviceImage(
                    Modifier.fillMaxWidth().height(200.dp),
                    imageManager,
                    deviceImageType,
                    assetProvider.getLastConnectedHeadsetProductId(),
                    assetProvider.getLastConnectedSku(),
                )
            } else {
                // runBlocking waits for the lookup to finish before composition continues, and the
                // result is not remembered, so the lookup runs again on each recomposition of this
                // branch.
                val drawable: Drawable? = runBlocking {
                    with(Utils) { assetProvider.getDrawable(section.imageTypeKey) }
                }
                // A drawable that cannot be found draws nothing and reserves no 200dp space.
                drawable?.let {
                    Image(
                        painter = rememberDrawablePainter(it),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(200.dp),
                    )
                }
            }
        }

        section.paragraphs?.forEach { paragraph ->
            QsgParagraph(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                paragraph = paragraph,
                provider = assetProvider,
                manager = imageManager,
                onAction = onAction,
            )
        }

        // The emptiness check runs before filtering. If every item is filtered out, a horizontal
        // section still composes a carousel with no pages, but it shows no dots.
        section.items?.takeIf { it.isNotEmpty() }?.let { sectionItems ->
            val items = sectionItems.filter { showSection(it, applicationRepo) }
            when (section.orientation) {
                QsgOrientation.Horizontal -> {
                    // This one pager state is shared by the carousel and the dot row, so the
                    // highlighted dot follows the page being shown.
                    val pagerState = rememberPagerState()
                    Column {
                        // Remembered so the carousel UI state survives recomposition; the carousel
                        // callback below replaces it with a copy, which triggers the next
                        // recomposition.
                        var state by remember { mutableStateOf(SoundPlusCardCarouselUiState()) }
                        SoundPlusCardCarousel(
                            state = state,
                            pages = items.map {
                                QsgSectionItem(
                                    item = it,
                                    language = language,
                                    assetProvider = assetProvider,
                                    imageManager = imageManager,
                                    onAction = onAction,
                                ).asCarouselItem()
                            },
                            pagerState = pagerState,
                            shape = RoundedCornerShape(20.dp),
                            containerHorizontalPadding = 28.dp,
                            pageHorizontalPadding = 8.dp,
                        ) {
                            state = state.copy(it)
                        }
                        // Page indicator dots drawn below the carousel
                        Box(
                            Modifier.padding(top = 24.dp, bottom = 16.dp).fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Dots appear only for two or more visible items; with three items on
                            // page 1, the second dot is Yellow500 and the other two are Grey500.
                            if (items.size > 1) {
                                Row {
                                    items.forEachIndexed { i, _ ->
                                        Box(
                                            modifier = Modifier.padding(horizontal = 4.dp)
                                                .background(
                                                    if (pagerState.currentPage == i) Yellow500 else Grey500,
                                                    CircleShape,
                                                ),
                                        ) {
                                            // The Spacer gives each dot its 8dp size, and the
                                            // circular background then fills that square.
                                            Spacer(Modifier.size(8.dp))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                QsgOrientation.Vertical -> {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        items.forEach {
                            // Each item draws its own Content directly, centred in the column,
                            // with no pager or page style.
                            QsgSectionItem(
                                item = it,
                                language = language,
                                assetProvider = assetProvider,
                                imageManager = imageManager,
                                onAction = onAction,
                            ).Content()
                        }
                    }
                }
            }
        }
        // A null hideSeparator counts as hidden, so the divider appears only when the flag is
        // explicitly false.
        if (section.hideSeparator == false) {
            HorizontalDivider(color = Grey100.copy(alpha = 0.2f))
        }
    }
}

/**
 * Wraps an item so the carousel can draw it and style it with the quick start guide page style.
 */
private fun QsgSectionItem.asCarouselItem() = object : SoundPlusCarouselPage {
    @Composable
    override fun Content() {
        // The qualified receiver is required, because inside the object a plain Content() would
        // call this override and recurse.
        this@asCarouselItem.Content()
    }

    @Composable
    override fun getPageStyle(): PageStyle = SoundPlusTheme.pageStyles.qsg
}

/**
 * Returns false when the item's ignored configuration targets this app, either by platform or by
 * the user's country.
 */
private fun showSection(
    item: com.britetix.moments.quickstartguide.QsgSectionItem,
    preferencesApplicationRepo: PreferencesApplicationRepo,
): Boolean {
    // An item with no ignored configuration is always kept.
    var keep = true
    item.ignoredConfiguration?.let {
        item.ignoredConfiguration.platforms?.let {
            // The platform list sets keep from an exact, case-sensitive match on "Android". The
            // country checks run afterwards and can only turn keep off: with platforms ["iOS"] and
            // a matching country "DE", keep goes from true to false.
            keep = !item.ignoredConfiguration.platforms.contains("Android")
        }
        item.ignoredConfiguration.countries?.forEach {
            // A match on any listed country is enough to drop the item.
            if (preferencesApplicationRepo.isFromCountry(it)) {
                keep = false
            }
        }
    }
    return keep
}
