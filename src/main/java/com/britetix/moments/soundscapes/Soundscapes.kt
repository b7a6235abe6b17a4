/*
 * Defines the fixed catalogue of soundscapes, each with an id, one of three categories, a
 * localized name and an optional credit string, plus lookup by id. The list is built once when the
 * object is first accessed.
 */
package com.britetix.moments.soundscapes

import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.soundscapes.Soundscapes.Category.ComfortingAmbience
import com.britetix.moments.soundscapes.Soundscapes.Category.MaskNoise
import com.britetix.moments.soundscapes.Soundscapes.Category.SoundsOfNature

object Soundscapes {

    /**
     * textResId is the string resource shown for the category.
     */
    enum class Category(@StringRes val textResId: Int) {
        MaskNoise(R.string.soundscape_category_mask_noise),
        SoundsOfNature(R.string.soundscape_category_sounds_of_nature),
        ComfortingAmbience(R.string.soundscape_category_comforting_atmosphere)
    }

    /**
     * Entries are declared grouped by category: five MaskNoise, five SoundsOfNature, then two
     * ComfortingAmbience. Ids mix snake_case and capitalized forms and are matched exactly by
     * getById, so stored selections must match them character for character. Entries without
     * creditResId get the default that SoundscapeFile declares for it.
     */
    val soundscapes = listOf(
        SoundscapeFile(
            id = "relief_noise_pink",
            category = MaskNoise,
            nameResId = R.string.soundscape_relief_noise_pink,
            creditResId = R.string.pink_noise_credit
        ),
        SoundscapeFile(
            id = "relief_noise_white",
            category = MaskNoise,
            nameResId = R.string.soundscape_relief_noise_white
        ),
        SoundscapeFile(
            id = "Fan",
            category = MaskNoise,
            nameResId = R.string.soundscape_fan,
            creditResId = R.string.fan_credit
        ),
        SoundscapeFile(
            id = "Waterfall",
            category = MaskNoise,
            nameResId = R.string.soundscape_waterfall,
            creditResId = R.string.waterfall_credit
        ),
        SoundscapeFile(
            id = "Underwater",
            category = MaskNoise,
            nameResId = R.string.soundscape_underwater
        ),
        SoundscapeFile(
            id = "Ocean_waves",
            category = SoundsOfNature,
            nameResId = R.string.soundscape_ocean_waves,
            creditResId = R.string.ocean_waves_credit
        ),
        SoundscapeFile(
            id = "Rain",
            category = SoundsOfNature,
            nameResId = R.string.soundscape_rain,
            creditResId = R.string.rain_credit
        ),
        SoundscapeFile(
            id = "Birds",
            category = SoundsOfNature,
            nameResId = R.string.soundscape_birds,
            creditResId = R.string.birds_credit
        ),
        SoundscapeFile(
            id = "Thunder",
            category = SoundsOfNature,
            nameResId = R.string.soundscape_thunder
        ),
        SoundscapeFile(
            id = "Brook",
            category = SoundsOfNature,
            nameResId = R.string.soundscape_brook
        ),
        SoundscapeFile(
            id = "Cavern",
            category = ComfortingAmbience,
            nameResId = R.string.soundscape_cavern
        ),
        SoundscapeFile(
            id = "Crowd",
            category = ComfortingAmbience,
            nameResId = R.string.soundscape_crowd
        ),
    )

    /**
     * Returns the first entry with an exactly equal id, or null when none matches; for example
     * "fan" yields null because the entry's id is "Fan".
     */
    fun getById(id: String) = soundscapes.firstOrNull { it.id == id }
}
