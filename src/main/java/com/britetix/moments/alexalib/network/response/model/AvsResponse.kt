/*
 * Holds a parsed response's multipart boundary, content type, status code and its parts.
 */
package com.britetix.moments.alexalib.network.response.model

class AvsResponse {
  private var boundary: String? = null
  private var contentType: String? = null
  private var responseCode = 0
  private var responseParts: List<ResponsePart>? = null
}
