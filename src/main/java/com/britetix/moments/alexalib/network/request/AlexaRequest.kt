/*
 * Owns the OkHttp request builder that every request type fills in. The constructor fixes the URL,
 * and subclasses add headers and a body before build.
 */
package com.britetix.moments.alexalib.network.request

import com.britetix.moments.alexalib.AlexaSettings
import com.britetix.moments.alexalib.network.request.context.AlexaContext
import okhttp3.Request
import java.util.UUID

/**
 * The Abstract class for requests.
 */
abstract class AlexaRequest {

    protected val builder: Request.Builder

    protected open var context: AlexaContext? = null

    protected constructor(path: String) {
        val boundary = UUID.randomUUID().toString()
        // For path "/events" the URL is the endpoint followed by "/v20160207/events".
        builder = Request.Builder()
            .url(AlexaSettings.getEndpoint() + "/v20160207" + path)
            .addHeader("content-type", "multipart/form-data; boundary=$boundary")
    }

    /**
     * Appends a header, so it only reaches the request if it runs before build.
     */
    fun setAccessToken(accessToken: String) {
        builder.addHeader("authorization", "Bearer $accessToken")
    }

    protected constructor(
        path: String,
        context: AlexaContext?
    ) : this(path) {
        this.context = context
    }

    /**
     * This method builds the request.
     * @return the built request
     */
    abstract fun build(): Request
}
