/*
 * Describes a soundscape whose id doubles as the file name, so location() yields "Soundscapes/" +
 * id + ".m4a".
 */
package com.britetix.moments.soundscapes

import androidx.annotation.StringRes
import com.britetix.moments.soundplayer.SoundFile

data class SoundscapeFile(
    val id: String,
    @StringRes val nameResId: Int,
    val category: Soundscapes.Category,
    @StringRes val creditResId: Int? = null,
) : SoundFile(
    fileName = id,
    extension = ".m4a",
    folder = "Soundscapes/"
)
