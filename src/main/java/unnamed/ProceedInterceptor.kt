package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline

/**
 * Client hook that hands each request to a handler together with a function that
 * continues the request pipeline.
 */
internal object ProceedInterceptor : ClientHook<suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit> {

    override fun install(
        client: HttpClient,
        handler: suspend (HttpRequestBuilder, suspend () -> Unit) -> Unit,
    ) {
        // Before is the first phase of the request pipeline, so the handler sees the request ahead
        // of the later phases and can run code around proceed.
        client.requestPipeline.intercept(HttpRequestPipeline.Before) {
            handler(context, ::proceed)
        }
    }
}
