/*
 * Renders the data collection consent screen and connects its controls to DataCollectionViewModel.
 * DataCollectionInitialScreen gets the view model, collects its uiState and passes that state
 * down, with callbacks, to DataCollectionInitialScaffold. The scaffold stacks a scrolling body
 * above the optional consent buttons. The body is built by DataCollectionContent, and each consent
 * category is drawn by SettingCard. Each user action first calls the matching view model method,
 * then the caller's navigation callback.
 */
package com.britetix.moments.datacollection

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.theme.SoundPlusThemeForPreview
import com.britetix.moments.ui.notificationpermission.findActivity
import com.britetix.moments.ui.util.openInCustomTabs
import com.britetix.moments.ui.util.toast

/**
 * Entry point that owns the view model. fromSettings is passed to the view model's assisted
 * factory, which is the only place this flag is read here.
 */
@Composable
fun DataCollectionInitialScreen(
    fromSettings: Boolean,
    onNecessaryReadMoreClicked: () -> Unit,
    onStatisticsReadMoreClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onAllowedClicked: () -> Unit,
) {
    // Fails at once with an IllegalStateException when no ViewModelStoreOwner is provided, so the
    // screen can't be hosted outside one.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Hilt builds the view model through DataCollectionViewModel.Factory, so the factory's create
    // receives fromSettings when a new instance is made for this owner.
    val dataCollectionViewModel =
        hiltViewModel<DataCollectionViewModel, DataCollectionViewModel.Factory>(
            viewModelStoreOwner = viewModelStoreOwner,
        ) { factory ->
            factory.create(fromSettings)
        }
    // Collection of uiState stops and starts with the lifecycle, and each new
    // DataCollectionUiState value recomposes the scaffold.
    val uiState by dataCollectionViewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The activity is needed below both for getString and as the host for the custom tab.
    val activity = context.findActivity()
    // In every wrapped callback the view model is notified before the outer callback runs, so its
    // work is started before any navigation that callback triggers.
    DataCollectionInitialScaffold(
        state = uiState,
        onStatisticsOptInChanged = { dataCollectionViewModel.selectStatisticsOptIn(it) },
        onNecessaryReadMoreClicked = {
            dataCollectionViewModel.onNecessaryReadMoreClicked()
            onNecessaryReadMoreClicked()
        },
        onStatisticsReadMoreClicked = {
            dataCollectionViewModel.onStatisticsReadMoreClicked()
            onStatisticsReadMoreClicked()
        },
        onPrivacyPolicyClicked = {
            dataCollectionViewModel.onPrivacyPolicyClicked()
            try {
                // Any exception from building or launching the custom tab is caught, so a failure
                // shows a toast instead of crashing the screen.
                openInCustomTabs(
                    activity,
                    activity.getString(R.string.privacy_policy_url),
                )
            } catch (e: Exception) {
                // The privacy policy tap has already been reported to the view model at this
                // point, even though the page did not open.
                toast(R.string.error_please_try_again)
            }
        },
        onAllowAllClicked = {
            dataCollectionViewModel.onAllowAll()
            onAllowedClicked()
        },
        onAllowNecessaryClicked = {
            dataCollectionViewModel.onAllowNecessary()
            onAllowedClicked()
        },
        onNavigateBack = onBackClicked,
    )
}

/**
 * Shared root modifier that keeps content clear of the system bars and the on-screen keyboard,
 * then fills the remaining space.
 */
@Composable
fun britetixScaffoldModifier(): Modifier =
    Modifier
        .windowInsetsPadding(WindowInsets.systemBars)
        .imePadding()
        .fillMaxSize()

