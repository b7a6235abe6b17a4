package com.britetix.jabraassetservice

import com.britetix.stubs.server.LocalServers
import unnamed.ApiKeyStore

/** Server addresses of the asset, firmware and registration services, and their keys. */
object Cons {
    val BRITETIX_DOCUMENT_ASSET_SERVICE_API_URL get() = LocalServers.url("documents")
    val BRITETIX_DOCUMENT_ASSET_SERVICE_API_TESTING_URL get() = LocalServers.url("documents-testing")
    const val BRITETIX_DOCUMENT_SUBSCRIPTION_PUBLIC_KEY = "public"
    const val BRITETIX_DOCUMENT_SUBSCRIPTION_TESTING_KEY = "testing"
    val BRITETIX_IMAGE_ASSET_SERVICE_API_URL get() = LocalServers.url("assets")
    val BRITETIX_FDS_GREEN_API_URL get() = LocalServers.url("fds-green")
    val BRITETIX_FDS_ORANGE_API_URL get() = LocalServers.url("fds-orange")
    val REGISTRATION_PRODUCTION_URL get() = LocalServers.url("registration")
    val REGISTRATION_TEST_URL get() = LocalServers.url("registration-test")
    val BLUE_PARROTT_REGISTRATION_PRODUCTION_URL get() = LocalServers.url("bp-registration")
    val BLUE_PARROTT_REGISTRATION_TEST_URL get() = LocalServers.url("bp-registration-test")

    /** The firmware delivery service's keys, read as ApiKeyStore reads them (system property moments.apikey.<NAME>). */
    enum class FDSKeys {
        ORANGE_KEY;

        val key: String get() = ApiKeyStore.Key.valueOf(name).resolve()
    }
}
