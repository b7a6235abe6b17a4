/*
 * Closed set of review kinds: a single App case, or Nps per product type.
 */
package com.britetix.moments.ratings

sealed class ReviewType {
    object App : ReviewType()

    data class Nps(val productType: String) : ReviewType()
}
