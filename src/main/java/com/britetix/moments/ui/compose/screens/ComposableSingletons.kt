package com.britetix.moments.ui.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R

// Generic error prompt whose retry action does nothing
internal val promptErrorScreenContent: @Composable () -> Unit = {
    PromptErrorScreen(
        header = stringResource(R.string.common_error_hdr),
        image = R.drawable.error_earbud_illustration,
        text1 = stringResource(R.string.common_error_txt),
        text2 = null,
        buttonText = stringResource(R.string.try_again_btn),
        onClick = { },
    )
}
