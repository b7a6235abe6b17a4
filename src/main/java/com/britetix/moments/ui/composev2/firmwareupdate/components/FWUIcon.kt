/*
 * Draws a fixed-size firmware-update icon, picked by FWUIconType, at the top centre of an
 * enclosing Box, and wraps it in the app theme for previews.
 */
package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme
import com.britetix.moments.ui.composev2.base.util.getResourceEntryName

/**
 * Being a BoxScope extension lets it use align(TopCenter), so it must be called inside a Box. The
 * top padding comes after size, so the drawable gets 64 wide by 48 tall. It has no content
 * description, so accessibility services treat it as decorative. The test tag is built from the
 * drawable's resource entry name.
 */
@Composable
fun BoxScope.FWUIcon(type: FWUIconType) = Image(
    painter = painterResource(type.id),
    contentDescription = null,
    modifier = Modifier
        .size(64.dp)
        .size(64.dp)
        .padding(top = 16.dp)
        .align(Alignment.TopCenter)
        .testTag(type.id.getResourceEntryName()),
    contentScale = ContentScale.Fit,
)

/**
 * Supplies the Box and theme that FWUIcon needs in order to render alone.
 */
@Composable
fun PreviewFWUUpDateIcon(type: FWUIconType) {
    SoundPlusTheme {
        Box {
            FWUIcon(type)
        }
    }
}
