/*
 * Renders the spatial sound settings screen. The public SpatialSoundScreen collects UI state and
 * events from the view model and passes them to a private, stateless SpatialSoundScreen. That
 * private screen shows a tab row plus a pager when more than one context is supported, or one
 * context's content directly when exactly one is. Each context's content shows a headline image,
 * an on/off switch, a description and, when head tracking is supported and spatial sound is on,
 * two tracking tiles and an explanation card. User actions travel back up as callbacks that carry
 * the SpatialSoundHandler.Context, so the view model knows which context changed. The private get*
 * helpers turn a context's flags into drawable and string resources by first-match rules.
 */
package com.britetix.moments.ui.spatialsound

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.britetix.moments.R
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler
import com.britetix.moments.jabralib.headset.spatialsound.SpatialSoundHandler.Context
import com.britetix.moments.ui.composev2.base.components.SoundPlusImageWithDescription
import com.britetix.moments.ui.composev2.base.components.SoundPlusSwitch
import com.britetix.moments.ui.composev2.base.components.SoundPlusTabRow
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.components.SoundPlusTextTab
import com.britetix.moments.ui.composev2.base.components.SoundPlusTopAppBar
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle
import kotlinx.coroutines.launch

/**
 * Lays out one context's settings from a SpatialSoundContextUiState and reports its own measured
 * height through setMaxTabHeight, so a surrounding pager can keep a stable minimum height. It
 * keeps no state: every toggle or tile tap calls a callback with this context, and the change is
 * shown only once the caller supplies new state.
 */
