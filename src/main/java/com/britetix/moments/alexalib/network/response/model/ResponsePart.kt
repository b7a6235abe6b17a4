/*
 * Pairs one response part's header and parsed directive with any audio bytes, and reports which
 * URL the directive points to and whether that audio has arrived. Set jsonContent before calling
 * either member, or reading it throws.
 */
package com.britetix.moments.alexalib.network.response.model

import com.britetix.moments.alexalib.network.response.model.avs.JSONResponsePartContent
import com.britetix.moments.alexalib.network.response.model.avs.ResponsePartHeader

class ResponsePart {
  var header = ResponsePartHeader()
  lateinit var jsonContent: JSONResponsePartContent
  var audio: ByteArray? = null

  /**
   * Gives the payload URL for Speak and the stream URL for Play; any other name gives an empty
   * string rather than null.
   */
  fun getContentId(): String? {
    val directive = jsonContent.directive
    val name = directive.header?.name
    return when (name) {
      "Speak" -> jsonContent.directive.payload.url
      "Play" -> jsonContent.directive.payload.audioItem?.stream?.url
      else -> ""
    }
  }

  // A part whose URL points to an attachment ("cid") is only complete once its audio is set
  val isComplete: Boolean
    get() {
      val name = jsonContent.directive.header?.name
      val url = when (name) {
        "Speak" -> jsonContent.directive.payload.url
        "Play" -> jsonContent.directive.payload.audioItem?.stream?.url
        else -> null
      }
      // Example: a Speak URL containing "cid" with audio still null gives false; a URL without
      // "cid", or a null URL, gives true.
      return url?.contains("cid") != true || audio != null
    }
}
