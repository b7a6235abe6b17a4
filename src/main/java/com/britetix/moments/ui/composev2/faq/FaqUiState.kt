/*
 * Describes the FAQ list screen: loading and error flags, the search text and all questions.
 */
package com.britetix.moments.ui.composev2.faq

import com.britetix.moments.supportservice.UserFaq

data class FaqUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val searchField: String = "",
    val allQuestionList: List<UserFaq> = listOf(),
) {
    /**
     * Recomputed on each read; an empty search matches every entry, and results sort by ascending
     * importance, then question.
     */
    val filteredQuestionList
        get(): List<UserFaq> =
            allQuestionList
                .filter { faq ->
                    faq.question.contains(searchField, ignoreCase = true) ||
                        faq.answer.contains(searchField, ignoreCase = true)
                }
                .sortedWith(
                    compareBy<UserFaq> { it.importance }
                        .thenBy { it.question },
                )
}
