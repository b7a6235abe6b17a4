/*
 * Describes one moment and the classifier scenes that belong to it, as parsed from JSON.
 */
package com.britetix.moments.smartsound.scenetomoment

import com.google.gson.annotations.SerializedName
import com.britetix.moments.smartsound.TorleliaClassification

data class SceneToMomentMapping(
    val moment: Moment,
    val torleliaClassification: List<TorleliaClassification>,
) {
    /**
     * SerializedName lets Gson read JSON strings such as moment_commute into these constants.
     */
    enum class Moment(val id: String) {
        @SerializedName("none")
        NONE("none"),

        @SerializedName("moment_commute")
        COMMUTE("moment_commute"),

        @SerializedName("moment_in_public")
        IN_PUBLIC("moment_in_public"),

        @SerializedName("moment_in_private")
        IN_PRIVATE("moment_in_private"),
    }
}
