/*
 * Previews the tile grid with three assistant tiles held in a snapshot state list, placed in a
 * column that fills the whole preview. Each tile is a TileCellData with a height of 152, a
 * localized title, the not-installed caption and a no-op click handler. The tiles differ only in
 * id, title, icon and their selected and activated flags.
 */
package com.britetix.moments.ui.composev2.base.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.britetix.moments.R
import com.britetix.moments.ui.customviews.TileCellData

@Composable
fun previewTileGrid() {
    // stringResource can be called inside apply because apply is inline and its block runs within
    // this composable.
    val items = mutableStateListOf<TileCellData>().apply {
        add(
            TileCellData(
                id = "Google Assistant",
                title = stringResource(R.string.google_assistant_setting),
                subTitle = stringResource(R.string.va_not_installed_caption),
                height = 152,
                icon = R.drawable.ic_va_google_bisto_icon,
                selected = false,
                onClick = { },
                activated = true
            )
        )
        add(
            TileCellData(
                id = "Spotify",
                title = stringResource(R.string.va_spotify_setting),
                subTitle = stringResource(R.string.va_not_installed_caption),
                height = 152,
                icon = R.drawable.ic_spotify_color_icon,
                selected = false,
                onClick = { },
                activated = true
            )
        )
        // The Alexa tile is the only one selected and the only one with activated set to false, so
        // the grid shows both states next to the two plain tiles.
        add(
            TileCellData(
                id = "Alexa",
                title = stringResource(R.string.alexa_assistant_setting),
                subTitle = stringResource(R.string.va_not_installed_caption),
                height = 152,
                icon = R.drawable.ic_amazon_alexa_color_icon,
                selected = true,
                onClick = { },
                activated = false
            )
        )
    }

    // fillMaxSize gives the grid the whole preview area to lay out in.
    Column(modifier = Modifier.fillMaxSize()) {
        SoundPlusTileGrid(items)
    }
}
