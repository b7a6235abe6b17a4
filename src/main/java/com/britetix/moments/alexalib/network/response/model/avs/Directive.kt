/*
 * Pairs a directive's header, which names it, with its payload.
 */
package com.britetix.moments.alexalib.network.response.model.avs

data class Directive(
  val header: DirectiveHeader,
  val payload: DirectivePayload
)
