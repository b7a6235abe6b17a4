package com.britetix.moments.ui.composev2.firmwareupdate.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The scope is the receiver of the list item's content and is not used.
@Composable
internal fun shadowViewContent(scope: Any) {
    // The content is shadowViewPreview, which is empty, so only FWUShadowView itself appears.
    FWUShadowView {
        shadowViewPreview()
    }
}

@Composable
internal fun shadowViewBox() {
    // A single lazy-list item padded 200dp top and bottom hosts the shadow view.
    LazyColumn(
        modifier = Modifier
            .padding(top = 200.dp, bottom = 200.dp),
    ) {
        item {
            // Passes the item scope through; shadowViewContent ignores it.
            shadowViewContent(this)
        }
    }
}

@Composable
internal fun shadowViewPreview() {
}
