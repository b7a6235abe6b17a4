package com.britetix.moments.jabralib.util

object LoggerRelay {
    // Logger that all jabralib log calls are relayed to; can be replaced by the app.
    var logger: Logger = object : Logger {}
}
