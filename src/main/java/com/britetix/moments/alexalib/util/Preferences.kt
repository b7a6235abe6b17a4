package com.britetix.moments.alexalib.util

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Utility class for persisting basic preferences. Useful for when all you need is
 * key-value pairs organized in a bag and a way to retrieve them again. Built on top
 * of SharedPreferences and nicely abstracts the access to it.
 *
 * Use `setString` and `getString`.
 */
class Preferences(private val appContext: Context) {

    /**
     * Looked up on every call rather than cached. All keys here share the default preferences
     * file.
     */
    private fun getSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * The resource id is resolved to its string, and that string is used as the key.
     */
    fun getString(resourceKey: Int, defaultValue: String): String? =
        getString(appContext.getString(resourceKey), defaultValue)

    fun setString(resourceKey: Int, value: String) {
        val key = appContext.getString(resourceKey)
        setString(key, value)
    }

    fun getString(key: String, defaultValue: String): String? =
        getSharedPreferences().getString(key, defaultValue)

    /**
     * apply() writes asynchronously, so a read right after sees the in-memory value.
     */
    fun setString(key: String, value: String) {
        getSharedPreferences()
            .edit()
            .putString(key, value)
            .apply()
    }

    fun getBoolean(resourceKey: Int, defaultValue: Boolean): Boolean =
        getBoolean(appContext.getString(resourceKey), defaultValue)

    fun setBoolean(resourceKey: Int, value: Boolean) {
        val key = appContext.getString(resourceKey)
        setBoolean(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getSharedPreferences().getBoolean(key, defaultValue)
    }

    /**
     * Private, so callers set booleans only through the resource-id overload.
     */
    private fun setBoolean(key: String, value: Boolean) {
        getSharedPreferences()
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    /**
     * Uses a named private file, separate from the default preferences used above.
     */
    fun getString(prefsName: String, key: String, defaultValue: String?): String? =
        appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue)

    fun setString(prefsName: String, key: String, value: String) {
        appContext
            .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }
}
