/*
 * Persists the JClientRepo values in a SharedPreferences file as Gson JSON strings, one key per
 * value. Each property getter reads the stored string and parses it, and each setter serializes
 * the value and writes it back, logging in both directions. The preferences file is opened lazily
 * on first property access. Two load overloads exist because a generic list type needs a TypeToken
 * to keep its element type.
 */
package com.britetix.moments.jclient

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences
import com.britetix.moments.ui.util.log
import com.britetix.moments.util.GsonManager
import java.lang.reflect.Type
import unnamed.SupportedProduct
import unnamed.VersionCheckResponse

class JClientPreferences @javax.inject.Inject constructor() : JClientRepo {
    /**
     * Resolved on first access, so getPreferences runs then rather than at construction.
     */
    private val sharedPreferences: SharedPreferences by lazy { getPreferences("com.britetix.moments$DEFAULT_PREFS_SUFFIX") }
    private var gson: Gson = GsonManager.gson

    override var versionCheckResponse: VersionCheckResponse?
        get() = load(VERSION_CHECK_KEY, VersionCheckResponse::class.java).also {
            log("VersionCheckResponse from preferences: $it")
        }
        set(value) {
            save(VERSION_CHECK_KEY, value)
            log("VersionCheckResponse saved to preferences: $value")
        }

    override var supportedProducts: List<SupportedProduct>?
        get() {
            // The anonymous TypeToken subclass keeps SupportedProduct as the element type at
            // runtime, whereas a plain List class would parse elements into untyped maps.
            val type = object : TypeToken<List<SupportedProduct>>() {}.type
            return load<List<SupportedProduct>>(SUPPORTED_PRODUCT_KEY, type).also {
                log("SupportedProducts from preferences: $it")
            }
        }
        set(value) {
            save(SUPPORTED_PRODUCT_KEY, value)
            log("SupportedProducts saved to preferences: $value")
        }

    // --- Utilities

    private fun <T : Any?> load(key: String, clazz: Class<T>): T? = gson.fromJson(sharedPreferences.getString(key, null), clazz)
    /**
     * A missing key yields a null string, which Gson parses to null.
     */
    private fun <T : Any?> load(key: String, type: Type): T? = gson.fromJson(sharedPreferences.getString(key, null), type)
    /**
     * Saving null stores Gson's JSON "null", which loads back as null.
     */
    private fun <T> save(key: String, whatToSave: T) = sharedPreferences.editAndApply { putString(key, gson.toJson(whatToSave)) }

    companion object {
        private const val DEFAULT_PREFS_SUFFIX = "_jClient_preferences"
        private const val VERSION_CHECK_KEY = "version_check"
        private const val SUPPORTED_PRODUCT_KEY = "supported_product"
    }
}
