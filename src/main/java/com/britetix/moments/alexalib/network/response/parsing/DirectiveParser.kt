/*
 * Reads the next non-empty line of a multipart source as JSON and maps it to a
 * JSONResponsePartContent with the shared Gson instance. It logs the raw text, and on any
 * exception it returns null instead of throwing.
 */
package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.network.response.model.avs.JSONResponsePartContent
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import okio.BufferedSource

class DirectiveParser {

    fun parseDirectiveString(src: BufferedSource): JSONResponsePartContent? {
        return try {
            val jsonString = BufferedSourceUtils.readNextNonEmptyLine(src)
            jsonString?.run { log(TAG, this) }
            // A null line (end of source) makes fromJson return null rather than throw.
            GsonManager.getGson().fromJson(jsonString, JSONResponsePartContent::class.java)
        } catch (e: Exception) {
            loge(TAG, "Error parsing directive", e)
            null
        }
    }

    companion object {
        private const val TAG = "DirectiveParser"
    }
}
