/*
 * Reads the body of a non-OK response as one Directive JSON line and wraps it in a
 * JSONResponsePartContent. If reading, parsing or the non-null assignment of the result throws, it
 * builds a System/Exception directive instead. That directive has code 400, a fresh message id and
 * the raw line as its description. The caller therefore always receives content, even for empty or
 * malformed bodies.
 */
package com.britetix.moments.alexalib.network.response.parsing

import com.britetix.moments.alexalib.network.response.model.avs.Directive
import com.britetix.moments.alexalib.network.response.model.avs.DirectiveHeader
import com.britetix.moments.alexalib.network.response.model.avs.DirectivePayload
import com.britetix.moments.alexalib.network.response.model.avs.JSONResponsePartContent
import com.britetix.moments.alexalib.util.log
import com.britetix.moments.alexalib.util.loge
import java.util.UUID
import okio.BufferedSource

class ExceptionParser {

    private fun generateDefaultException(message: String?): JSONResponsePartContent {
        // A random UUID gives each synthesized directive a distinct message id; the last header
        // field is left null.
        val header = DirectiveHeader(DEFAULT_NAMESPACE, DEFAULT_NAME, UUID.randomUUID().toString(), null)
        val responsePayload = DirectivePayload()
        responsePayload.code = DEFAULT_CODE
        responsePayload.description = message
        val directive = Directive(header, responsePayload)
        return JSONResponsePartContent(directive)
    }

    fun parseDirectiveString(src: BufferedSource): JSONResponsePartContent {
        // Declared outside the try so that the catch block can still report whatever line was read
        // before parsing failed; it stays null if reading itself threw.
        var exceptionString: String? = null
        return try {
            exceptionString = BufferedSourceUtils.readNextNonEmptyLine(src)
            exceptionString?.run { log(TAG, this) }
            val directive: Directive = GsonManager.getGson().fromJson(exceptionString, Directive::class.java)
            JSONResponsePartContent(directive)
        } catch (e: Exception) {
            loge(TAG, "Error parsing exception", e)
            generateDefaultException(exceptionString)
        }
    }

    companion object {
        private const val DEFAULT_CODE = "400"
        private const val DEFAULT_NAMESPACE = "System"
        private const val DEFAULT_NAME = "Exception"
        private const val TAG = "ExceptionParser"
    }
}
