/*
 * Describes one soundscape by id, name, optional credit strings and category, passed to SoundFile
 * with ".m4a" and "Soundscapes/".
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import androidx.annotation.StringRes
import com.britetix.moments.util.soundplayer.SoundFile

data class SoundscapeFile(
    val id: String,
    @StringRes val nameResId: Int,
    val category: Soundscapes.Category,
    @StringRes val creditResId: Int? = null
) : SoundFile(id, ".m4a", "Soundscapes/")
