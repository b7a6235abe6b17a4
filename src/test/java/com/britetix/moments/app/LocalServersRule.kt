package com.britetix.moments.app

import com.britetix.stubs.server.LocalServers
import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import java.io.File

/**
 * The maker's servers as the local ones (stubs/com/britetix/stubs/server/LocalServers.kt) for each test: before it they
 * start on a free port over stubs/server-data (unless [serveAtStart] is false: the test then calls [serve] with its own
 * data), moments.server.url pointing the code at them; after it they stop, and the property is left as it was found.
 */
class LocalServersRule(private val serveAtStart: Boolean = true) : ExternalResource() {
    /** The running server, once served. */
    var server: HttpServer? = null
        private set
    private var urlFound: String? = null

    override fun before() {
        urlFound = System.getProperty(URL_PROPERTY)
        if (serveAtStart) serve()
    }

    /** Starts the servers over [root] and points moments.server.url at them. */
    fun serve(root: File = File("stubs/server-data")): HttpServer =
        LocalServers.start(root).also {
            server = it
            System.setProperty(URL_PROPERTY, LocalServers.urlOf(it))
        }

    override fun after() {
        server?.stop(0)
        if (urlFound == null) System.clearProperty(URL_PROPERTY) else System.setProperty(URL_PROPERTY, urlFound!!)
    }

    private companion object {
        const val URL_PROPERTY = "moments.server.url"
    }
}
