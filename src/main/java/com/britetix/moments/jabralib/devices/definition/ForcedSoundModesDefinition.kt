/*
 * Optional sound mode names for media, incoming calls and calls; each may be null.
 */
package com.britetix.moments.jabralib.devices.definition

data class ForcedSoundModesDefinition(
    val media: String?,
    val incomingCall: String?,
    val call: String?,
)
