/*
 * Holds audio bytes that only this class can assign; they start null.
 */
package com.britetix.moments.alexalib.network.response.model.avs

class AudioResponsePartContent {
  var audioData: ByteArray? = null
    private set
}
