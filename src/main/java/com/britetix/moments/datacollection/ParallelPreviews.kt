package com.britetix.moments.datacollection

import androidx.compose.ui.tooling.preview.Preview

/** Light and dark previews side by side. */
@Preview(name = "light", showBackground = true)
@Preview(name = "dark", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ParallelPreviews