@Composable
private fun SpatialSoundContextContent(
    deviceName: String,
    contextUiState: SpatialSoundContextUiState,
    smallHeadlineImage: Boolean,
    setMaxTabHeight: (Dp) -> Unit,
    onSpatialSoundChange: (Boolean, SpatialSoundHandler.Context) -> Unit,
    onTrackingClick: (SpatialSoundHandler.Context) -> Unit,
    onNoTrackingClick: (SpatialSoundHandler.Context) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Density is read here, during composition, because the onSizeChanged lambda below needs it to
    // turn pixel heights into Dp.
    val density = LocalDensity.current
    val context = contextUiState.context
    Column(
        modifier =
            modifier.fillMaxWidth().onSizeChanged {
                // This runs on every size change, including the heights reached while
                // AnimatedVisibility expands or collapses. The caller keeps only the largest
                // value, so reported heights can raise the shared minimum but never lower it.
                setMaxTabHeight(with(density) { it.height.toDp() })
            },
    ) {
        // smallHeadlineImage picks between the small and the full-size cover set, and the current
        // flags pick the image within that set; see getHeadlineImageId.
        SoundPlusImageWithDescription(
            painterResource(id = getHeadlineImageId(contextUiState, smallHeadlineImage)),
            stringResource(R.string.spatial_sound_img_disclaimer_txt),
        )
        // The switch shows isSpatialSoundEnabled as given and reports the requested value with
        // this context. It does not flip any local state, so it stays unchanged until the caller's
        // state changes.
        SoundPlusSwitch(
            getTitle(contextUiState),
            modifier.fillMaxWidth().padding(16.dp),
            contextUiState.isSpatialSoundEnabled,
        ) { isChecked ->
            onSpatialSoundChange(isChecked, contextUiState.context)
        }
        SoundPlusText(
            getDescription(contextUiState),
            Modifier.padding(horizontal = 16.dp),
            SoundPlusTheme.typography.body,
        )
        // Only an explicit true counts as supported, so a missing (null) or false value hides the
        // tiles. Turning spatial sound off hides them as well, even when head tracking is
        // supported.
        AnimatedVisibility(
            visible =
                contextUiState.isHeadTrackingSupported == true &&
                    contextUiState.isSpatialSoundEnabled,
        ) {
            // Both tiles get weight 1f, so they split the row width evenly. The horizontal padding
            // of 12.dp plus each tile's own 4.dp padding gives 16.dp at the edges, which lines up
            // with the other blocks on this screen.
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp).padding(top = 16.dp)) {
                // The no-tracking tile shows as selected whenever head tracking is off, so exactly
                // one of the two tiles is marked at any time.
                SpatialSoundHeadTrackingItem(
                    painter = painterResource(R.drawable.ic_headtracking_off_icon),
                    title = R.string.widget_spatial_sound_no_tracking_hdr,
                    isSelected = !contextUiState.isHeadTrackingEnabled,
                    context = context,
                    onClick = onNoTrackingClick,
                    modifier = Modifier.weight(1f),
                )
                SpatialSoundHeadTrackingItem(
                    painter = painterResource(R.drawable.ic_headtracking_icon),
                    title = R.string.widget_spatial_sound_tracking_hdr,
                    isSelected =
                        contextUiState.isHeadTrackingEnabled,
                    context = context,
                    onClick = onTrackingClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        // Uses the same visibility rule as the tiles, so the tiles and this explanation card
        // always appear and disappear together.
        AnimatedVisibility(
            visible =
                contextUiState.isHeadTrackingSupported == true &&
                    contextUiState.isSpatialSoundEnabled,
        ) {
            // The modifier order sets the spacing. Outer padding sits outside the rounded surface
            // background, while the last padding(24.dp) insets the content inside it.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp)
                    .padding(horizontal = 16.dp)
                    .background(SoundPlusTheme.colors.surfacePrimary, RoundedCornerShape(16.dp))
                    .padding(24.dp),
            ) {
                Row(
                    modifier.fillMaxWidth().padding(bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(R.drawable.ic_headtracking_icon),
                        null,
                        modifier.padding(end = 8.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                    SoundPlusText(
                        getHeadTrackTitle(contextUiState),
                        style = SoundPlusTheme.typography.paragraphBold,
                    )
                }
                // The chosen description string is formatted with deviceName through the spread
                // formatArgs, so the text can name the connected headset.
                SoundPlusText(
                    getHeadTrackDescriptionText(contextUiState),
                    formatArgs = *arrayOf(deviceName),
                    style = SoundPlusTheme.typography.paragraphRegular,
                )
            }
        }
    }
}

/**
 * Draws one selectable head-tracking tile: an icon and a label on a rounded surface, with a border
 * and a corner checkmark when it is selected. A tap passes the given context back through onClick.
 * The tile does not change its own selection; the caller decides that through isSelected.
 */
@Composable
private fun SpatialSoundHeadTrackingItem(
    painter: Painter,
    @StringRes title: Int,
    isSelected: Boolean,
    context: SpatialSoundHandler.Context,
    onClick: (SpatialSoundHandler.Context) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The theme color is read here in composable scope because the conditional lambda below is a
    // plain Modifier builder and cannot read composition locals.
    val borderColor = SoundPlusTheme.colors.actionPrimary
    Box(modifier = modifier) {
        // The rounded shape is clipped before the background is drawn, so the background gets
        // rounded corners. The border is added only when isSelected. clickable comes after clip,
        // so the touch ripple stays inside the rounded shape.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(SoundPlusTheme.colors.actionQuaternary)
                    .conditional(isSelected) {
                        border(BorderStroke(2.dp, borderColor), RoundedCornerShape(16.dp))
                    }
                    .height(105.dp)
                    .align(Alignment.Center)
                    .clickable { onClick(context) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter, null, Modifier.padding(bottom = 4.dp), contentScale = ContentScale.FillBounds)
            SoundPlusText(
                title,
                style = SoundPlusTheme.typography.buttonSmallRegular,
                color = SoundPlusTheme.colors.textPrimary,
            )
        }
        // The checkmark is a later child of the Box, so it draws on top of the tile. fillMaxWidth
        // together with TopEnd alignment puts it in the top-right corner.
        if (isSelected) {
            Image(
                painterResource(R.drawable.tile_chip_checkmark_icon),
                null,
                Modifier.fillMaxWidth(),
                alignment = Alignment.TopEnd,
            )
        }
    }
}

// Applies the given modifier on top of this one only when the condition holds.
private fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) then(modifier(Modifier)) else this

