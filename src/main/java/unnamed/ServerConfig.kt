package unnamed

import com.britetix.jabraassetservice.Cons

/** The firmware delivery servers (test: orange, production: green) and the vendor id the catalogue is asked for. */
object ServerConfig {
    fun testServer(): String = Cons.BRITETIX_FDS_ORANGE_API_URL

    fun productionServer(): String = Cons.BRITETIX_FDS_GREEN_API_URL

    fun vendorId(): String = "0B0E"
}
