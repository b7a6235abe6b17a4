/*
 * Builds an asset path by joining folder, file name and extension, e.g. "Soundscapes/a.m4a".
 */
package com.britetix.moments.soundplayer

open class SoundFile(val fileName: String, private val extension: String, private val folder: String) {

    fun location(): String {
        return folder + sound()
    }

    fun sound(): String {
        return fileName + extension
    }
}
