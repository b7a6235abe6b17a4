/*
 * Describes a stream by URL, tokens, start offset, format, expiry and optional progress reporting;
 * mock() returns one with every field at its default.
 */
package com.britetix.moments.alexalib.network.response.model.avs

class Stream {
  var progressReport: ProgressReport? = null
  var token: String? = null
  var expectedPreviousToken: String? = null
  var url: String? = null
  var offsetInMilliseconds: Long = 0
  var streamFormat: String? = null
  var expiryTime: String? = null

  companion object {
    fun mock(): Stream {
      return Stream()
    }
  }
}
