/*
 * Reads and stores which soundscape is selected, by id.
 */
package com.britetix.moments.soundscapes

interface SoundscapeRepository {

    fun getSelectedSoundscapeFile(): SoundscapeFile
    fun setSelectedSoundscapeId(soundscapeId: String)
}
