/*
 * Pairs an asset's id with its URL; both can be reassigned.
 */
package com.britetix.moments.alexalib.network.response.model.avs

data class Asset(
  var assetId: String,
  var url: String,
)
