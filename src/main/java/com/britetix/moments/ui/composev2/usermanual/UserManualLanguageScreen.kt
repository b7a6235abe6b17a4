/*
 * Shows a searchable radio-button list of user manual languages in Jetpack Compose, with a top bar
 * offering back and done actions. The public screen collects the view model's UI state and event
 * flows and turns user actions into view model calls. An internal overload takes plain state and
 * callbacks, which lets previews drive it without a view model, and passes them through a scaffold
 * to the top bar and body. The body shows a message when the filtered list is empty; otherwise it
 * shows the list with a fade over its bottom edge. Both the done button and the view model's
 * closeScreen event end in onClose.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusSearchField
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
private fun UserManualLanguageContent(
    state: UserManualLanguageUiState,
    onClearSearch: () -> Unit,
    onLanguageSelected: (String) -> Unit,
    onDone: () -> Unit,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Marking the scaffold as a traversal group keeps accessibility focus order inside this
    // screen, while mergeDescendants = false keeps each child as its own node. The scaffold's
    // padding reaches the body as it, so the list starts below the top bar.
    Scaffold(
        modifier = modifier.semantics(mergeDescendants = false) { isTraversalGroup = true },
        topBar = {
            UserManualTopAppBar(onBack, onDone)
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
        content = {
            UserManualLanguageBody(state, onClearSearch, onSearchChange, onLanguageSelected, it)
        }
    )
}

@Composable
private fun UserManualTopAppBar(onBack: () -> Unit, onDone: () -> Unit) {
    SoundPlusTopAppBar(
        stringResource(R.string.user_manual_dialog_language_title),
        true,
        {
            // The test tags give UI tests a fixed handle on the back and done buttons.
            IconButton(
                onClick = onBack,
                modifier = Modifier.testTag("topAppBarBack"),
            ) { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "backIcon") }
        },
        {
            // onDone comes from the screen's caller; in the view model screen it saves the
            // selected language before closing.
            TextButton(
                onClick = onDone,
                modifier = Modifier.testTag("topAppBarLanguage"),
            ) {
                Text(
                    text = stringResource(id = R.string.common_done_btn),
                    style = SoundPlusTheme.typography.buttonRegular,
                    color = SoundPlusTheme.colors.actionSecondary,
                )
            }
        },
        onBack,
    )
}

@Composable
private fun UserManualLanguageBody(
    state: UserManualLanguageUiState,
    onClearSearch: () -> Unit,
    onSearchChange: (String) -> Unit,
    onLanguageSelected: (String) -> Unit,
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
    ) {
        // The field's text is state.searchField, so typing only shows up once the view model
        // updates the state through onSearchChange. The 28.dp corner radius is half the 56.dp
        // height, which gives the border fully rounded ends.
        SoundPlusSearchField(
            state.searchField,
            stringResource(R.string.user_manual_dialog_search_placeholder_txt),
            onClearSearch,
            onSearchChange,
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp, 10.dp)
                .height(56.dp)
                .border(1.dp, SoundPlusTheme.colors.textPrimary, RoundedCornerShape(28.dp))
        )
        // An empty filtered list replaces the whole list area with a centred message, and
        // fillMaxSize centres it in the space left below the search field.
        if (state.filteredLanguageList.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.user_manual_dialog_no_language_txt),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.body
                )
            }
        } else {
            // The Box stacks its children, so the gradient box declared after the LazyColumn draws
            // over the list's last 20.dp.
            Box(modifier = Modifier.fillMaxSize()) {
                LazyColumn {
                    // A row counts as selected when its code equals state.selectedLanguageCode,
                    // and taps report the code rather than the display name. With no item keys,
                    // rows are tracked by position in the filtered list.
                    items(state.filteredLanguageList) { language ->
                        UserManualLanguageItem(
                            name = language.name,
                            selected = language.code == state.selectedLanguageCode,
                            onClick = { onLanguageSelected(language.code) },
                        )
                    }
                }
                // Fade-out over the bottom edge of the list
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    SoundPlusTheme.colors.backgroundPrimary
                                )
                            )
                        )
                )
            }
        }
    }
}

@Composable
internal fun UserManualLanguageItem(
    name: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The selectable modifier makes the whole row a tap target and reports the selected state to
    // accessibility services. The RadioButton gets the same onClick, so tapping the circle itself
    // does the same thing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = SoundPlusTheme.colors.actionPrimary,
                unselectedColor = SoundPlusTheme.colors.actionSecondary,
            )
        )
        Text(
            text = name,
            color = SoundPlusTheme.colors.textPrimary,
            style = SoundPlusTheme.typography.body
        )
    }
}

@Composable
fun UserManualLanguageScreen(model: UserManualLanguageViewModel, onClose: () -> Unit) {
    // Both flows go through collectAsState, so this composable recomposes whenever the view model
    // emits a new UI state or event state.
    val uiState by model.uiState.collectAsState()
    val baseEvent by model.baseViewModelEventState.collectAsState()
    // This runs as an effect keyed on closeScreen, so onClose is called once when it becomes
    // true rather than on every recomposition.
    LaunchedEffect(baseEvent.closeScreen) {
        // The effect also runs on first composition, when closeScreen may still be false, so this
        // check stops onClose from firing straight away.
        if (baseEvent.closeScreen) {
            onClose()
        }
    }
    UserManualLanguageScreen(
        uiState,
        { model.clearSearchField() },
        { model.selectLanguage(it) },
        {
            // The language is saved before onClose, so the save call is made while the screen is
            // still shown. This path closes directly rather than waiting for closeScreen.
            model.saveLanguage()
            onClose()
        },
        { model.search(it) },
        onClose,
    )
}

/**
 * This overload adds nothing itself: it passes the state and callbacks to the content with the
 * default modifier.
 */
