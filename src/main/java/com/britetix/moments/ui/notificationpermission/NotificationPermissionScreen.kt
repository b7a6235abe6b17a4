/*
 * Shows a full-screen prompt asking the user to allow notifications, with one button that starts a
 * permission request and one that skips it. NotificationPermissionScreen wires the platform parts,
 * which are the current Activity, a RequestPermission result launcher and transparent system bars,
 * into NotificationPermissionContent. NotificationPermissionContent only lays out the prompt and
 * passes the two clicks back through its lambdas. Keeping that split lets the preview render the
 * layout without an Activity or a launcher.
 */
package com.britetix.moments.ui.notificationpermission

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.annotation.LocalesPreview
import com.britetix.moments.ui.composev2.base.components.SoundPlusDefaultPrimaryButton
import com.britetix.moments.ui.composev2.base.components.SoundPlusDialogButton
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.util.launchNotificationPermissionRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The Enable button hands the launcher, the Activity and onPermissionResult to
 * launchNotificationPermissionRequest, and the Not now button calls onNotNow directly.
 */
@Composable
fun NotificationPermissionScreen(
    onPermissionResult: () -> Unit,
    onNotNow: () -> Unit,
) {
    val context = LocalContext.current
    // Runs on every composition and throws if the composition is not hosted inside an Activity.
    val activity = context.findActivity()

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onNotNow()
        }

    // Must be called from composition, because the helper remembers its controller and starts an
    // effect.
    makeSystemBarsTransparent()

    NotificationPermissionContent(
        onEnableClick = {
            launcher.launchNotificationPermissionRequest(activity, onPermissionResult)
        },
        onNotNowClick = onNotNow,
    )
}

/**
 * Renders only the stateless content with no-op clicks, so no Activity lookup or launcher is
 * needed. It is wrapped in SoundPlusTheme because the content reads theme colors and typography.
 */
@LocalesPreview
@Composable
fun NotificationPermissionScreenPreview() {
    SoundPlusTheme {
        NotificationPermissionContent(
            onEnableClick = {},
            onNotNowClick = {},
        )
    }
}

@Composable
fun NotificationPermissionContent(
    onEnableClick: () -> Unit,
    onNotNowClick: () -> Unit,
) {
    // The padding keeps both buttons above the navigation bar.
    Column(
        modifier =
            Modifier
                .navigationBarsPadding(),
    ) {
        // The weight gives the artwork all height left after the text column has been measured, so
        // the text and buttons are never squeezed.
        Box(
            modifier =
                Modifier
                    .weight(1f),
        ) {
            // Crop scales the image to fill the box and may cut its edges, so it fits any screen
            // ratio.
            Image(
                painter = painterResource(R.drawable.mom_bg_notification_permission),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Bottom arrangement pins the 72dp strip to the lower edge of the artwork.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
            ) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(72.dp),
                ) {
                    // Fades the background image into the screen background
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(
                                    brush =
                                        Brush.verticalGradient(
                                            colorStops =
                                                arrayOf(
                                                    0f to SoundPlusTheme.colors.backgroundPrimary.copy(alpha = 0f),
                                                    0.5f to SoundPlusTheme.colors.backgroundPrimary.copy(alpha = 0.7f),
                                                    1f to SoundPlusTheme.colors.backgroundPrimary.copy(alpha = 1f),
                                                ),
                                        ),
                                ),
                    )
                    // Drawn after the gradient so the bell sits on top of it, and Fit keeps the
                    // whole icon visible inside the strip.
                    Image(
                        painter = painterResource(R.drawable.ic_bell_circle_icon),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // Measured before the weighted Box, so its height comes from its text and buttons.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.push_notif_please_accept_hdr),
                modifier =
                    Modifier
                        .padding(
                            bottom = 16.dp,
                        )
                        .testTag("notificationPermissionTitle"),
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.titleRegular,
            )
            Text(
                stringResource(R.string.push_notif_please_accept_txt),
                modifier =
                    Modifier
                        .padding(
                            bottom = 32.dp,
                        ),
                color = SoundPlusTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = SoundPlusTheme.typography.paragraphRegular,
            )
            SoundPlusDefaultPrimaryButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                text = stringResource(R.string.push_notif_enable_btn),
                onClick = onEnableClick,
            )
            SoundPlusDialogButton(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                text = stringResource(R.string.common_not_now_btn),
                onClick = onNotNowClick,
            )
        }
    }
}

/**
 * Walks down the chain of wrapped contexts until it reaches an Activity. For example, a theme
 * wrapper around an Activity returns that Activity after one step. A plain Context that is not a
 * ContextWrapper is never treated as an Activity.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        // Each step moves one wrapper inward, and the loop ends when a context is not a
        // ContextWrapper.
        context = context.baseContext
    }
    // Reached when no Activity is found. It throws IllegalStateException with this message instead
    // of returning null.
    error("Permissions should be called in the context of an Activity")
}

@Composable
private fun makeSystemBarsTransparent() {
    // The controller acts on the window of the current composition.
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the colors are set once per controller instance and not again on
    // each recomposition.
    LaunchedEffect(systemUiController) {
        // darkIcons = false requests light status and navigation icons, so they stay readable over
        // the artwork drawn behind the bars.
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = false,
        )
    }
}
