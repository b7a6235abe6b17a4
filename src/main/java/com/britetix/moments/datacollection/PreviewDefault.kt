package com.britetix.moments.datacollection

import androidx.compose.ui.tooling.preview.Preview

/** The consent screens' default preview: one preview on a background. */
@Preview(showBackground = true)
annotation class PreviewDefault