@Composable
internal fun UserManualLanguageScreen(
    state: UserManualLanguageUiState,
    onClearSearch: () -> Unit,
    onLanguageSelected: (String) -> Unit,
    onDone: () -> Unit,
    onSearchChange: (String) -> Unit,
    onBack: () -> Unit,
) {
    UserManualLanguageContent(
        state,
        onClearSearch,
        onLanguageSelected,
        onDone,
        onSearchChange,
        onBack
    )
}

@ComposePreviewV2
@Composable
private fun UserManualLanguageScreenPreview() {
    SoundPlusTheme(false) { previewLanguageContent() }
}

@ComposePreviewV2
@Composable
private fun UserManualLanguageScreenSearchPreview() {
    SoundPlusTheme(false) { previewLanguageSearchContent() }
}

@ComposePreviewV2
@Composable
private fun UserManualLanguageScreenNoLangPreview() {
    SoundPlusTheme(false) { previewNoLanguageContent() }
}

/**
 * In these sample entries the last argument is the code that the selection compares against, and
 * name is the text shown in each row.
 */
private val previewLanguages = listOf(
    UserManualLanguage("Polish", "Polski", "pl-pl"),
    UserManualLanguage("English", "English", "en-en"),
    UserManualLanguage("Spanish", "Espanol", "es-es"),
)

/** The language list with English selected. */
@Composable
internal fun previewLanguageContent() {
    // English shows as selected because its code, en-en, matches selectedLanguageCode.
    previewLanguageScreen(UserManualLanguageUiState(selectedLanguageCode = "en-en", allLanguageList = previewLanguages))
}

/** The list filtered by a search text. */
@Composable
internal fun previewLanguageSearchContent() {
    // Setting searchField to pol shows a typed search in the field. The rows shown come from the
    // state's filteredLanguageList.
    previewLanguageScreen(UserManualLanguageUiState(searchField = "pol", selectedLanguageCode = "en-en", allLanguageList = previewLanguages))
}

/** No languages listed. */
@Composable
internal fun previewNoLanguageContent() {
    // A default state is used here to show the empty-list message.
    previewLanguageScreen(UserManualLanguageUiState())
}

/**
 * Every callback is a no-op, so taps in a preview change nothing, and each preview shows only the
 * state it was given.
 */
@Composable
private fun previewLanguageScreen(state: UserManualLanguageUiState) {
    UserManualLanguageScreen(
        state = state,
        onClearSearch = {},
        onLanguageSelected = {},
        onDone = {},
        onSearchChange = {},
        onBack = {},
    )
}
