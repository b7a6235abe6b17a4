/*
 * Wraps a Stream with an optional id; mock() builds one around a default Stream.
 */
package com.britetix.moments.alexalib.network.response.model.avs

class AudioItem(
  var stream: Stream
) {
  var audioItemId: String? = null

  companion object {
    fun mock(): AudioItem {
      return AudioItem(Stream.mock()).apply { audioItemId = "" }
    }
  }
}
