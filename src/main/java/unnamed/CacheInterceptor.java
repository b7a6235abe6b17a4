/*
 * Sits in an interceptor chain and answers a request from a cached response, from the network, or
 * from both through a conditional request. intercept looks up a candidate by the normalized
 * request, lets CachePolicy decide which network request and cached response to use, and reports
 * each outcome to the call's listener. A 304 reply is merged with the cached entry by
 * combineHeaders, and the cache entry is updated. Other network replies may be stored, and
 * teeResponse wraps their body in a CacheWritingSource so that reading the body also fills the
 * cache entry.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheInterceptor implements Interceptor {
    public static final Companion Companion = new Companion(null);
    /**
     * When null, nothing is looked up, stored or invalidated and no cache-miss event fires, but
     * CachePolicy still runs with a null candidate.
     */
    private final HttpCache cache;

    public CacheInterceptor(HttpCache httpCache) {
        this.cache = httpCache;
    }

    public static final class Companion {

        public static final Headers combine(Companion companion, Headers headers, Headers headers2) {
            return companion.combineHeaders(headers, headers2);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the headers for a 304 revalidation from cached headers and network headers.
         * Cached content headers always survive, and other end-to-end headers are replaced by the
         * network's. Example: cached Content-Type text/html and ETag "a" with network Content-Type
         * text/plain and ETag "b" yields Content-Type text/html and ETag "b".
         */
        private final Headers combineHeaders(Headers headers, Headers headers2) {
            Headers.Builder builder = new Headers.Builder();
            int size = headers.size();
            for (int i = 0; i < size; i++) {
                String name = headers.name(i);
                String value = headers.value(i);
                // Cached Warning headers whose value starts with "1" are dropped, so those
                // warnings are not carried into the revalidated response.
                if (!Strings.textEquals("Warning", name, true) || !Strings.startsWith(value, "1", false, 2, null)) {
                    // A cached header is kept if it describes the body, is hop-by-hop, or is
                    // absent from the network headers; otherwise the network copy added below
                    // replaces it.
                    if (isContentSpecificHeader(name) || !isEndToEnd(name) || headers2.get(name) == null) {
                        builder.add(name, value);
                    }
                }
            }
            int size2 = headers2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                String name2 = headers2.name(i2);
                // Network headers that describe the body are skipped, because the body served is
                // still the cached one; hop-by-hop network headers are skipped too.
                if (!isContentSpecificHeader(name2) && isEndToEnd(name2)) {
                    builder.add(name2, headers2.value(i2));
                }
            }
            return builder.build();
        }

        private final boolean isContentSpecificHeader(String str) {
            return Strings.textEquals("Content-Length", str, true) || Strings.textEquals("Content-Encoding", str, true) || Strings.textEquals("Content-Type", str, true);
        }

        /**
         * Returns false only for the eight hop-by-hop names below, compared case-insensitively;
         * every other header counts as end-to-end.
         */
        private final boolean isEndToEnd(String str) {
            return (Strings.textEquals("Connection", str, true) || Strings.textEquals("Keep-Alive", str, true) || Strings.textEquals("Proxy-Authenticate", str, true) || Strings.textEquals("Proxy-Authorization", str, true) || Strings.textEquals("TE", str, true) || Strings.textEquals("Trailers", str, true) || Strings.textEquals("Transfer-Encoding", str, true) || Strings.textEquals("Upgrade", str, true)) ? false : true;
        }
    }

    @Override // unnamed.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        chain.getClass();
        HttpCall call = chain.call();
        HttpCache cache = this.cache;
        Response cacheCandidate;
        if (cache != null) {
            // The lookup key is the normalized request, and the same normalization is used when
            // storing, so lookups and stores agree.
            cacheCandidate = cache.get(RequestNormalizer.normalize(chain.request()));
        } else {
            cacheCandidate = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The policy returns a null network request to serve from cache alone, and a null cache
        // response to go to the network alone.
        CachePolicy policy = new CachePolicy.Factory(currentTimeMillis, chain.request(), cacheCandidate).compute();
        Request networkRequest = policy.networkRequest();
        Response cacheResponse = policy.cacheResponse();
        HttpCache trackingCache = this.cache;
        if (trackingCache != null) {
            trackingCache.trackResponse(policy);
        }
        RealHttpCall realCall;
        if (call instanceof RealHttpCall) {
            realCall = (RealHttpCall) call;
        } else {
            realCall = null;
        }
        CallListener listener;
        if (realCall == null || (listener = realCall.eventListener()) == null) {
            listener = CallListener.NONE;
        }
        // The candidate was read but the policy rejected it, so its body is closed here because
        // nothing else will consume it.
        if (cacheCandidate != null && cacheResponse == null) {
            Closeables.closeQuietly(cacheCandidate.body());
        }
        // Neither source is allowed, which happens for only-if-cached requests with no usable
        // entry, so a synthetic 504 is returned without touching the network.
        if (networkRequest == null && cacheResponse == null) {
            Response response = new Response.Builder().request(chain.request()).protocol(HttpProtocol.HTTP_1_1).code(504).message("Unsatisfiable Request (only-if-cached)").sentAt(-1L)
                    .receivedAt(System.currentTimeMillis()).build();
            listener.satisfactionFailure(call, response);
            return response;
        }
        // Pure cache hit: the cached response is returned, with a body-less copy attached as its
        // cache response.
        if (networkRequest == null) {
            cacheResponse.getClass();
            Response response = cacheResponse.newBuilder().cacheResponse(ResponseBodies.stripBody(cacheResponse)).build();
            listener.cacheHit(call, response);
            return response;
        }
        // Events fire before the network call: a conditional hit when a cached response will be
        // revalidated, otherwise a miss, but only if a cache exists.
        if (cacheResponse != null) {
            listener.cacheConditionalHit(call, cacheResponse);
        } else if (this.cache != null) {
            listener.cacheMiss(call);
        }
        Response networkResponse;
        try {
            networkResponse = chain.proceed(networkRequest);
        } catch (Throwable e) {
            if (cacheCandidate != null) {
                Closeables.closeQuietly(cacheCandidate.body());
            }
            throw e;
        }
        if (networkResponse == null && cacheCandidate != null) {
            Closeables.closeQuietly(cacheCandidate.body());
        }
        if (cacheResponse != null) {
            // 304 Not Modified: the cached body is served with merged headers and the network's
            // timestamps, and the cache entry is updated to the merged response.
            if (networkResponse != null && networkResponse.code() == 304) {
                Response response = cacheResponse.newBuilder().headers(Companion.combine(CacheInterceptor.Companion, cacheResponse.headers(), networkResponse.headers())).sentAt(networkResponse.sentAtMillis()).receivedAt(networkResponse.receivedAtMillis()).cacheResponse(ResponseBodies.stripBody(cacheResponse))
                        .networkResponse(ResponseBodies.stripBody(networkResponse)).build();
                // The 304 body is closed here because only the cached body is returned.
                networkResponse.body().close();
                HttpCache conditionalCache = this.cache;
                conditionalCache.getClass();
                conditionalCache.trackConditionalCacheHit();
                this.cache.update(cacheResponse, response);
                listener.cacheHit(call, response);
                return response;
            }
            // Any reply other than 304 makes the cached copy stale, so its body is closed and the
            // network response is used.
            Closeables.closeQuietly(cacheResponse.body());
        }
        networkResponse.getClass();
        Response response = networkResponse.newBuilder().cacheResponse(cacheResponse != null ? ResponseBodies.stripBody(cacheResponse) : null).networkResponse(ResponseBodies.stripBody(networkResponse)).build();
        if (this.cache != null) {
            Request cacheRequest = RequestNormalizer.normalize(networkRequest);
            // Stored only if the response has a body and CachePolicy allows caching it for the
            // normalized request.
            if (HttpResponses.hasBody(response) && CachePolicy.Companion.isCacheable(response, cacheRequest)) {
                Response written = teeResponse(this.cache.put(response.newBuilder().request(cacheRequest).build()), response);
                // A revalidation that came back with a full new body is reported as a miss.
                if (cacheResponse != null) {
                    listener.cacheMiss(call);
                }
                return written;
            }
            // Methods that invalidate the cache remove any stored entry for the request, and an
            // IOException from removal is ignored.
            if (HttpMethods.invalidatesCache(networkRequest.method())) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    this.cache.remove(networkRequest);
                } catch (IOException e) {}
            }
        }
        return response;
    }

    /**
     * When put returns null the response passes through unchanged; otherwise its body is rebuilt
     * with the same content type and length over a source that copies every byte read into the
     * cache request's sink.
     */
    private final Response teeResponse(final CacheRequest cacheRequest, Response response) {
        if (cacheRequest == null) {
            return response;
        }
        final DataSink body = cacheRequest.body();
        final CacheWritingSource cacheWritingSource = new CacheWritingSource(response.body().source(), cacheRequest, IoUtils.bufferSink(body));
        return response.newBuilder().body(new StreamBody(Response.headerWithDefaults(response, "Content-Type", null, 2, null), response.body().contentLength(), IoUtils.bufferSource(cacheWritingSource))).build();
    }
}
