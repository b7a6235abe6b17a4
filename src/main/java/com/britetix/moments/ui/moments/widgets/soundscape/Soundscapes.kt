/*
 * Defines the fixed catalog of selectable soundscapes and the categories they are shown under.
 * Each SoundscapeFile pairs an id with a name string resource and a category, and some entries add
 * a credit string resource. The list order sets the order of categories and rows on the selection
 * screen, and getById looks entries up by id.
 */
package com.britetix.moments.ui.moments.widgets.soundscape

import androidx.annotation.StringRes
import com.britetix.moments.R

object Soundscapes {
    /**
     * Each category holds the string resource shown as its header text.
     */
    enum class Category(@StringRes val textResId: Int) {
        MaskNoise(R.string.soundscape_category_mask_noise),
        SoundsOfNature(R.string.soundscape_category_sounds_of_nature),
        ComfortingAmbience(R.string.soundscape_category_comforting_atmosphere)
    }

    /**
     * Ids are compared as exact, case-sensitive strings here and on the selection screen, so their
     * mixed casing matters. Every id in this list is distinct.
     */
    val soundscapes: List<SoundscapeFile> = listOf(
        SoundscapeFile("relief_noise_pink", R.string.soundscape_relief_noise_pink, Category.MaskNoise, R.string.pink_noise_credit),
        SoundscapeFile("relief_noise_white", R.string.soundscape_relief_noise_white, Category.MaskNoise),
        SoundscapeFile("Fan", R.string.soundscape_fan, Category.MaskNoise, R.string.fan_credit),
        SoundscapeFile("Waterfall", R.string.soundscape_waterfall, Category.MaskNoise, R.string.waterfall_credit),
        SoundscapeFile("Underwater", R.string.soundscape_underwater, Category.MaskNoise),
        SoundscapeFile("Ocean_waves", R.string.soundscape_ocean_waves, Category.SoundsOfNature, R.string.ocean_waves_credit),
        SoundscapeFile("Rain", R.string.soundscape_rain, Category.SoundsOfNature, R.string.rain_credit),
        SoundscapeFile("Birds", R.string.soundscape_birds, Category.SoundsOfNature, R.string.birds_credit),
        SoundscapeFile("Thunder", R.string.soundscape_thunder, Category.SoundsOfNature),
        SoundscapeFile("Brook", R.string.soundscape_brook, Category.SoundsOfNature),
        SoundscapeFile("Cavern", R.string.soundscape_cavern, Category.ComfortingAmbience),
        SoundscapeFile("Crowd", R.string.soundscape_crowd, Category.ComfortingAmbience)
    )

    /**
     * Scans the list and returns the first entry whose id is equal, or null when no entry matches.
     */
    fun getById(id: String): SoundscapeFile? {
        return soundscapes.find { it.id == id }
    }
}
