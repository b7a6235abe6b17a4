package com.britetix.jabraassetservice.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/** Lets the cache keep each answer of the firmware service for a minute while online. */
class OnlineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .header("Cache-Control", "public, max-age=60")
            .removeHeader("Pragma")
            .build()
}