/**
 * Chooses the layout from the number of supported contexts. With two or more, it shows an intro
 * text, a tab row and a pager that has one page per context and small headline images. With
 * exactly one, it shows that context's content with the full-size image. With none, the column
 * stays empty.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SpatialSoundScreen(
    modifier: Modifier,
    state: SpatialSoundUiState,
    onSpatialSoundChange: (isChecked: Boolean, Context) -> Unit,
    onTrackingClick: (Context) -> Unit,
    onNoTrackingClick: (Context) -> Unit,
) {
    // Pager position and maxTabHeight are remembered here, so they survive recomposition as state
    // updates come in from the view model.
    val pagerState = rememberPagerState()
    // maxTabHeight starts at Dp.Hairline (zero) and only grows. For example, if pages measure
    // 400dp and then 520dp, it becomes 520dp. A shorter page shown afterwards still gets a minimum
    // height of 520dp, so the content below the pager does not jump when tabs change.
    var maxTabHeight by remember { mutableStateOf(Dp.Hairline) }
    // animateScrollToPage is a suspend function, so a tab click needs a coroutine scope that lasts
    // as long as this composition.
    val coroutineScope = rememberCoroutineScope()
    val contexts = state.supportedContextList
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // The tabs appear only when there are at least two contexts to choose between. The
        // exactly-one branch below skips the tabs and the pager entirely.
        if (contexts.size > 1) {
            SoundPlusText(
                R.string.spatial_sound_media_call_generic_txt,
                modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                SoundPlusTheme.typography.paragraphRegular,
            )
            // The selected tab follows pagerState.currentPage, so the tab highlight and the
            // visible page come from the same state.
            SoundPlusTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = modifier.padding(16.dp),
                tabs = {
                    contexts.forEachIndexed { index, contextUiState ->
                        val tabTitle = getTabText(contextUiState)
                        // Tab order matches list order: tab index i scrolls to page i, and page i
                        // shows contexts[i].
                        SoundPlusTextTab(
                            tabTitle,
                            pagerState.currentPage == index,
                        ) {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    }
                },
            )
            // userScrollEnabled is false, so swiping does not change the page; only tab clicks do.
            // defaultMinSize(minHeight = maxTabHeight) uses the largest height any page has
            // reported so far.
            HorizontalPager(
                count = contexts.size,
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = maxTabHeight),
                state = pagerState,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = false,
            ) { page ->
                SpatialSoundContextContent(
                    deviceName = state.deviceName,
                    contextUiState = contexts[page],
                    smallHeadlineImage = true,
                    setMaxTabHeight = { maxTabHeight = max(it, maxTabHeight) },
                    onSpatialSoundChange = onSpatialSoundChange,
                    onTrackingClick = onTrackingClick,
                    onNoTrackingClick = onNoTrackingClick,
                )
            }
        } else if (contexts.size == 1) {
            // The single context uses the full-size headline image. It is given the same height
            // callback as the pager pages.
            SpatialSoundContextContent(
                deviceName = state.deviceName,
                contextUiState = contexts[0],
                smallHeadlineImage = false,
                setMaxTabHeight = { maxTabHeight = max(it, maxTabHeight) },
                onSpatialSoundChange = onSpatialSoundChange,
                onTrackingClick = onTrackingClick,
                onNoTrackingClick = onNoTrackingClick,
            )
        }
    }
}

/**
 * Chooses a headline drawable using the first matching rule, in order. Dolby cases are checked
 * first, then the non-Dolby cases, and the small and full-size sets follow the same rules. For
 * example, a Dolby context with head tracking supported and spatial sound off gets the
 * atmos-and-audio image. A non-Dolby context with support unknown (null), spatial sound on and
 * tracking off matches no rule and gets the plain vss image.
 */
private fun getHeadlineImageId(
    contextUiState: SpatialSoundContextUiState,
    smallHeadlineImage: Boolean,
): Int {
    if (smallHeadlineImage) {
        return when {
            // This uses == false rather than a negation, so a null support value does not match
            // here and falls through to the later rules.
            contextUiState.isDolby && contextUiState.isHeadTrackingSupported == false ->
                R.drawable.cover_image_small_spatial_sound_dolby_audio
            contextUiState.isDolby && !contextUiState.isSpatialSoundEnabled ->
                R.drawable.cover_image_small_spatial_sound_dolby_atmos_and_audio
            contextUiState.isDolby && contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_small_spatial_sound_dolby_atmos
            contextUiState.isDolby && !contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_small_spatial_sound_dolby_audio
            // This non-Dolby check also matches only an explicit false, so a null support value
            // goes on to the spatial-sound and tracking checks below.
            contextUiState.isHeadTrackingSupported == false ->
                R.drawable.cover_image_small_spatial_sound_vss
            !contextUiState.isSpatialSoundEnabled ->
                R.drawable.cover_image_small_spatial_sound_vss_ht
            contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_small_spatial_sound_vss_ht
            contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_small_spatial_sound_vss
            else -> R.drawable.cover_image_small_spatial_sound_vss
        }
    } else {
        return when {
            contextUiState.isDolby && contextUiState.isHeadTrackingSupported == false ->
                R.drawable.cover_image_spatial_sound_dolby_audio
            contextUiState.isDolby && !contextUiState.isSpatialSoundEnabled ->
                R.drawable.cover_image_spatial_sound_dolby_atmos_and_audio
            contextUiState.isDolby && contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_spatial_sound_dolby_atmos
            contextUiState.isDolby && !contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_spatial_sound_dolby_audio
            contextUiState.isHeadTrackingSupported == false ->
                R.drawable.cover_image_spatial_sound_vss
            !contextUiState.isSpatialSoundEnabled ->
                R.drawable.cover_image_spatial_sound_vss_ht
            contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_spatial_sound_vss_ht
            contextUiState.isHeadTrackingEnabled ->
                R.drawable.cover_image_spatial_sound_vss
            else -> R.drawable.cover_image_spatial_sound_vss
        }
    }
}

