/*
 * Renders the user-manual language screen and two of its parts in Compose previews with fixed
 * sample data. Each language preview builds a UserManualLanguageUiState from the same three-entry
 * list, changes only selectedLanguageCode, and passes that state to UserManualLanguageScreen.
 * PreviewDoneButton and PreviewBackIcon preview single elements on their own, outside the screen.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import unnamed.c41
import unnamed.fe5
import unnamed.h7a
import unnamed.he5
import unnamed.ndc

/**
 * The selected code "Fr" differs from every listed code, so this preview shows a selected language
 * that is not in the list.
 */
@Preview
@Composable
private fun previewLanguageScreenFrench() {
    val userManualLanguageUiState = UserManualLanguageUiState(
        selectedLanguageCode = "Fr",
        allLanguageList = listOf(
            UserManualLanguage("Polish", "Polski", "pl-pl"),
            UserManualLanguage("English", "English", "en-en"),
            UserManualLanguage("Spanish", "Espanol", "es-es")
        )
    )
    // All six callbacks are empty lambdas, so tapping a row, typing in search or pressing done or
    // back changes nothing. Each preview keeps the state it was built with.
    UserManualLanguageScreen(
        state = userManualLanguageUiState,
        onDone = {},
        onLanguageSelected = { language -> },
        onBack = {},
        onSearchChange = { text -> },
        onClearSearch = {}
    )
}

@Composable
internal fun PreviewDoneButton(scope: h7a) {
    // The label comes from a string resource, so it follows the device locale. It is drawn with
    // the theme's regular button style and secondary action colour, so the preview matches the
    // theme.
    val scaffoldButtonText = stringResource(id = R.string.common_done_btn)
    ndc.b(
        text = scaffoldButtonText,
        style = SoundPlusTheme.typography.buttonRegular,
        color = SoundPlusTheme.colors.actionSecondary,
    )
}

@Composable
internal fun PreviewBackIcon() {
    // The content description is the literal "backIcon", not a string resource, so it stays the
    // same in every locale.
    fe5.a(
        imageVector = c41.a(he5.a),
        contentDescription = "backIcon",
    )
}

@Preview
@Composable
private fun previewLanguageScreenPolish() {
    // "Po" has two letters, while every listed code has the five-character form, such as "pl-pl".
    // As plain strings the two never match.
    val userManualLanguageUiState = UserManualLanguageUiState(
        selectedLanguageCode = "Po",
        allLanguageList = listOf(
            UserManualLanguage("Polish", "Polski", "pl-pl"),
            UserManualLanguage("English", "English", "en-en"),
            UserManualLanguage("Spanish", "Espanol", "es-es")
        )
    )
    UserManualLanguageScreen(
        state = userManualLanguageUiState,
        onDone = {},
        onLanguageSelected = { language -> },
        onBack = {},
        onSearchChange = { text -> },
        onClearSearch = {}
    )
}

/**
 * "Spanish" is a name, not a listed code, so this preview shows a selection that checks no row.
 */
@Preview
@Composable
private fun previewLanguageScreenSpanish() {
    val userManualLanguageUiState = UserManualLanguageUiState(
        selectedLanguageCode = "Spanish",
        allLanguageList = listOf(
            UserManualLanguage("Polish", "Polski", "pl-pl"),
            UserManualLanguage("English", "English", "en-en"),
            UserManualLanguage("Spanish", "Espanol", "es-es")
        )
    )
    UserManualLanguageScreen(
        state = userManualLanguageUiState,
        onDone = {},
        onLanguageSelected = { language -> },
        onBack = {},
        onSearchChange = { text -> },
        onClearSearch = {}
    )
}
