/*
 * Builds a shared screen layout: a Scaffold whose top bar receives the title and back callback,
 * and whose body stacks an image with an optional description above content supplied by the
 * caller, all in one vertically scrolling column. FeatureScreen owns the Scaffold and passes its
 * inner padding to the private FeatureScreenContent, which applies it before scrolling.
 */
@file:JvmName("FeatureScreenKt")

package com.britetix.moments.ui.composev2.base.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusImageWithDescription
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FeatureScreen(
    title: String? = null,
    showBack: Boolean = false,
    image: Painter,
    description: String? = null,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The padding that Scaffold hands to its body reserves room for the top bar; if it were
    // ignored, the content would slide underneath the bar.
    Scaffold(
        // Exposes test tags as resource ids for UI tests
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            SoundPlusTopAppBar(
                title = title,
                onBackClick = onBack
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { paddingValues ->
        FeatureScreenContent(
            paddingValues = paddingValues,
            image = image,
            description = description,
            content = content
        )
    }
}

@Composable
private fun FeatureScreenContent(
    paddingValues: PaddingValues,
    image: Painter,
    description: String? = null,
    content: @Composable () -> Unit
) {
    // Padding comes before verticalScroll so the scrollable area itself starts below the top bar,
    // rather than the padding scrolling away with the content.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        SoundPlusImageWithDescription(image, description)

        // fillMaxWidth gives the caller's content the full width, while its height stays unbounded
        // because the parent column scrolls.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewFeatureScreen() {
    // The theme wrapper is required because FeatureScreen reads SoundPlusTheme.colors for its
    // background.
    SoundPlusTheme {
        FeatureScreen(
            title = "Title",
            image = painterResource(R.drawable.ic_soundplus),
            description = "Description",
            onBack = {},
            content = {
                Text("Content")
            }
        )
    }
}