/**
 * Picks the body text under the switch. The Dolby check wins over the context, so a Dolby
 * communication context shows the Dolby text, not the calls text. A non-Dolby context other than
 * Media gets the calls text.
 */
@StringRes
private fun getDescription(contextUiState: SpatialSoundContextUiState): Int {
    return when {
        contextUiState.isDolby -> R.string.spatial_sound_dolby_txt
        contextUiState.context == Context.Media -> R.string.spatial_sound_for_media_txt
        else -> R.string.spatial_sound_for_calls_txt
    }
}

/**
 * Uses the same precedence as getDescription, Dolby first and then the context. The string chosen
 * here is formatted with the device name where it is used.
 */
@StringRes
private fun getHeadTrackDescriptionText(contextUiState: SpatialSoundContextUiState): Int {
    return when {
        contextUiState.isDolby -> R.string.spatial_sound_dolby_w_head_track_txt
        contextUiState.context == Context.Media -> R.string.spatial_sound_media_head_track_txt
        else -> R.string.spatial_sound_calls_head_track_txt
    }
}

/**
 * The title depends only on isDolbyProvider, not on isDolby. The when covers true and false with
 * no else, so isDolbyProvider is a non-null Boolean.
 */
@StringRes
private fun getHeadTrackTitle(contextUiState: SpatialSoundContextUiState): Int {
    return when (contextUiState.isDolbyProvider) {
        true -> R.string.spatial_sound_head_track_hdr
        false -> R.string.spatial_sound_vss_head_track_hdr
    }
}

/**
 * This when has no else branch. Adding a new Context value means adding a tab label here, or the
 * code will not compile.
 */
@StringRes
private fun getTabText(state: SpatialSoundContextUiState): Int {
    return when (state.context) {
        Context.Media -> R.string.spatial_sound_media_tab
        Context.Communication -> R.string.spatial_sound_calls_tab
    }
}

/**
 * Gives the switch title for each context. Like getTabText, it has no else branch, so every
 * Context value needs its own entry.
 */
@StringRes
private fun getTitle(state: SpatialSoundContextUiState): Int {
    return when (state.context) {
        Context.Media -> R.string.spatial_sound_for_media_hdr
        Context.Communication -> R.string.spatial_sound_for_calls_hdr
    }
}

