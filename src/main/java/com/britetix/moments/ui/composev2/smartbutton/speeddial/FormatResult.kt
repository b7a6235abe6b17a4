/*
 * Pairs a display string with an outcome label from formatting one phone number entry.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

data class FormatResult(
    val formattedString: String,
    val formatResult: FormattingResult,
) {
    enum class FormattingResult {
        INVALID, VALID, EMERGENCY, EXCEPTION, EMPTY,
    }
}
