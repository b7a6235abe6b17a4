package com.britetix.moments.ui.composev2.usermanual

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a composev2 screen on the theme's background.
 */
@Preview(showBackground = true)
annotation class ComposePreviewV2
