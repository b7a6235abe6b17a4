/*
 * Lays out one pager page of the quick start guide by stacking each section of a segment
 * vertically, passing the shared asset provider, image manager and action callback through
 * unchanged.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgSection

@Composable
fun QsgSegmentPage(
    sections: List<QsgSection>,
    assetProvider: AssetProvider,
    imageManager: ImageManager,
    onEffect: (QsgActionType) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // Sections render in list order, and an empty list yields an empty column.
        sections.forEach { section ->
            QsgSegmentSection(
                section = section,
                assetProvider = assetProvider,
                imageManager = imageManager,
                onEffect = onEffect,
            )
        }
    }
}
