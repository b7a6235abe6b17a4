/*
 * Wraps the directive parsed from a JSON part; ResponsePart reaches it through this wrapper.
 */
package com.britetix.moments.alexalib.network.response.model.avs

data class JSONResponsePartContent(
  val directive: Directive
)
