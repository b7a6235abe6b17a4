/*
 * Builds a bodyless request authorized with the given token, so OkHttp sends it as GET.
 */
package com.britetix.moments.alexalib.network.request

import okhttp3.Request

class PingRequest : AlexaRequest {
    constructor(path: String, token: String) : super(path) {
        setAccessToken(token)
    }

    override fun build(): Request {
        return builder.build()
    }
}
