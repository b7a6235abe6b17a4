/*
 * Builds a snapshot of a Moment's id, icon key, title, description and its seven headset feature
 * settings, grouping the features into one FeaturesConfig.
 */
package com.britetix.moments.moments.storage.config

import com.britetix.moments.moments.models.Moment

/**
 * EditedMomentConfig holds configuration of a moment
 * which has been edited.
 */
data class EditedMomentConfig(
    val id: String,
    val iconKey: String,
    val titleText: String,
    val descriptionText: String,
    val features: FeaturesConfig
) {
    companion object {
        /**
         * Copies fields one to one, mapping titleTextOrKey and descriptionTextOrKey into titleText
         * and descriptionText, and passing the feature objects by reference without conversion.
         */
        fun from(moment: Moment): EditedMomentConfig {
            return EditedMomentConfig(
                moment.id,
                moment.iconKey,
                moment.titleTextOrKey,
                moment.descriptionTextOrKey,
                FeaturesConfig(
                    moment.hearThrough,
                    moment.sideTone,
                    moment.inCallEqualizer,
                    moment.musicEqualizer,
                    moment.activeNoiseCancellation,
                    moment.inCallBusyLight,
                    moment.ambienceMode
                )
            )
        }
    }
}
