/*
 * Renders a screen that leads the user to Spotify Tap, using a header, an illustration, body text
 * and a primary button whose labels all come from the state's spotifyDeepLinkResourceHelper. A
 * stateful overload collects the view model's uiState and hands the value to a stateless overload,
 * which builds a Scaffold from the top bar and the scrollable content. The
 * spotifyTapEnabledOnDevice flag drives both the button's enabled and loading flags and the target
 * of the top bar's back icon. A test builder and a preview feed fixed resources into the stateless
 * overload.
 */
package com.britetix.moments.ui.composev2.spotifydeeplink

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.observeLifecycle

/**
 * Stateful entry point: each new uiState emission recomposes the stateless overload below with the
 * latest snapshot, and the view model is passed to observeLifecycle together with the current
 * owner's lifecycle.
 */
@Suppress("LongParameterList")
@Composable
fun SpotifyDeepLinkScreen(model: SpotifyDeepLinkViewModel, onSpotifyTap: () -> Unit, onBack: () -> Unit) {
    val uiState by model.uiState.collectAsState()
    observeLifecycle(model, LocalLifecycleOwner.current.lifecycle)
    SpotifyDeepLinkScreen(uiState = uiState, onSpotifyTap = onSpotifyTap, onBack = onBack)
}

/**
 * Stateless overload that holds no state of its own, so the test builder and the preview can drive
 * it with a fixed SpotifyDeepLinkUiState.
 */
@Composable
fun SpotifyDeepLinkScreen(uiState: SpotifyDeepLinkUiState, onSpotifyTap: () -> Unit, onBack: () -> Unit) {
    Scaffold(
        modifier = Modifier.padding(8.dp),
        topBar = {
            SpotifyDeepLinkTopAppBar(
                uiState = uiState,
                onBack = onBack,
                onSpotifyTap = onSpotifyTap
            )
        },
        containerColor = SoundPlusTheme.colors.backgroundPrimary
    ) { paddingValues ->
        SpotifyDeepLinkContent(paddingValues, uiState, onSpotifyTap)
    }
}

/**
 * Builds a state from test resources alone, so every other field of SpotifyDeepLinkUiState keeps
 * its default value.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun SpotifyDeepLinkScreenForTest() {
    SpotifyDeepLinkScreen(
        uiState = SpotifyDeepLinkUiState(
            spotifyDeepLinkResourceHelper = SpotifyDeepLinkResourceHelper.getSpotifyDeepLinkResourcesForTest()
        ),
        onSpotifyTap = {},
        onBack = {}
    )
}

/**
 * Scaffold insets reach only the image through paddingValues, so the spacer above the image and
 * the views below it get no inset padding.
 */
@Composable
private fun SpotifyDeepLinkContent(
    paddingValues: PaddingValues,
    uiState: SpotifyDeepLinkUiState,
    navigateToSpotifyTap: () -> Unit
) {
    // fillMaxSize comes before verticalScroll, so the layout fills the screen and its content
    // scrolls once it grows taller than that.
    ConstraintLayout(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 20.dp)
            )
            // FillBounds stretches the drawable to the image bounds in both axes without keeping
            // its aspect ratio. For example, with a 64dp top inset the picture starts 84dp down,
            // below the 20dp spacer.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                painter = painterResource(id = R.drawable.spotify_tap_2x_illustration),
                contentDescription = null,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillBounds
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this column the whole row width, so the header centers across
                // the full screen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = uiState.spotifyDeepLinkResourceHelper.spotifyDeepLinkHdr,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .align(Alignment.CenterHorizontally),
                        color = SoundPlusTheme.colors.textPrimary,
                        style = SoundPlusTheme.typography.titleLight
                    )
                }
            }
            // TextAlign.Center centers each line within the text's own measured width.
            Text(
                text = uiState.spotifyDeepLinkResourceHelper.spotifyDeepLinkTxt,
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.paragraphLight
            )
            // loading is the inverse of enabled, so the button shows as loading and ignores taps
            // until spotifyTapEnabledOnDevice becomes true.
            SoundPlusDefaultPrimaryButton(
                text = uiState.spotifyDeepLinkResourceHelper.spotifyDeepLinkBtn,
                modifier = Modifier
                    .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                enabled = uiState.spotifyTapEnabledOnDevice,
                loading = !uiState.spotifyTapEnabledOnDevice,
                onClick = { navigateToSpotifyTap() }
            )
            // Shown in every state, since no flag in uiState hides it.
            Text(
                text = uiState.spotifyDeepLinkResourceHelper.spotifyDeepLinkVaDisabledTxt,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.caption
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
fun SpotifyDeepLinkTopAppBar(
    uiState: SpotifyDeepLinkUiState,
    onBack: () -> Unit,
    onSpotifyTap: () -> Unit
) {
    TopAppBar(
        title = {},
        actions = {
            Box {
                // Once Spotify Tap is enabled on the device, this button continues to Spotify Tap instead of going back
                IconButton(
                    onClick = if (!uiState.spotifyTapEnabledOnDevice) onBack else onSpotifyTap
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        tint = SoundPlusTheme.colors.textPrimary
                    )
                }
                // Box stacks its children, so this spacer only makes the Box at least 48dp square
                // under the icon button.
                Spacer(modifier = Modifier.size(48.dp))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = SoundPlusTheme.colors.backgroundPrimary,
            actionIconContentColor = SoundPlusTheme.colors.textPrimary
        )
    )
}

/**
 * SoundPlusTheme must wrap the screen so that the SoundPlusTheme colors and typography read inside
 * it resolve.
 */
@Composable
fun PreviewSpotifyDeepLinkScreen() {
    SoundPlusTheme {
        SpotifyDeepLinkScreenForTest()
    }
}
