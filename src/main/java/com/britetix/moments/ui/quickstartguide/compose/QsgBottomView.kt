/*
 * Lays out the lower part of a quick start guide page as a full-width, top-aligned column. It
 * shows a headline from the page's title and text keys, then every section in page order through
 * QsgSection, then the caller's compose slot. Sections are not grouped by segmentId, and no tab
 * view is shown.
 */
package com.britetix.moments.ui.quickstartguide.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.repo.PreferencesApplicationRepo
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.assetservice.ImageManager
import com.britetix.moments.headset.assets.AssetProvider
import com.britetix.moments.quickstartguide.QsgActionType
import com.britetix.moments.quickstartguide.QsgPage

@Composable
fun QsgBottomView(
    page: QsgPage,
    imagePropertyTerritory: String,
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
            // The headline gets 24 dp of horizontal padding and the same imagePropertyTerritory
            // string that is later passed to each section.
            QsgHeadline(
                Modifier.padding(horizontal = 24.dp),
                page.titleKey,
                page.textKey,
                imagePropertyTerritory
            )
            page.sections.forEach {
                // Each section receives its own newly built PreferencesApplicationRepo on the
                // application context, not one shared instance.
                QsgSection(
                    section = it,
                    imagePropertyTerritory,
                    assetProvider,
                    buttonImageCreator,
                    applicationRepo = PreferencesApplicationRepo(MomentsApp.context, SharedPrefsAppRepo()),
                    onAction,
                )
            }
            compose()
        }
    }
}
