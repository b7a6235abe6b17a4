// Stand-in for the maker's servers (support service, asset service, version check, firmware, app update):
// the setting that points the code at this machine, and a small loopback HTTP server serving data files.
package com.britetix.stubs.server

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap

object LocalServers {
    /** Base URL every server address points at; system property moments.server.url overrides it. */
    val baseUrl: String
        get() = System.getProperty("moments.server.url", "http://127.0.0.1:18080/")

    /** The base URL with a service folder appended, e.g. url("images") = http://127.0.0.1:18080/images/. */
    fun url(service: String): String = "$baseUrl$service/"

    /** Points a fixed address of the code at this machine, keeping its path and query. */
    fun redirect(fixed: String): String {
        val uri = URI(fixed)
        return baseUrl.trimEnd('/') + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
    }

    /**
     * Starts a loopback server answering GET with the file at root/PATH (PATH without query; {server} in a file is
     * this server's address), else with what was last posted to PATH, else 404; any other method with
     * root/PATH.METHOD if present, else it keeps the posted body for PATH and answers 200 with an empty body, but
     * refuses (400) a product registration without the serial number and e-mail its clients send. Port 0 picks a
     * free port; the caller sets moments.server.url to it.
     */
    fun start(root: File, port: Int = 0): HttpServer {
        val posted = ConcurrentHashMap<String, ByteArray>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath.trimStart('/')
            val get = exchange.requestMethod == "GET"
            val file = File(root, if (get) path else "$path.${exchange.requestMethod}")
            val request = exchange.requestBody.readBytes()
            // A file's {server} is this server's own address, as a server writes its links (bytes unchanged).
            val body = if (!file.isFile) (if (get) posted[path] else null)
                else String(file.readBytes(), Charsets.ISO_8859_1).replace("{server}/", urlOf(server))
                    .toByteArray(Charsets.ISO_8859_1)
            val code = when {
                body != null -> 200
                get -> 404
                REGISTRATIONS.matches(path) && !hasFields(request, "serialNumber", "email") -> 400
                else -> 200.also { posted[path] = request }
            }
            exchange.sendResponseHeaders(code, if (body == null || body.isEmpty()) -1 else body.size.toLong())
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
        return server
    }

    fun urlOf(server: HttpServer): String = "http://127.0.0.1:${server.address.port}/"

    /** Product registration: the asset service's (/v1) and the support service's (PRODUCT/registration/PID). */
    private val REGISTRATIONS = Regex("v1|[^/]+/registration/[^/]+")

    /** Whether the posted JSON object has each named field, not blank. */
    private fun hasFields(json: ByteArray, vararg names: String): Boolean {
        val form = runCatching { JsonParser.parseString(String(json)).asJsonObject }.getOrNull() ?: return false
        return names.all { name -> form.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.isNotBlank() == true }
    }
}
