// Stand-in for the GAIA client library's Bluetooth transport (no Bluetooth here): the link to one
// headset, GaiaHeadsetStandIn. The program reaches it through GaiaProvider: ConnectRequest and
// DisconnectRequest (run by GaiaProvider.getConnectionManager()) open and close the link, and the
// plug-ins' packets go through GaiaProvider.getVendorRegistry().vendorCallbacks to sendPacket, and the
// upgrade's (Upgrade.kt) through exchange.
package unnamed

import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender

class GaiaTransport(private val session: PublicationManager) : GaiaSender {
    val headset = GaiaHeadsetStandIn()
    lateinit var registry: VendorRegistry
    var state = ConnectionState.DISCONNECTED
        private set
    var link: Link? = null
        private set

    /** The stand-in headset answers at any address; a second connect to it is ALREADY_CONNECTED. */
    fun connect(address: String?): Status {
        if (address.isNullOrEmpty()) return Status.DEVICE_NOT_FOUND
        if (state == ConnectionState.CONNECTED) {
            return if (link?.address == address) Status.ALREADY_CONNECTED else Status.IN_PROGRESS
        }
        link = Link(address)
        setState(ConnectionState.CONNECTED)
        registry.onConnected()
        return Status.SUCCESS
    }

    fun disconnect() {
        if (state != ConnectionState.CONNECTED) return
        registry.onDisconnected()
        setState(ConnectionState.DISCONNECTED)
    }

    override fun sendPacket(packet: GaiaPacket?): Boolean {
        if (packet == null || state != ConnectionState.CONNECTED) return false
        headset.answer(packet.bytes).forEach { registry.onReceive(it) }
        return true
    }

    /** Sends a packet of the library's own upgrade feature and hands the headset's answers back to it. */
    fun exchange(packet: GaiaPacket): List<ByteArray> =
        if (state == ConnectionState.CONNECTED) headset.answer(packet.bytes) else emptyList()

    private fun setState(newState: ConnectionState) {
        state = newState
        session.getSubscribers(CoreSubscription.CONNECTION)
            .forEach { (it as ConnectionListener).onConnectionStateChanged(link, newState) }
    }
}
