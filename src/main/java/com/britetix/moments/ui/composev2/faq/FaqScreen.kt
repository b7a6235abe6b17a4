/*
 * Compose UI for a FAQ list. The public FaqScreen collects the view model's state and passes it to
 * a stateless overload, with the model's clear, search and download methods as callbacks. That
 * overload chooses one of three bodies: a spinner while loading, an error panel whose retry button
 * triggers the download again, or a search field above the filtered questions. Tapping a question
 * hands its UserFaq to the navigation callback. A bottom bar shows how many filtered questions
 * there are, and it appears only when that list is non-empty.
 */
package com.britetix.moments.ui.composev2.faq

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.supportservice.UserFaq
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusProgressIndicator
import com.britetix.moments.ui.composev2.base.components.SoundPlusSearchField
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun FaqScreen(
    model: FaqViewModel,
    onBack: () -> Unit,
    navigateToAnswersScreen: (faq: UserFaq) -> Unit,
) {
    // collectAsState subscribes to uiState and recomposes this function on every new FaqUiState.
    // The `by` delegate unwraps the State, so the current value is what gets passed down.
    val state by model.uiState.collectAsState()
    // Delegating to the internal overload keeps the layout free of the view model, so any
    // FaqUiState value can drive it.
    FaqScreen(
        state = state,
        onSearchClear = model::clearSearchField,
        onSearch = model::search,
        onDownload = model::downloadFaq,
        onBack = onBack,
        navigateToAnswersScreen = navigateToAnswersScreen,
    )
}

/**
 * Renders purely from state and reports every user action through the callbacks. It holds no state
 * of its own.
 */
@Composable
internal fun FaqScreen(
    state: FaqUiState,
    onSearchClear: () -> Unit,
    onSearch: (String) -> Unit,
    onDownload: () -> Unit,
    onBack: () -> Unit,
    navigateToAnswersScreen: (faq: UserFaq) -> Unit,
) {
    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                stringResource(R.string.faq_title),
                true,
                onBackClick = onBack,
            )
        },
        bottomBar = {
            if (state.filteredQuestionList.isNotEmpty()) {
                // Omitted when the filtered list is empty, so the no-results message appears
                // without a count beneath it.
                BottomBar(state = state)
            }
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { paddingValues ->
        when {
            // Order matters here. Loading is checked before error, so a state with both flags set
            // shows the spinner. The search field and list appear only when neither flag is set.
            state.isLoading -> SoundPlusProgressIndicator(
                size = 100.dp,
                strokeWidth = 8.dp,
                color = SoundPlusTheme.colors.uiElementQuaternary,
            )
            // Retry reuses the download callback, which the public overload wires to
            // model.downloadFaq.
            state.isError -> DownloadError(onTryAgain = onDownload)
            else -> {
                // Only this branch applies the scaffold padding. That keeps the search field below
                // the top bar and the list above the bottom bar.
                FaqContent(
                    state = state,
                    onSearchClear = onSearchClear,
                    onSearch = onSearch,
                    navigateToAnswersScreen = { faq -> navigateToAnswersScreen(faq) },
                    modifier = Modifier.padding(paddingValues),
                )
            }
        }
    }
}

@Composable
private fun FaqContent(
    state: FaqUiState,
    onSearchClear: () -> Unit,
    onSearch: (String) -> Unit,
    navigateToAnswersScreen: (faq: UserFaq) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // Shows state.searchField and forwards every edit to onSearch. The clear action calls
        // onSearchClear. The filtering itself is not done here; its result arrives as
        // state.filteredQuestionList.
        SoundPlusSearchField(
            value = state.searchField,
            placeholder = stringResource(R.string.common_placeholder_search_txt),
            onClear = onSearchClear,
            onValueChange = onSearch,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp,
                    bottom = 16.dp,
                )
                .height(56.dp)
                .border(
                    1.dp,
                    SoundPlusTheme.colors.textPrimary.copy(alpha = 0.8f),
                    RoundedCornerShape(28.dp),
                ),
        )

        // An empty filtered list replaces the LazyColumn with a centered no-results message,
        // whether or not a search term is set.
        if (state.filteredQuestionList.isEmpty()) {
            EmptyQuestionList()
        } else {
            LazyColumn {
                // Each row captures the whole UserFaq rather than just its question text, so the
                // navigation callback receives the complete item.
                items(state.filteredQuestionList) { faq ->
                    FaqQuestion(
                        s = faq.question,
                        onClick = { navigateToAnswersScreen(faq) },
                    )
                    // A divider follows every row, the last one included.
                    HorizontalDivider(
                        color = SoundPlusTheme.colors.textPrimary.copy(alpha = 0.2f),
                    )
                }
            }
        }
    }
}

/**
 * Shows a single line counting the questions currently in filteredQuestionList, centered, with
 * room left for the system navigation bar.
 */
@Composable
fun BottomBar(
    state: FaqUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 16.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keeps the text clear of the system navigation bar
        val insets = WindowInsets.navigationBars
        val density = LocalDensity.current
        // Converts the navigation bar's bottom inset from pixels to dp. For example, 48 px at
        // density 2.0 gives 24 dp, so the text's bottom padding becomes 34 dp.
        val insetPadding = with(density) { insets.getBottom(density).toDp() }
        // The wording depends on the search field. When it is empty, the "available" string is
        // used; otherwise the "found" string. Both receive filteredQuestionList.size as their
        // format argument. For example, with 12 questions and no search term, the text is the
        // "available" string with 12.
        Text(
            if (state.searchField.isEmpty()) stringResource(
                R.string.faq_questions_available_txt,
                state.filteredQuestionList.size,
            )
            else stringResource(R.string.faq_questions_found_txt, state.filteredQuestionList.size),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = insetPadding + 10.dp,
                ),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.paragraphRegular,
        )
    }
}

@Composable
private fun DownloadError(
    onTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize combined with centered arrangement and alignment places the message and button
    // in the middle of the area.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SoundPlusText(
            R.string.faq_cannot_display_faq_txt,
            modifier = Modifier
                .padding(
                    bottom = 24.dp,
                )
                .fillMaxWidth(),
            style = SoundPlusTheme.typography.body,
            textAlign = TextAlign.Center,
        )
        SoundPlusDefaultPrimaryButton(
            text = stringResource(R.string.common_try_again_btn),
            onClick = onTryAgain,
        )
    }
}

/**
 * One tappable question row: the text on the left and a chevron icon on the right.
 */
@Composable
internal fun FaqQuestion(
    s: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole padded row, not just the text, responds to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text all the width left after the 24 dp icon, so long questions
        // wrap instead of pushing the chevron off the row.
        Text(
            text = s,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.body,
        )
        // contentDescription is null because the icon is decorative; the row's text already
        // carries its meaning.
        Icon(
            painter = painterResource(R.drawable.ic_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            tint = SoundPlusTheme.colors.iconPrimary,
        )
    }
}

/**
 * Fills the available space and centers a single no-results message.
 */
@Composable
fun EmptyQuestionList() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.faq_no_results_txt),
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.body,
        )
    }
}

@Preview
@Composable
private fun FAQScreenLoadingPreview() {
    SoundPlusTheme {
    }
}

@Preview
@Composable
private fun FAQScreenErrorPreview() {
    SoundPlusTheme {
    }
}

@Preview
@Composable
private fun FAQScreenScrollListPreview() {
    SoundPlusTheme {
    }
}

@Preview
@Composable
private fun FAQScreenEmptyListPreview() {
    SoundPlusTheme {
    }
}

@Preview
@Composable
private fun FAQScreenSortedListPreview() {
    SoundPlusTheme {
    }
}
