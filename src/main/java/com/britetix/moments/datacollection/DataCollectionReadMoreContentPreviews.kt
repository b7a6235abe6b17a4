/*
 * Compose preview of DataCollectionReadMoreContent with sample necessary-cookies text.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable

@ParallelPreviews
@Composable
fun previewReadMoreContent() {
    // onBack is an empty lambda, so back does nothing in the preview.
    DataCollectionReadMoreContent(
        title = "Necessary Cookies",
        description =
            "Necessary cookies are essential for the website to function properly. Without these cookies, the website cannot provide basic functionalities and security features.",
        onBack = {},
    )
}
