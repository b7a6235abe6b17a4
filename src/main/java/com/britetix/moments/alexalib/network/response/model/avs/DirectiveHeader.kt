/*
 * Identifies a directive by namespace, name and message id; dialogRequestId may be null.
 */
package com.britetix.moments.alexalib.network.response.model.avs

data class DirectiveHeader(
  val namespace: String,
  val name: String,
  val messageId: String,
  val dialogRequestId: String?
)
