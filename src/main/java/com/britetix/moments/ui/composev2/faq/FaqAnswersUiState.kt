/*
 * Holds the answer HTML shown by the answers screen, empty by default.
 */
package com.britetix.moments.ui.composev2.faq

data class FaqAnswersUiState(var answer: String = "")
