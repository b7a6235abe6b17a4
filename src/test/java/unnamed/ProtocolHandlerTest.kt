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

    @Test
    fun gaiaBatteryReadingReachesTheWatchingClientAsPercent() {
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
        registry.add(peer)
        val updates = mutableListOf<Headset>()
        val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 601) updates.add(msg.data.getSerializable("com.cylarex.jabraservice.headset") as Headset); true
        })
        clients.addClient(messenger, 1).apply { setPeer(peer); setUnsolicited(true) }

        // The link comes up, then the headset acknowledges the battery read (0x0302) with 3900 mV.
        handler.handleMessage(Message.obtain(null, 1, 3, peer.id))
        val frame = byteArrayOf(0xFF.toByte(), 1, 0, 3, 0, 0x0A, 0x83.toByte(), 0x02, 0, 0x0F, 0x3C)
        handler.handleMessage(Message.obtain(null, 2, frame.size, peer.id, frame))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BtPeer.DeviceType.GAIA, peer.deviceType)
        // 3900 mV between 3500 (empty) and 4150 (full)
        assertEquals(61, peer.headset.batteryPercent)
        assertEquals(61, updates.last().batteryPercent)
        assertEquals(Headset.ConnectStatus.CONNECTED, updates.last().connected)
    }
}
