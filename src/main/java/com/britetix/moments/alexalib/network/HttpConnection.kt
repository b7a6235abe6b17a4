/*
 * Builds and caches the single OkHttp client used for AVS calls, using TLS 1.2 and a trust manager
 * that falls back to bundled root certificates. init must store the application context before the
 * first getClient call, because building the trust manager reads certificate files from the app's
 * assets. The trust manager is created lazily once and shared by the SSL context and the client
 * builder. closeClient cancels queued and running calls and empties the connection pool, but keeps
 * the client instance for later reuse.
 */
package com.britetix.moments.alexalib.network

import android.annotation.SuppressLint
import android.content.Context
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("StaticFieldLeak")
@SuppressWarnings("WeakerAccess")
@Suppress("DEPRECATION")
internal object HttpConnection {
    /**
     * Asset folder prefix; each file name below is appended to it to form the asset path.
     */
    private const val CERTIFICATE_ROOT = "AVS Certificates/"
    /**
     * Each file name also becomes the alias of its certificate entry in the key store.
     */
    private val CERTIFICATE_FILES = listOf(
        "AmazonRootCA1.crt",
        "AmazonRootCA2.crt",
        "AmazonRootCA3.crt",
        "AmazonRootCA4.crt",
        "sf-class2-root.crt",
        "SFSRootCAG2.crt"
    )

    private const val WRITE_TIMEOUT_IN_MILLISECONDS: Long = 10000
    private const val MAX_NUMBER_OF_CONNECTIONS = 5
    /**
     * Idle connections stay pooled for up to one hour (3,600,000 ms).
     */
    private const val CONNECTION_POOL_TIMEOUT_MILLISECONDS: Long = 3600000
    /**
     * Zero disables the timeout in OkHttp; getClient applies it to both connect and read.
     */
    private const val READ_TIMEOUT = 0L

    /**
     * Null until the first getClient call, which is the only place it is assigned.
     */
    private var client: OkHttpClient? = null

    /**
     * lazy builds the composite manager once, on first access, which is also when the asset
     * certificates are loaded.
     */
    private val trustManager: X509TrustManager by lazy { createCompositeTrustManager() }

    /**
     * Must be set through init before trustManager is first read; otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    @JvmStatic
    fun closeClient() {
        // When no client has been built yet, the null checks skip both steps.
        client?.dispatcher?.cancelAll()
        client?.connectionPool?.evictAll()
    }

    private fun createConnectionPool(): ConnectionPool {
        return ConnectionPool(
            MAX_NUMBER_OF_CONNECTIONS,
            CONNECTION_POOL_TIMEOUT_MILLISECONDS,
            TimeUnit.MILLISECONDS
        )
    }

    /** Use custom trust managers that can supplement the system's default trust managers. */
    private fun createSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // A single trust manager checks the system roots first, then the bundled AVS roots.
        val trustManagers = arrayOf<TrustManager>(trustManager)
        // Null key managers mean no client certificate is offered; a null SecureRandom lets the
        // provider choose its default.
        sslContext.init(null, trustManagers, null)
        return sslContext.socketFactory
    }

    private fun createCompositeTrustManager(): X509TrustManager {
        val defaultTrustManager = getDefaultTrustManager()
        val avsTrustManager = getCustomAVSTrustManager()
        return object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                // Client certificates are checked against the system roots only.
                defaultTrustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                // The bundled AVS roots are consulted only when the system check rejects the
                // chain; if they reject it too, their CertificateException propagates to the TLS
                // handshake.
                try {
                    defaultTrustManager.checkServerTrusted(chain, authType)
                } catch (e: CertificateException) {
                    avsTrustManager.checkServerTrusted(chain, authType)
                }
            }

            // Reports the issuers of both managers combined, system issuers first.
            override fun getAcceptedIssuers(): Array<X509Certificate> =
                defaultTrustManager.acceptedIssuers + avsTrustManager.acceptedIssuers
        }
    }

    /**
     * Creates a [KeyStore] containing the set of credentials needed to establish an SSL connection to Amazon
     * VS. It contains certificates configured in [CERTIFICATE_FILES]
     *
     */
    @Throws(CertificateException::class, IOException::class, NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun getAVSTrustedCAKeyStore(): KeyStore {
        val connectionFactory = CertificateFactory.getInstance("X.509")
        val keys: List<Pair<String, Certificate>> = CERTIFICATE_FILES
            .map { cert: String ->
                val certificate = appContext.assets.open(CERTIFICATE_ROOT + cert).use {
                    connectionFactory.generateCertificate(it)
                }
                cert to certificate
            }
        val pingManKeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with a null stream and password creates an empty key store, which must be done
        // before entries can be added.
        pingManKeyStore.load(null, null)
        for (key in keys) {
            pingManKeyStore.setCertificateEntry(key.first, key.second)
        }
        return pingManKeyStore
    }

    @JvmStatic
    @Synchronized
    fun getClient(): OkHttpClient {
        // Builds only on the first call; @Synchronized stops concurrent first calls from creating
        // two clients.
        if (client == null) {
            val sslSocketFactory: SSLSocketFactory = createSSLSocketFactory()
            // The same trustManager backs the SSL factory and is also given to the builder, so
            // both use one set of checks; no HTTP response cache is configured.
            client = OkHttpClient.Builder()
                .connectTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(
                    WRITE_TIMEOUT_IN_MILLISECONDS,
                    TimeUnit.MILLISECONDS
                )
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectionPool(createConnectionPool())
                .sslSocketFactory(sslSocketFactory, trustManager)
                .cache(null).build()
        }
        return client!!
    }

    private fun getCustomAVSTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(getAVSTrustedCAKeyStore())
        val trustManagers = trustManagerFactory.trustManagers
        // Takes the first manager the factory returns and casts it to X509TrustManager; any other
        // type would throw ClassCastException.
        return trustManagers[0] as X509TrustManager
    }

    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    private fun getDefaultTrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted roots.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        return trustManagers[0] as X509TrustManager
    }

    fun init(appContext: Context) {
        // Only stores the context; no certificates are read until the first getClient call.
        HttpConnection.appContext = appContext
    }
}
