/*
 * Records a review's type, its acceptance, and a timestamp without time zone.
 */
package com.britetix.moments.ratings

import java.time.LocalDateTime

data class ReviewResponse(
    val reviewType: ReviewType,
    val time: LocalDateTime,
    val accepted: Boolean,
)
