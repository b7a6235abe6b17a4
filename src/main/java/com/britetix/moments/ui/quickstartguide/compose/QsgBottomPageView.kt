/*
 * Lays out the lower part of a quick start guide page as a full-width, top-aligned column.
 * Sections with a non-empty segmentId are grouped into QsgSegment values and shown together in one
 * QsgTabView. The other sections go through QsgSection above or below that tab view, each with a
 * newly built PreferencesApplicationRepo. The caller's compose slot runs last, below everything
 * else.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgPage
import com.britetix.moments.quickstartguide.QsgSegment

@Composable
fun QsgBottomPageView(
    page: QsgPage,
    headsetName: String,
    assetProvider: AssetProvider,
    buttonImageCreator: ImageManager,
    onAction: (QsgActionType) -> Unit,
    compose: @Composable ColumnScope.() -> Unit = { },
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only sections with a non-empty segmentId go into the tab view; a null id and an
            // empty id are both treated as unsegmented.
            val segmentTemp = page.sections.filter { section ->
                section.segmentId.isNullOrEmpty().not()
            }
            // groupBy keeps keys in order of first appearance, so B(s1), C(s2), D(s1) give
            // segments s1 = [B, D] then s2 = [C]; the key cannot be null because of the filter
            // above.
            val segments =
                segmentTemp.groupBy { it.segmentId }.map {
                    QsgSegment(it.key!!, it.value)
                }
            if (segments.isEmpty()) {
                page.sections.forEach {
                    QsgSection(
                        section = it,
                        headsetName,
                        assetProvider,
                        buttonImageCreator,
                        applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                        onAction,
                    )
                }
            } else {
                // Sections before and after the segmented block are shown outside the tab view
                val startIndex = page.sections.indexOfFirst { section ->
                    section.segmentId.isNullOrEmpty().not()
                }
                // A section without a segmentId that sits between the first and last segmented
                // sections falls in neither part below, so it is not rendered.
                val endIndex = page.sections.indexOfLast { section ->
                    section.segmentId.isNullOrEmpty().not()
                }
                // startIndex is at least 0 because segments is non-empty; for A(null), B(s1),
                // C(s2), D(s1), E(null) it is 1, so only A appears above the tabs.
                val firstPart = page.sections.subList(0, startIndex)
                firstPart.forEach {
                    QsgSection(
                        section = it,
                        headsetName,
                        assetProvider,
                        buttonImageCreator,
                        applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                        onAction,
                    )
                }
                QsgTabView(segments, assetProvider, buttonImageCreator, onAction)
                // In the same example endIndex is 3, so only E appears below the tabs; when the
                // last section is segmented this list is empty.
                val secondPart = page.sections.subList(endIndex + 1, page.sections.size)
                secondPart.forEach {
                    QsgSection(
                        section = it,
                        headsetName,
                        assetProvider,
                        buttonImageCreator,
                        applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                        onAction,
                    )
                }
            }
            compose()
        }
    }
}
