package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.runtime.Composable
import com.britetix.moments.R
import com.britetix.moments.ui.composev2.base.components.SoundPlusText
import com.britetix.moments.ui.composev2.base.theme.SoundPlusTheme

// The scope is the receiver of the button's content slot and is not used here.
@Composable
internal fun okButtonText(scope: Any) {
    // Shared OK string in the regular button style.
    SoundPlusText(
        id = R.string.common_ok_btn,
        style = SoundPlusTheme.typography.buttonRegular,
    )
}

@Composable
internal fun updateFailedText() {
    // Update-failed message in bold paragraph style, without a surrounding layout.
    SoundPlusText(
        id = R.string.update_failed,
        style = SoundPlusTheme.typography.paragraphBold,
    )
}
