/*
 * Wraps the provider's default SharedPreferences with typed getters and setters. Keys are either
 * plain strings or string resource ids resolved through the app context, and both forms reach the
 * same entry. Setters go through editAndCommit, while remove goes through editAndApply.
 */
package com.britetix.moments.util

import android.content.SharedPreferences
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.editAndCommit
import unnamed.SharedPreferencesProvider

object Preferences {

    /**
     * Fetched from SharedPreferencesProvider on every access rather than held in a field.
     */
    private val sharedPreferences: SharedPreferences
        get() = SharedPreferencesProvider.getDefault(MomentsApp.context)

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.editAndCommit {
            putBoolean(key, value)
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Resolves the resource id to its string and delegates, so getBoolean(R.string.x) and
     * getBoolean("x text") read the same value.
     */
    fun getBoolean(resourceKey: Int, defaultValue: Boolean): Boolean {
        val key = MomentsApp.context.getString(resourceKey)
        return getBoolean(key, defaultValue)
    }

    fun setBoolean(resourceKey: Int, value: Boolean) {
        val key = MomentsApp.context.getString(resourceKey)
        setBoolean(key, value)
    }

    fun setString(key: String, value: String) {
        sharedPreferences.editAndCommit {
            putString(key, value)
        }
    }

    fun getString(key: String, defaultValue: String): String {
        // The platform return type is nullable; the elvis guarantees callers always get a non-null
        // String.
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    fun getString(resourceKey: Int, defaultValue: String): String {
        val key = MomentsApp.context.getString(resourceKey)
        return getString(key, defaultValue)
    }

    fun setString(resourceKey: Int, value: String) {
        val key = MomentsApp.context.getString(resourceKey)
        setString(key, value)
    }

    fun remove(key: String) {
        sharedPreferences.editAndApply {
            remove(key)
        }
    }

    fun setStringSet(key: String, stringSet: Set<String>) {
        sharedPreferences.editAndCommit {
            putStringSet(key, stringSet)
        }
    }

    /**
     * The nullable return passes the platform result through unchanged: the stored set, or
     * defaultValue when the key is absent.
     */
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? {
        return sharedPreferences.getStringSet(key, defaultValue)
    }
}
