/*
 * Renders one FAQ answer as HTML in a WebView below a top bar with a back button; the public
 * overload collects the view model state and hands it to the private one.
 */
package com.britetix.moments.ui.composev2.faq

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
private fun FaqAnswersScreen(
    state: FaqAnswersUiState,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                title = stringResource(id = R.string.faq_title),
                showTitle = true,
                onBackClick = onBack,
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { paddingValues ->
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    // Runs only when the factory first creates the WebView; the HTML is already
                    // present because the view model fills it during init.
                    loadDataWithBaseURL(null, state.answer, "text/html", "utf-8", null)
                    // A client keeps tapped links loading inside this WebView rather than handing
                    // them to another app.
                    webViewClient = WebViewClient()
                }
            },
            modifier = Modifier
                .padding(paddingValues),
        )
    }
}

@Composable
fun FaqAnswersScreen(model: FaqAnswersViewModel, onBack: () -> Unit) {
    val viewState by model.uiState.collectAsState()
    FaqAnswersScreen(
        state = viewState,
        onBack = onBack,
    )
}
