/*
 * Screen entry point that passes its title, description and back callback unchanged to
 * DataCollectionReadMoreContent.
 */
package com.britetix.moments.datacollection

import androidx.compose.runtime.Composable

@Composable
fun DataCollectionReadMoreScreen(title: String, description: String, onBack: () -> Unit) {
    DataCollectionReadMoreContent(
        title = title,
        description = description,
        onBack = onBack,
    )
}
