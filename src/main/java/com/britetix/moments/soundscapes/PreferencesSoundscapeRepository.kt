/*
 * Stores the selected soundscape id in SharedPreferences and maps it back to a SoundscapeFile
 * through Soundscapes.
 */
package com.britetix.moments.soundscapes

import android.content.SharedPreferences
import com.britetix.moments.ui.util.editAndApply

class PreferencesSoundscapeRepository(private val sharedPrefs: SharedPreferences) : SoundscapeRepository {

    override fun getSelectedSoundscapeFile(): SoundscapeFile {
        // With nothing saved, the first soundscape's id is used. The !! on getById throws if it
        // returns null for the stored id.
        val id = sharedPrefs.getString(KEY_SELECTED_SOUNDSCAPE, Soundscapes.soundscapes.first().id)!!
        return Soundscapes.getById(id)!!
    }

    override fun setSelectedSoundscapeId(id: String) =
        sharedPrefs.editAndApply { saveSelectedId(id, this) }

    private fun saveSelectedId(int: String, sharedPreferencesEditor: SharedPreferences.Editor) =
        sharedPreferencesEditor.putString(KEY_SELECTED_SOUNDSCAPE, int)

    companion object {
        private const val KEY_SELECTED_SOUNDSCAPE: String = "KEY_SELECTED_SOUNDSCAPE"
    }
}