@Composable
internal fun DataCollectionInitialScaffold(
    state: DataCollectionUiState,
    onStatisticsOptInChanged: (Boolean) -> Unit,
    onNecessaryReadMoreClicked: () -> Unit,
    onStatisticsReadMoreClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onAllowAllClicked: () -> Unit,
    onAllowNecessaryClicked: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The outer column holds the body box first and the buttons last, so the buttons stay fixed at
    // the bottom while only the body scrolls.
    Column(
        modifier =
            britetixScaffoldModifier()
                .fillMaxSize()
                .background(SoundPlusTheme.colors.backgroundPrimary),
    ) {
        // weight(1f) gives the box whatever height the buttons leave over, which bounds the scroll
        // area and lets the gradients overlay its edges.
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
        ) {
            // The top app bar sits inside this scrolling column, so it scrolls away with the
            // content instead of staying pinned.
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SoundPlusTopAppBar(
                    stringResource(Tags.title),
                    true,
                    onBackClick = onNavigateBack,
                )
                DataCollectionContent(
                    state = state,
                    onStatisticsOptInChanged = onStatisticsOptInChanged,
                    onNecessaryReadMoreClicked = onNecessaryReadMoreClicked,
                    onStatisticsReadMoreClicked = onStatisticsReadMoreClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                )

                // Bottom spacing so the last card can scroll clear of the bottom gradient.
                Spacer(Modifier.height(16.dp))
            }
            // Fades the scrolling content out at the top and bottom edges.
            VerticalGradient(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                endY = 30.dp,
                startColor = SoundPlusTheme.colors.backgroundPrimary,
                endColor = Color.Transparent,
            )
            // This bottom fade is taller than the top one, 60 dp against 30 dp, and uses
            // VerticalGradient's default colors.
            VerticalGradient(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                endY = 60.dp,
            )
        }
        // When showButtons is false, neither button is composed, and the weighted box takes the
        // full height.
        if (state.showButtons) {
            // Choosing all categories; its test tag comes from the same resource as its label,
            // through resEntryName.
            BritetixPrimaryButton(
                text = stringResource(Tags.allowAll),
                modifier = Modifier.fillMaxWidth().testTag(resEntryName(Tags.allowAll)),
                onClick = onAllowAllClicked,
            )
            Spacer(Modifier.height(16.dp))
            // wrapContentSize after fillMaxWidth centres the tertiary button inside the full-width
            // slot.
            BritetixTertiaryButton(
                text = stringResource(Tags.allowNecessaryOnly),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .testTag(resEntryName(Tags.allowNecessaryOnly)),
                onClick = onAllowNecessaryClicked,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun DataCollectionContent(
    state: DataCollectionUiState,
    onStatisticsOptInChanged: (Boolean) -> Unit,
    onNecessaryReadMoreClicked: () -> Unit,
    onStatisticsReadMoreClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The HTML string resource gets a link annotation for the privacy and cookie policy as its
    // format argument. The listener ignores which link was tapped and always calls
    // onPrivacyPolicyClicked. Links are shown in the bold paragraph style with an underline.
    val annotatedText =
        AnnotatedString.fromHtml(
            stringResource(Tags.collectPersonalData, linkAnnotation(Tags.privacyAndCookiePolicy)),
            linkStyles =
                TextLinkStyles(
                    style =
                        SoundPlusTheme.typography.paragraphBold
                            .toSpanStyle()
                            .copy(textDecoration = TextDecoration.Underline),
                ),
            linkInteractionListener = {
                onPrivacyPolicyClicked.invoke()
            },
        )
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))
        // The annotated text handles its own link taps, so no clickable modifier is needed here.
        Text(
            text = annotatedText,
            modifier = Modifier.testTag(resEntryName(Tags.collectPersonalData)),
            color = SoundPlusTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = SoundPlusTheme.typography.body,
        )

        Spacer(Modifier.height(24.dp))
        // The necessary category is always shown as checked and disabled. No onCheckedChange is
        // passed, so SettingCard's default no-op lambda is used.
        SettingCard(
            titleRes = Tags.necessaryHeader,
            textRes = Tags.necessaryText,
            checked = true,
            enabled = false,
            onReadMoreClicked = onNecessaryReadMoreClicked,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Here the checked value comes from state.isStatisticsOptIn, so the view model's state
        // decides what the toggle shows. Toggle changes are forwarded to onStatisticsOptInChanged.
        SettingCard(
            titleRes = Tags.statisticsHeader,
            textRes = Tags.statisticsText,
            checked = state.isStatisticsOptIn,
            enabled = true,
            onReadMoreClicked = onStatisticsReadMoreClicked,
            onCheckedChange = onStatisticsOptInChanged,
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws one consent category card with a title and toggle row, a body text and a "read more" row.
 * Test tags are derived from the string resource IDs through resEntryName, so each card's tags
 * differ by titleRes. onCheckedChange defaults to a lambda that ignores its value.
 */
@Composable
private fun SettingCard(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    checked: Boolean,
    enabled: Boolean,
    onReadMoreClicked: () -> Unit,
    onCheckedChange: (Boolean) -> Unit = { _ -> },
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = SoundPlusTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = SoundPlusTheme.colors.surfaceQuinary),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier.weight(1f).testTag(resEntryName(titleRes)),
                    color = SoundPlusTheme.colors.textPrimary,
                    style = SoundPlusTheme.typography.paragraphBold,
                )
                // The toggle tag is "toggle_" followed by the title's entry name. For example, a
                // title entry name "abc" gives "toggle_abc".
                BritetixToggle(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.testTag("toggle_" + resEntryName(titleRes)),
                    enabled = enabled,
                )
            }
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = textRes),
                modifier = Modifier.testTag(resEntryName(textRes)),
                color = SoundPlusTheme.colors.textPrimary,
                style = SoundPlusTheme.typography.body,
            )

            Spacer(Modifier.height(8.dp))
            // The row is at least 48 dp wide and high, which keeps the tap target usable. Its tag
            // joins the read-more entry name and the title entry name with "_", for example
            // "rm_abc", so each card's link can be told apart.
            Row(
                modifier =
                    modifier
                        .widthIn(min = 48.dp)
                        .heightIn(min = 48.dp)
                        .testTag(resEntryName(Tags.readMore) + "_" + resEntryName(titleRes))
                        .clickable(onClick = onReadMoreClicked),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = Tags.readMore),
                    modifier = Modifier.testTag(resEntryName(Tags.readMore)),
                    color = SoundPlusTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = SoundPlusTheme.typography.body,
                )
                // The chevron's content description and test tag are the same fixed string on
                // every card. Only the row's tag is unique per card.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = "read_more_icon",
                    modifier = Modifier.padding(start = 8.dp).testTag("read_more_icon"),
                    tint = SoundPlusTheme.colors.textPrimary,
                )
            }
        }
    }
}

/**
 * Preview of the first-time flow: buttons are shown and the statistics opt-in is off.
 */
@Composable
@Preview
private fun DataCollectionInitialScreenPreview() {
    SoundPlusThemeForPreview(true) {
        DataCollectionInitialScaffold(
            state = DataCollectionUiState(isStatisticsOptIn = false, showButtons = true),
            onStatisticsOptInChanged = {},
            onNecessaryReadMoreClicked = {},
            onStatisticsReadMoreClicked = {},
            onPrivacyPolicyClicked = {},
            onAllowAllClicked = {},
            onAllowNecessaryClicked = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Preview without the consent buttons, with the statistics opt-in already on, and the body filling
 * the full height.
 */
@Composable
@Preview
private fun DataCollectionScreenPreview() {
    SoundPlusThemeForPreview(true) {
        DataCollectionInitialScaffold(
            state = DataCollectionUiState(isStatisticsOptIn = true, showButtons = false),
            onStatisticsOptInChanged = {},
            onNecessaryReadMoreClicked = {},
            onStatisticsReadMoreClicked = {},
            onPrivacyPolicyClicked = {},
            onAllowAllClicked = {},
            onAllowNecessaryClicked = {},
            onNavigateBack = {},
        )
    }
}
