// Stand-in for the GAIA client library's entry point (not served): holds the GAIA session
// (PublicationManager), the connection manager (RequestManager), the vendor registry and the
// transport to the stand-in headset (GaiaTransport, GaiaHeadsetStandIn).
package unnamed

import android.content.Context

object GaiaProvider {
    private var initialised = false
    lateinit var transport: GaiaTransport
        private set
    private lateinit var registry: VendorRegistry

    @JvmStatic
    fun init(context: Context?) {
        if (initialised) return
        transport = GaiaTransport(PublicationManager.getInstance())
        registry = VendorRegistry(transport)
        transport.registry = registry
        initialised = true
    }

    @JvmStatic
    fun getConnectionManager(): RequestManager = RequestManager.get()

    @JvmStatic
    fun getGaiaSession(): PublicationManager = PublicationManager.getInstance()

    @JvmStatic
    fun getVendorRegistry(): VendorRegistry = registry

    /** Drops the link, the vendors and every subscriber; init builds them again. */
    @JvmStatic
    fun release(context: Context?) {
        if (!initialised) return
        transport.disconnect()
        registry.clear()
        PublicationManager.getInstance().clear()
        initialised = false
    }
}
