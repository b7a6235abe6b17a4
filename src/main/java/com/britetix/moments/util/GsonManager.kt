/*
 * Builds one pretty-printing Gson on first access and returns that same instance on every later
 * access.
 */
package com.britetix.moments.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonManager {
    private var cachedGson: Gson? = null

    val gson: Gson
        get() {
            if (cachedGson == null) {
                val gsonBuilder = GsonBuilder()
                gsonBuilder.setPrettyPrinting()
                cachedGson = gsonBuilder.create()
            }
            // Cannot be null here because the branch above assigns it.
            return cachedGson!!
        }
}
