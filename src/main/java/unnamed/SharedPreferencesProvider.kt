package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's default preferences file, the one util.Preferences reads and writes.
 */
object SharedPreferencesProvider {

    fun getDefault(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
