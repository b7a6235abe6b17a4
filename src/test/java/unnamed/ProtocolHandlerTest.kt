package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.test.core.app.ApplicationProvider
import com.cylarex.jabraservice.BoundClientHandler
import com.cylarex.jabraservice.BtPeer
import com.cylarex.jabraservice.Headset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The service's reading of a headset's GAIA stream, wired as BritetixService wires it. */
@RunWith(RobolectricTestRunner::class)
class ProtocolHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val clients = BoundClientHandler(null)

    @After
    fun dropClients() = clients.deregisterAll()

    private val updates = mutableListOf<Headset>()
    private val deviceEvents = mutableListOf<Int>()
    private lateinit var peer: BtPeer

    /** The handler, wired as the service wires it, with the link to [peer] up and a client watching it. */
    private fun connectedHandler(): ProtocolHandler {
        val configuration = ConfigurationFactory.create()
        val registry = HeadsetRegistryImpl()
        val listener = BodyMonitorListenerImpl()
        val sender = CommandSenderImpl()
        val featureState = FeatureStateImpl()
        val dataStore = DataStoreImpl(configuration)
        val scheduler = SchedulerImpl(configuration, sender, registry, listener, featureState, dataStore,
            FeatureCheckerImpl(configuration), ConnectorImpl())
        val dispatcher = HeadsetControllerImpl(ReplySenderImpl(), listener, CodeTable(), scheduler, dataStore, sender,
            configuration, AppLauncherImpl(context), FeatureCheckerImpl(configuration), featureState)
        listener.attach(context, clients, dispatcher, Handler(Looper.getMainLooper()))
        val handler = ProtocolHandler(context, registry, scheduler, listener, sender, featureState, dispatcher)

        val peer = BtPeer(handler, "50:C2:75:11:22:33").also { it.headset.bluetoothName = "Britetix Evolve 75" }
        this.peer = peer
        registry.add(peer)
        val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 601) updates.add(msg.data.getSerializable("com.cylarex.jabraservice.headset") as Headset)
            if (msg.what == 605) deviceEvents.add(msg.arg1)
            true
        })
        clients.addClient(messenger, 1).apply { setPeer(peer); setUnsolicited(true) }
        handler.handleMessage(Message.obtain(null, 1, 3, peer.id))
        return handler
    }

    /** A GAIA ACK of the battery read (0x0302) carrying [mv] millivolts. */
    private fun batteryAck(mv: Int) = byteArrayOf(0xFF.toByte(), 1, 0, 3, 0, 0x0A, 0x83.toByte(), 0x02, 0, (mv shr 8).toByte(), mv.toByte())

    private fun ProtocolHandler.receive(bytes: ByteArray) {
        handleMessage(Message.obtain(null, 2, bytes.size, peer.id, bytes))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gaiaBatteryReadingReachesTheWatchingClientAsPercent() {
        // The link comes up, then the headset acknowledges the battery read with 3900 mV.
        connectedHandler().receive(batteryAck(3900))

        assertEquals(BtPeer.DeviceType.GAIA, peer.deviceType)
        // 3900 mV between 3500 (empty) and 4150 (full)
        assertEquals(61, peer.headset.batteryPercent)
        assertEquals(61, updates.last().batteryPercent)
        assertEquals(Headset.ConnectStatus.CONNECTED, updates.last().connected)
    }

    @Test
    fun gaiaFramesOfTheFirstReadAreEachHandledOnce() {
        val handler = connectedHandler()
        shadowOf(Looper.getMainLooper()).idle()
        updates.clear()

        // The read that makes the service detect GAIA holds two battery readings; each is handled once.
        handler.receive(batteryAck(3900) + batteryAck(3800))

        assertEquals(2, updates.size)
        assertEquals(46, peer.headset.batteryPercent)
    }

    @Test
    fun gnpEventsOfTheFirstReadAreEachHandledOnceInOrder() {
        // The read that makes the service detect GNP holds two events (type 3, length 6): command 3 with
        // opcodes 0 and 1, coded 9 and 10.
        connectedHandler().receive(byteArrayOf(4, 9, 1, 0xC6.toByte(), 3, 0, 4, 9, 2, 0xC6.toByte(), 3, 1))

        assertEquals(BtPeer.DeviceType.GNP, peer.deviceType)
        assertEquals(listOf(9, 10), deviceEvents)
    }
}
