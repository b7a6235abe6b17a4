/*
 * Renders FaqScreen in the IDE preview under five fixed FaqUiState values: loading, a short list
 * of questions, error, search text with an empty list, and a long list of questions. Each preview
 * builds its state and then hands it to FaqScreen with every callback set to an empty lambda, so
 * taps, downloads, searches and navigation do nothing here. Any field not given in a state takes
 * FaqUiState's default.
 */
package com.britetix.moments.ui.composev2.faq

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.supportservice.UserFaq

@Preview(showBackground = true)
@Composable
private fun FaqScreenLoadingPreview() {
    // Only the two flags are set, so the question list and search text fall back to FaqUiState's
    // defaults.
    val state = FaqUiState(isLoading = true, isError = false)

    FaqScreen(
        state = state,
        onBack = {},
        onDownload = {},
        navigateToAnswersScreen = {},
        onSearch = {},
        onSearchClear = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqScreenWithFaqsPreview() {
    // The questions are out of alphabetical order and include one that starts with a digit. The
    // texts H and A each appear twice with different third arguments. The preview therefore shows
    // how FaqScreen handles that order and those repeats, not a pre-sorted list.
    val state = FaqUiState(
        isLoading = false,
        isError = false,
        allQuestionList = listOf(
            UserFaq("Z", "Answer 1", 4),
            UserFaq("H", "Answer 1", 4),
            UserFaq("F", "Answer 1", 1),
            UserFaq("2", "Answer 1", 1),
            UserFaq("A", "Answer 1", 1),
            UserFaq("H", "Answer 1", 2),
            UserFaq("A", "Answer 1", 7),
        ),
    )

    FaqScreen(
        state = state,
        onBack = {},
        onDownload = {},
        navigateToAnswersScreen = {},
        onSearch = {},
        onSearchClear = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqScreenWithErrorPreview() {
    // Error without loading, with no questions supplied.
    val state = FaqUiState(isLoading = false, isError = true)

    FaqScreen(
        state = state,
        onBack = {},
        onDownload = {},
        navigateToAnswersScreen = {},
        onSearch = {},
        onSearchClear = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqScreenWithSearchPreview() {
    // Non-empty search text paired with an empty list gives the case where a search has text but
    // nothing to show.
    val state = FaqUiState(isLoading = false, isError = false, searchField = "Example", allQuestionList = emptyList())

    FaqScreen(
        state = state,
        onBack = {},
        onDownload = {},
        navigateToAnswersScreen = {},
        onSearch = {},
        onSearchClear = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqScreenLongListPreview() {

    // The first question is long enough to show wrapping, and the short questions repeat so the
    // list runs well past one screen. These entries pass only a question and an answer and leave
    // out the third argument used in the previews above.
    val state = FaqUiState(
        isLoading = false,
        isError = false,
        allQuestionList = listOf(
            UserFaq("Question 1 Question 1 Question 1 Question 1 Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
            UserFaq("Question 1", "Answer 1"),
            UserFaq("Question 2", "Answer 2"),
            UserFaq("Question 3", "Answer 3"),
        ),
    )

    FaqScreen(
        state = state,
        onBack = {},
        onDownload = {},
        navigateToAnswersScreen = {},
        onSearch = {},
        onSearchClear = {},
    )
}
