/*
 * Holds the language picker's search text, chosen code and loaded languages.
 */
package com.britetix.moments.ui.composev2.usermanual

data class UserManualLanguageUiState(
    val searchField: String = "",
    val selectedLanguageCode: String = "",
    val allLanguageList: List<UserManualLanguage> = emptyList()
) {
    val filteredLanguageList
        get() = allLanguageList.filter {
            // Recomputed on every read, and an empty searchField matches every language.
            it.name.contains(searchField, ignoreCase = true)
        }
}
