/*
 * Skips blank lines and returns the first non-empty UTF-8 line, or null once the source is
 * exhausted.
 */
package com.britetix.moments.alexalib.network.response.parsing

import okio.BufferedSource

object BufferedSourceUtils {
    @JvmStatic
    fun readNextNonEmptyLine(source: BufferedSource): String? = source.readUtf8Line()?.let {
        if (it.isNotEmpty())
            it
        else
            readNextNonEmptyLine(source)
    }
}
