package com.britetix.moments.alexalib.network.response.parsing

import unnamed.wl0

object BufferedSourceUtils {
    @JvmStatic
    fun readNextNonEmptyLine(source: wl0): String? = source.I()?.let {
        if (it.isNotEmpty())
            it
        else
            readNextNonEmptyLine(source)
    }
}
