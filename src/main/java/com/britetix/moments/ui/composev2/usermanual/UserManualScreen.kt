/*
 * Shows a user manual as a scrollable list of bitmaps, with a top bar that offers back navigation
 * and a language button. The public UserManualScreen collects the view model's UI state and event
 * state. It starts a download sized to the screen width and closes the screen when the event state
 * asks. It then hands plain state and callbacks to the internal overload, which shows one of three
 * bodies: a progress indicator while loading, an error message with a retry button, or the bitmap
 * list. The previews render each of these states without a view model.
 */
package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.app.repo.SharedPrefsAppRepo
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusProgressIndicator
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

@Composable
fun UserManualScreen(
    viewModel: UserManualViewModel,
    onLanguageClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Each emission of uiState recomposes this function, and the value read here is what this pass
    // renders.
    val state = viewModel.uiState.collectAsState().value
    // Read from shared preferences when first composed and kept across recreation by
    // rememberSaveable; its value keys the download effect below.
    val languageCode = rememberSaveable {
        mutableStateOf(SharedPrefsAppRepo().languageCode)
    }
    val context = LocalContext.current
    // The view model gets the display width in physical pixels, for example 1080 on a
    // 1080-pixel-wide screen.
    val displayMetrics = context.resources.displayMetrics
    // A separate flow carries screen events such as closeScreen, kept apart from the content
    // state.
    val baseViewModelState = viewModel.baseViewModelEventState.collectAsState().value

    // An effect keyed on closeScreen, so onNavigateBack is called once when it becomes true.
    LaunchedEffect(baseViewModelState.closeScreen) {
        // The effect also runs on first composition with false, so this check keeps the screen
        // from navigating back at once.
        if (baseViewModelState.closeScreen) {
            onNavigateBack()
        }
    }

    // Reload the manual whenever the selected language changes
    LaunchedEffect(languageCode.value) {
        viewModel.downloadManual(displayMetrics.widthPixels)
    }

    // Retry repeats the same download call with the same pixel width as the initial load.
    UserManualScreen(
        state = state,
        onLanguageClick = onLanguageClick,
        onRetry = {
            viewModel.downloadManual(displayMetrics.widthPixels)
        },
        onNavigateBack = onNavigateBack,
    )
}

/**
 * Stateless overload driven only by the state and callbacks, which lets the previews below render
 * it directly.
 */
@Composable
internal fun UserManualScreen(
    state: UserManualUiState,
    onLanguageClick: () -> Unit,
    onRetry: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Keyed on state, so it is recomputed for every new state object. For example, isLoading false
    // with an empty availableUserManuals gives false, which disables and dims the language button.
    val showLanguagePicker = remember(state) {
        mutableStateOf(
            !state.isLoading && state.availableUserManuals.isNotEmpty(),
        )
    }
    Scaffold(
        topBar = {
            SoundPlusTopAppBar(
                stringResource(R.string.user_manual_title),
                showTitle = true,
                onBackClick = onNavigateBack,
                actions = {
                    IconButton(
                        onClick = onLanguageClick,
                        modifier = Modifier.testTag("topAppBar"),
                        enabled = showLanguagePicker.value,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_manual_select_language),
                            contentDescription = "rightIcon",
                            // Dimmed while no other language can be selected
                            tint = SoundPlusTheme.colors.iconPrimary.copy(
                                alpha = if (showLanguagePicker.value) 1f else 0.5f,
                            ),
                        )
                    }
                },
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
        content = { paddingValues ->
            when {
                // Loading is checked before error, so a state with both flags set shows the
                // spinner.
                state.isLoading -> {
                    SoundPlusProgressIndicator(
                        size = 100.dp,
                        strokeWidth = 8.dp,
                        color = SoundPlusTheme.colors.uiElementQuaternary,
                    )
                }
                state.isError -> {
                    DownloadError(onRetry)
                }
                else -> {
                    // Only this branch applies the Scaffold's padding values, keeping the list
                    // below the top bar.
                    UserManualContent(state, Modifier.padding(paddingValues))
                }
            }
        },
    )
}

/**
 * Shows a centred message above a try-again button that calls the retry callback passed from the
 * screen.
 */
@Composable
private fun DownloadError(
    onTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val bodyTextStyle = SoundPlusTheme.typography.body
        SoundPlusText(
            id = R.string.user_manual_download_error_txt,
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            style = bodyTextStyle,
            textAlign = TextAlign.Center,
        )
        SoundPlusDefaultPrimaryButton(
            text = stringResource(R.string.common_try_again_btn),
            onClick = onTryAgain,
        )
    }
}

/**
 * Lays out the state's bitmaps in a lazy column, each one filling the width on a white background.
 */
@Composable
private fun UserManualContent(
    state: UserManualUiState,
    modifier: Modifier = Modifier,
) {
    val pdfImageList = state.pdfImageList

    LazyColumn(modifier = modifier) {
        items(pdfImageList) { imageBitmap ->
            imageBitmap?.let {
                Image(
                    bitmap = it,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                )
            }
        }
    }
}

/**
 * Renders only the spinner branch; the language button is disabled because isLoading is true.
 */
@Preview
@Composable
private fun UserManualScreenLoadingPreview() {
    SoundPlusTheme {
        UserManualScreen(
            state = UserManualUiState(isLoading = true),
            onLanguageClick = {},
            onRetry = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Renders the error message and retry button; the retry callback does nothing here.
 */
@Preview
@Composable
private fun UserManualScreenErrorPreview() {
    SoundPlusTheme {
        UserManualScreen(
            state = UserManualUiState(isError = true),
            onLanguageClick = {},
            onRetry = {},
            onNavigateBack = {},
        )
    }
}

/**
 * One available language enables the language button, and the empty bitmap list leaves the content
 * area blank.
 */
@Preview
@Composable
private fun UserManualScreenPreview() {
    SoundPlusTheme {
        UserManualScreen(
            state = UserManualUiState(
                isLoading = false,
                isError = false,
                availableUserManuals = listOf(UserManualLanguage("English", "English", "en_US")),
                pdfImageList = emptyList(),
            ),
            onLanguageClick = {},
            onRetry = {},
            onNavigateBack = {},
        )
    }
}
