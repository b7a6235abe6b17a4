/*
 * Carries a part's content id and content type, both null until set.
 */
package com.britetix.moments.alexalib.network.response.model.avs

class ResponsePartHeader {
  var contentId: String? = null
  var contentType: String? = null
}
