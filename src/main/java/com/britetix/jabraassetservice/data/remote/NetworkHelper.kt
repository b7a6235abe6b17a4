/*
 * Factories that build an OkHttpClient and a Retrofit instance for each remote service. Every
 * client adds BASIC logging first, then Brotli decoding, and uses 60-second connect, read and
 * write timeouts. The service factories also add a header interceptor specific to that service.
 * For the firmware and document services, the same base URL is passed to that interceptor so its
 * key choice matches the endpoint. Each call builds a separate client with its own connection
 * pool, so callers should keep the returned API object instead of recreating it for every request.
 */
package com.britetix.jabraassetservice.data.remote

import android.content.Context
import com.google.gson.Gson
import com.britetix.jabraassetservice.Cons
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkHelper {

    /**
     * Plain client with logging, Brotli decoding and timeouts, but with no service headers and no
     * cache.
     */
    fun createOkHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs request and response lines with timing, but not headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BrotliInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun createBritetixFirmwareDeliveryServiceApi(
        gson: Gson,
        server: String,
        context: Context
    ): BritetixFirmwareDeliveryServiceApi {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        // 10 * 1024 * 1024 = 10,485,760 bytes of on-disk HTTP cache under the app's cache
        // directory. Only the firmware client gets a cache.
        val cacheSize = (10 * 1024 * 1024).toLong()
        val myCache = Cache(context.cacheDir, cacheSize)

        // Application interceptors run in the order they are added and before the cache.
        // OnlineInterceptor is registered as a network interceptor, so it sits between the cache
        // and the network and sees responses before they are stored.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(BritetixFirmwareDeliveryServiceApiInterceptor(server))
            .addNetworkInterceptor(OnlineInterceptor())
            .cache(myCache)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit: Retrofit.Builder = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson))
            // Retrofit rejects a base URL whose path does not end in '/', so server must meet that
            // rule.
            baseUrl(server)
            client(client)
        }
        return retrofit.build().create(BritetixFirmwareDeliveryServiceApi::class.java)
    }

    fun createBritetixDocumentAssetServiceApi(
        gson: Gson,
        testingEnvironment: Boolean
    ): BritetixDocumentAssetServiceApi {
        // The chosen URL feeds both Retrofit and the header interceptor, which keeps the
        // subscription key in step with the environment.
        val baseUrl = if (testingEnvironment) {
            Cons.BRITETIX_DOCUMENT_ASSET_SERVICE_API_TESTING_URL
        } else {
            Cons.BRITETIX_DOCUMENT_ASSET_SERVICE_API_URL
        }

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(BritetixDocumentAssetServiceApiInterceptor(baseUrl))
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson))
            baseUrl(baseUrl)
            client(client)
        }

        return retrofit.build().create(BritetixDocumentAssetServiceApi::class.java)
    }

    /**
     * Unlike the other service factories, the base URL here is fixed in Cons with no environment
     * switch.
     */
    fun createBritetixImageAssetServiceApi(
        gson: Gson
    ): BritetixImageAssetServiceApi {

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(BritetixImageAssetServiceApiInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson))
            baseUrl(Cons.BRITETIX_IMAGE_ASSET_SERVICE_API_URL)
            client(client)
        }
        return retrofit.build().create(BritetixImageAssetServiceApi::class.java)
    }

    fun createBritetixRegistrationApi(
        gson: Gson,
        testingEnvironment: Boolean,
        isBlueParrot: Boolean
    ): BritetixRegistrationApi {
        // Two flags pick one of four URLs. For example, testingEnvironment true with isBlueParrot
        // false yields REGISTRATION_TEST_URL.
        val baseUrl = if (testingEnvironment) {
            if (isBlueParrot) {
                Cons.BLUE_PARROTT_REGISTRATION_TEST_URL
            } else {
                Cons.REGISTRATION_TEST_URL
            }
        } else {
            if (isBlueParrot) {
                Cons.BLUE_PARROTT_REGISTRATION_PRODUCTION_URL
            } else {
                Cons.REGISTRATION_PRODUCTION_URL
            }
        }

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(BrotliInterceptor)
            .addInterceptor(BritetixRegistrationApiInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson))
            baseUrl(baseUrl)
            client(client)
        }

        return retrofit.build().create(BritetixRegistrationApi::class.java)
    }
}
