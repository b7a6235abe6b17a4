/*
 * Concatenates folder, name and extension verbatim, so any separators must be inside the parts.
 */
package com.britetix.moments.util.soundplayer

open class SoundFile(val fileName: String, private val extension: String, private val folder: String) {
    fun sound(): String = fileName + extension

    fun location(): String = folder + sound()
}
