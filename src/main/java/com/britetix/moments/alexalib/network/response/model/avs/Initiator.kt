package com.britetix.moments.alexalib.network.response.model.avs

/** The initiator of an ExpectSpeech directive, kept as the raw text InitiatorDeserializer reads. */
class Initiator {
    var value: String? = null
}
