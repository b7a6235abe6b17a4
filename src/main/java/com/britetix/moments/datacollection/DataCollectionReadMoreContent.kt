/*
 * Shows a full-screen read-more page: a top app bar with a back action above a padded, scrollable,
 * centred body text. BritetixSurface supplies the full-size column with the theme's background.
 * The content composable places the bar and body inside that column, and the preview wraps the
 * content in the preview theme with placeholder strings.
 */
package com.britetix.moments.datacollection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeForPreview

@Composable
fun DataCollectionReadMoreContent(title: String, description: String, onBack: () -> Unit) {
    BritetixSurface {
        SoundPlusTopAppBar(title, true, onBackClick = onBack)
        // Padding comes before verticalScroll, so the 16dp inset sits outside the scrolling area
        // and does not scroll away with long text.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // UI tests can find the body by this test tag, so renaming the tag breaks those
            // lookups.
            Text(
                description,
                modifier = Modifier.testTag("read_more_description"),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )
        }
    }
}

@Composable
private fun DataCollectionReadMoreScreenPreview() {
    SoundPlusThemeForPreview(true) {
        DataCollectionReadMoreContent(
            title = "Title",
            description = "Description",
            onBack = {},
        )
    }
}

/**
 * The caller's modifier is applied before fillMaxSize and background, so padding passed in lies
 * outside the coloured area. Children stack from the top, aligned to the start edge.
 */
@Composable
fun BritetixSurface(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(SoundPlusTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content,
    )
}
