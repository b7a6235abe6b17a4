/*
 * Nests WavDecodingError, a messageless IllegalArgumentException subtype, inside an otherwise
 * empty WavDecoder.
 */
package com.britetix.audiosceneclassifier.audio

class WavDecoder {
    class WavDecodingError : IllegalArgumentException()
}
