/*
 * Pairs one moment with its TorleliaClassification entries, in a shape Gson can fill from JSON.
 */
package com.britetix.moments.smartsound

import com.google.gson.annotations.SerializedName

data class SceneToMomentMapping(
    val moment: Moment,
    val torleliaClassification: List<TorleliaClassification>,
) {
    enum class Moment(val id: String) {
        /**
         * Each SerializedName equals its id, so Gson reads and writes the same string that the id
         * property exposes.
         */
        @SerializedName("none") NONE("none"),
        @SerializedName("moment_commute") COMMUTE("moment_commute"),
        @SerializedName("moment_in_public") IN_PUBLIC("moment_in_public"),
        @SerializedName("moment_in_private") IN_PRIVATE("moment_in_private"),
    }
}
