/*
 * Holds the selected moment id, the unedited moments and the moments merged with edits.
 */
package com.britetix.moments.moments.storage.config

import com.britetix.moments.moments.models.Moment

data class StoredMomentState(
    val selectedMomentId: String,
    val providedMoments: List<Moment>,
    val moments: List<Moment>
)