/**
 * The public screen. It subscribes to the view model's UI state and event state, leaves lifecycle
 * handling to observeLifecycle, and turns the two tile callbacks into onHeadTrackingChange calls
 * with true or false plus the context.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SpatialSoundScreen(
    model: SpatialSoundScreenViewModel,
    openProductListScreen: () -> Unit,
) {
    // collectAsState recomposes the screen each time the view model emits new state, and every
    // control on the screen reads from that state.
    val state by model.uiState.collectAsState()
    val eventState by model.baseViewModelEventState.collectAsState()
    // An effect keyed on closeScreen, so it runs once when closeScreen becomes true.
    LaunchedEffect(eventState.closeScreen) {
        // The guard matters because the effect also runs on first composition and whenever
        // closeScreen changes back to false. Navigation should happen only when closeScreen is
        // true.
        if (eventState.closeScreen) {
            openProductListScreen.invoke()
        }
    }
    observeLifecycle(model, LocalLifecycleOwner.current.lifecycle)

    // testTagsAsResourceId exposes test tags as resource IDs to UI automation tools. It is the
    // reason for the ExperimentalComposeUiApi opt-in on this function.
    Scaffold(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        topBar = {
            SoundPlusTopAppBar(
                stringResource(id = R.string.spatial_sound_title),
                true,
                onBackClick = openProductListScreen,
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary,
    ) { paddingValues ->
        SpatialSoundScreen(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onSpatialSoundChange = model::onSpatialSoundChange,
            onTrackingClick = {
                model.onHeadTrackingChange(true, it)
            },
            onNoTrackingClick = {
                model.onHeadTrackingChange(false, it)
            },
        )
    }
}

/**
 * Previews a state with both the media and communication contexts set. Communication has tracking
 * off and media has tracking on, so the two pages show different selected tiles.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundScreenForAll() {
    val communicationState =
        SpatialSoundContextUiState(
            context = Context.Communication,
            isSpatialSoundEnabled = true,
            isHeadTrackingSupported = true,
            isHeadTrackingEnabled = false,
        )
    val mediaState =
        SpatialSoundContextUiState(
            context = Context.Media,
            isSpatialSoundEnabled = true,
            isHeadTrackingSupported = true,
            isHeadTrackingEnabled = true,
        )
    val state =
        SpatialSoundUiState(
            media = mediaState, communication = communicationState,
            deviceName = "Demo Headset",
        )
    SoundPlusTheme {
        SpatialSoundScreen(
            Modifier,
            state,
            { _, _ -> },
            {},
            {},
        )
    }
}

/**
 * Previews media only, with head tracking unsupported. This hides the tracking tiles and the card
 * and uses the full-size non-Dolby vss image.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundScreenForMedia() {
    val mediaState =
        SpatialSoundContextUiState(
            context = Context.Media,
            isSpatialSoundEnabled = true,
            isHeadTrackingSupported = false,
            isHeadTrackingEnabled = false,
        )
    val state =
        SpatialSoundUiState(
            media = mediaState,
            deviceName = "Demo Headset",
        )
    SoundPlusTheme {
        SpatialSoundScreen(
            Modifier,
            state,
            { _, _ -> },
            {},
            {},
        )
    }
}

/**
 * Previews communication only, with head tracking supported and off. The no-tracking tile is shown
 * as selected.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundScreenForCommunication() {
    val communicationState =
        SpatialSoundContextUiState(
            context = Context.Communication,
            isSpatialSoundEnabled = true,
            isHeadTrackingSupported = true,
            isHeadTrackingEnabled = false,
        )
    val state =
        SpatialSoundUiState(
            communication = communicationState,
            deviceName = "Demo Headset",
        )
    SoundPlusTheme {
        SpatialSoundScreen(
            Modifier,
            state,
            { _, _ -> },
            {},
            {},
        )
    }
}

/**
 * Previews one tile without selection: no border and no checkmark.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundHeadTrackingNotSelectedContent() {
    SoundPlusTheme {
        SpatialSoundHeadTrackingItem(
            painterResource(R.drawable.ic_headtracking_icon),
            R.string.widget_spatial_sound_tracking_hdr,
            false,
            SpatialSoundHandler.Context.Media,
            {},
            Modifier,
        )
    }
}

/**
 * Previews one selected tile, which shows the action-colored border and the top-right checkmark.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundHeadTrackingSelectedContent() {
    SoundPlusTheme {
        SpatialSoundHeadTrackingItem(
            painterResource(R.drawable.ic_headtracking_icon),
            R.string.widget_spatial_sound_tracking_hdr,
            true,
            SpatialSoundHandler.Context.Media,
            {},
            Modifier,
        )
    }
}

/**
 * Previews media with tracking on and communication with spatial sound off. The communication page
 * hides its tiles and card even though head tracking is supported there.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSpatialSoundWithHeadTrackingScreen() {
    val mediaState =
        SpatialSoundContextUiState(
            context = Context.Media,
            isSpatialSoundEnabled = true,
            isHeadTrackingSupported = true,
            isHeadTrackingEnabled = true,
        )
    val communicationState =
        SpatialSoundContextUiState(
            context = Context.Communication,
            isSpatialSoundEnabled = false,
            isHeadTrackingSupported = true,
            isHeadTrackingEnabled = true,
        )
    val state =
        SpatialSoundUiState(
            communication = communicationState, media = mediaState,
            deviceName = "Demo Headset",
        )
    SoundPlusTheme {
        SpatialSoundScreen(
            Modifier,
            state,
            { _, _ -> },
            {},
            {},
        )
    }
}
