/*
 * Persists the chosen gender and year of birth in a named SharedPreferences file and backs
 * MySoundRepository. Gender is stored as its enum name and the year as an int. A null argument to
 * either setter removes the key. On reading, a missing, blank, unknown or non-positive value
 * becomes null.
 */
package com.britetix.moments.ui.mysound

import android.content.SharedPreferences

import com.britetix.moments.mysoundlib.sdk.BptaApiProxy
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences

class MySoundPreferences : MySoundRepository {
    companion object {
        private fun openPreferences() =
            getPreferences("com.britetix.moments_my_sound_pref")

        private const val GENDER_KEY = "GENDER_KEY"
        private const val YEAR_OF_BIRTH_KEY = "YEAR_OF_BIRTH_KEY"
        private fun writeGender(gender: BptaApiProxy.Gender?, editor: SharedPreferences.Editor) {
            // putString returns the editor, which is never null, so the elvis branch runs only
            // when gender is null.
            gender?.let {
                editor.putString(GENDER_KEY, gender.name)
            } ?: editor.remove(GENDER_KEY)
        }

        private fun writeYearOfBirth(year: Int?, editor: SharedPreferences.Editor) {
            year?.let {
                editor.putInt(YEAR_OF_BIRTH_KEY, it)
            } ?: editor.remove(YEAR_OF_BIRTH_KEY)
        }
    }

    /**
     * The preferences are opened lazily, on first access rather than at construction.
     */
    private val sharedPreferences by lazy {
        openPreferences()
    }

    override fun getGender(): BptaApiProxy.Gender? {
        val genderValue = sharedPreferences.getString(GENDER_KEY, null)
        return if (genderValue.isNullOrBlank()) {
            null
        } else {
            // valueOf throws for a name that is not in the enum, and runCatching turns that into
            // null.
            runCatching { BptaApiProxy.Gender.valueOf(genderValue) }.getOrNull()
        }
    }

    override fun getYearOfBirth(): Int? {
        // Because a missing key yields 0, any stored year of 0 or below also reads back as null.
        val yearOfBirth = sharedPreferences.getInt(YEAR_OF_BIRTH_KEY, 0)
        if (yearOfBirth <= 0) return null
        return yearOfBirth
    }

    override fun setGender(value: BptaApiProxy.Gender?) =
        sharedPreferences.editAndApply { writeGender(value, this) }

    override fun setYearOfBirth(year: Int?) {
        sharedPreferences.editAndApply { writeYearOfBirth(year, this) }
    }
}
