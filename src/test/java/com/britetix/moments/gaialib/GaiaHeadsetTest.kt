package com.britetix.moments.gaialib

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.britetix.moments.app.LocalServersRule
import com.britetix.moments.gaialib.repositories.GaiaDeviceImpl
import com.britetix.moments.gaialib.repositories.batterystatus.VendorBatteryStatusRepository
import com.britetix.moments.gaialib.repositories.buttoncontrol.VendorButtonControlRepository
import com.britetix.moments.gaialib.repositories.connection.ConnectionRepository
import com.britetix.moments.gaialib.repositories.deviceinfo.DeviceInformationRepository
import com.britetix.moments.gaialib.repositories.equalizer.MusicProcessingRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorGraphicsEqualizerRepository
import com.britetix.moments.gaialib.repositories.equalizer.VendorMaxGainsRepository
import com.britetix.moments.gaialib.repositories.features.FeaturesRepository
import com.britetix.moments.gaialib.repositories.fittest.FitTestRepository
import com.britetix.moments.gaialib.repositories.hearthrough.VendorHearThroughRepository
import com.britetix.moments.gaialib.repositories.ineardetection.VendorInEarDetectionRepository
import com.britetix.moments.gaialib.repositories.leveledanc.VendorLeveledANCRepository
import com.britetix.moments.gaialib.repositories.mycontrols.VendorMyControlsRepository
import com.britetix.moments.gaialib.repositories.secondarystatus.VendorSecondaryStatusRepository
import com.britetix.moments.gaialib.repositories.sidetone.VendorSideToneRepository
import com.britetix.moments.gaialib.repositories.soundmodes.VendorSoundModesRepository
import com.britetix.moments.gaialib.repositories.upgrade.UpgradeRepository
import com.britetix.moments.gaialib.repositories.voicelanguage.VendorVoiceLanguageRepository
import com.britetix.moments.gaialib.repositories.voiceui.VendorVoiceAssistantRepository
import com.britetix.moments.gaialib.repositories.voiceui.VoiceAssistantRepository
import com.britetix.moments.gaialib.vendor.jabracore.BritetixFeature
import com.britetix.moments.gaialib.vendor.jabracore.BritetixV3Vendor
import com.britetix.moments.gaialib.vendor.jabracore.data.HearThroughState
import com.britetix.moments.gaialib.vendor.jabracore.data.SecondaryStatus
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.ControlType
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.MyControlTable
import com.britetix.moments.gaialib.vendor.jabracore.data.mycontrols.SupportedActions
import com.britetix.moments.gaialib.vendor.jabracore.data.soundmodes.SoundMode
import com.britetix.moments.gaialib.vendor.jabracore.publishers.HearThroughPublisher
import com.britetix.moments.gaialib.vendor.jabracore.publishers.MyControlsPublisher
import com.britetix.moments.gaialib.vendor.jabracore.publishers.SecondaryStatusPublisher
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.GaiaAbstractDevice
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionFactory
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.headset.battery.BatteryState
import com.britetix.moments.jabralib.headset.battery.GaiaDeviceBatteryHandler
import com.britetix.moments.jabralib.headset.earbudconnection.EarbudConnectionState
import com.britetix.moments.jabralib.headset.earbudconnection.GaiaDeviceEarbudConnectionHandler
import com.britetix.moments.jabralib.headset.firmwareinfo.GaiaDeviceFirmwareInfoHandler
import com.britetix.moments.jabralib.headset.firmwareupdate.FirmwareUpdateProgress
import com.britetix.moments.jabralib.headset.http.FirmwareClientImpl
import com.britetix.moments.jabralib.headset.info.GaiaDeviceInfoHandler
import com.britetix.moments.jabralib.headset.sealtest.SealTestProgress
import com.britetix.moments.jabralib.headset.sealtest.SealTestResult
import com.britetix.moments.jabralib.headset.sealtest.SealTestStatus
import com.britetix.moments.jabralib.headset.sealtest.handler.GaiaDeviceSealTestHandler
import com.britetix.moments.jabralib.usecases.SpatialSoundHRTFUseCase
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.SpatialSoundHelper
import com.qualcomm.qti.gaiaclient.core.data.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.GaiaHeadsetStandIn
import unnamed.GaiaProvider
import java.io.File

/**
 * A GAIA headset connecting, then a vendor feature read and set through the repositories, and a firmware upload; the
 * headset info and a seal (fit) test through the device's handlers over GaiaDeviceImpl.
 */
@RunWith(RobolectricTestRunner::class)
class GaiaHeadsetTest {
    /**
     * The application context is handed to every repository call and to the device and handler
     * constructors, and its cacheDir holds the files the tests write.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Only the update-check test calls serve, giving the rule the directory to answer from; the
     * other tests never start a server.
     */
    @get:Rule
    val servers = LocalServersRule(serveAtStart = false)

    @Before
    fun setUp() {
        // The steps of MomentsApp.initGaiaService.
        GaiaProvider.init(context)
        // The connection manager goes to both ConnectionRepository and UpgradeRepository, and the
        // session goes to every prepare, so both must be taken after GaiaProvider.init.
        val connectionManager = GaiaProvider.getConnectionManager()
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.prepare(session, connectionManager)
        DeviceInformationRepository.prepare(session)
        FeaturesRepository.prepare(session)
        UpgradeRepository.prepare(session, connectionManager)
        VoiceAssistantRepository.prepare(session)
        MusicProcessingRepository.prepare(session)
        FitTestRepository.prepare(session)
        val registry = GaiaProvider.getVendorRegistry()
        // The vendor is built with the registry's vendorCallbacks and registered before the vendor
        // repositories are prepared with it.
        val vendor = BritetixV3Vendor(session, registry.vendorCallbacks)
        registry.register(vendor)
        VendorButtonControlRepository.prepare(vendor, session)
        VendorBatteryStatusRepository.prepare(vendor, session)
        VendorSecondaryStatusRepository.prepare(vendor, session)
        VendorHearThroughRepository.prepare(vendor, session)
        VendorSideToneRepository.prepare(vendor, session)
        VendorMaxGainsRepository.prepare(vendor, session)
        VendorSoundModesRepository.prepare(vendor, session)
        VendorGraphicsEqualizerRepository.prepare(vendor, session)
        VendorInEarDetectionRepository.prepare(vendor, session)
        VendorLeveledANCRepository.prepare(vendor, session)
        VendorMyControlsRepository.prepare(vendor, session)
        VendorVoiceAssistantRepository.prepare(vendor, session)
        VendorVoiceLanguageRepository.prepare(vendor, session)
    }

    @After
    fun tearDown() {
        // Repositories are released in the order they were prepared, and GaiaProvider.release
        // comes last because the session handed to each release is taken from the provider; the
        // tests read repositories through instance!!, which throws if no prepare has set it.
        val session = GaiaProvider.getGaiaSession()
        ConnectionRepository.release(session)
        DeviceInformationRepository.release(session)
        FeaturesRepository.release(session)
        UpgradeRepository.release(session)
        VoiceAssistantRepository.release(session)
        MusicProcessingRepository.release(session)
        FitTestRepository.release(session)
        VendorButtonControlRepository.release(session)
        VendorBatteryStatusRepository.release(session)
        VendorSecondaryStatusRepository.release(session)
        VendorHearThroughRepository.release(session)
        VendorSideToneRepository.release(session)
        VendorMaxGainsRepository.release(session)
        VendorSoundModesRepository.release(session)
        VendorGraphicsEqualizerRepository.release(session)
        VendorInEarDetectionRepository.release(session)
        VendorLeveledANCRepository.release(session)
        VendorMyControlsRepository.release(session)
        VendorVoiceAssistantRepository.release(session)
        VendorVoiceLanguageRepository.release(session)
        GaiaProvider.release(context)
    }

    /**
     * Wraps ConnectionRepository.connect in runBlocking and returns its Result; the null is the
     * disconnection callback, which only the second-connect test supplies.
     */
    private fun connect() = runBlocking {
        ConnectionRepository.instance!!.connect(context, ADDRESS, null)
    }

    @Test
    fun headsetConnectsAndReportsBatteryKeepingOnlyACradleLevelWithinZeroToHundred() {
        assertEquals(ConnectionState.CONNECTED, connect().getOrThrow())
        val repository = VendorBatteryStatusRepository.instance!!
        val battery = runBlocking { repository.getBatteryStatus(context) }.getOrThrow()
        assertEquals(80, battery.leftBatteryLevel)
        assertEquals(75, battery.rightBatteryLevel)

        val values = GaiaProvider.transport.headset.values
        // 200.toByte() is stored as -56, and whether it is read signed or unsigned it lies outside
        // 0 to 100, so cradleBatteryLevel comes back null; the 60 written next is within range and
        // comes back unchanged.
        values[GaiaHeadsetStandIn.BATTERY shl 8 or 1] = byteArrayOf(80, 1, 200.toByte())
        assertEquals(null, runBlocking { repository.getBatteryStatus(context) }.getOrThrow().cradleBatteryLevel)
        values[GaiaHeadsetStandIn.BATTERY shl 8 or 1] = byteArrayOf(80, 1, 60)
        assertEquals(60, runBlocking { repository.getBatteryStatus(context) }.getOrThrow().cradleBatteryLevel)
    }

    @Test
    fun soundModeIsReadAndSet() {
        connect()
        val repository = VendorSoundModesRepository.instance!!
        assertEquals(SoundMode.ANC, runBlocking { repository.getSoundMode(context) }.getOrThrow())
        assertEquals(SoundMode.HEARTHROUGH, runBlocking { repository.setSoundMode(context, SoundMode.HEARTHROUGH) }.getOrThrow())
        assertEquals(SoundMode.HEARTHROUGH, runBlocking { repository.getSoundMode(context) }.getOrThrow())
    }

    @Test
    fun secondConnectIsStillConnectedAndDisconnectCallsTheListener() {
        connect()
        var disconnected = false
        // The headset answers ALREADY_CONNECTED: no failure, the link stays and the call waits for its completion.
        val second = CoroutineScope(Dispatchers.Unconfined).launch { ConnectionRepository.instance!!.connect(context, ADDRESS) { disconnected = true } }
        // Under Unconfined, launch runs the connect on this thread up to its first suspension, so
        // isActive here means the second connect is suspended rather than finished or failed.
        assertTrue(second.isActive)
        assertEquals(ConnectionState.CONNECTED, GaiaProvider.transport.state)
        ConnectionRepository.instance!!.disconnect(context)
        // The job is cancelled only after disconnect, and disconnected must be true once both have
        // run, while the transport reports DISCONNECTED.
        second.cancel()
        assertTrue(disconnected)
        assertEquals(ConnectionState.DISCONNECTED, GaiaProvider.transport.state)
    }

    @Test
    fun commandTheHeadsetRefusesFailsTheRequest() {
        connect()
        GaiaProvider.transport.headset.values.remove(GaiaHeadsetStandIn.SOUND_MODES shl 8 or 4)
        val result = runBlocking { VendorSoundModesRepository.instance!!.getSoundMode(context) }
        assertTrue(result.isFailure)
    }

    @Test
    fun firmwareFileIsUploadedInChunksAndTakenByTheHeadset() {
        connect()
        val device = GaiaAbstractDevice(
            DeviceDefinitionFactory.create(context, DeviceProductId.TITAN),
            DeviceProductId.TITAN,
            GaiaDeviceImpl(context, ADDRESS),
        )
        val handler = device.firmwareUpdateHandler
        // Idling here, before the listener is added, runs what the device posted to the main
        // looper while being built; the first state the listener then receives is Idle.
        shadowOf(Looper.getMainLooper()).idle()
        val states = mutableListOf<FirmwareUpdateProgress>()
        handler.addFirmwareUpdateProgressListener { states += it }
        // Each byte holds its index truncated to a byte, so the contents vary and a reordered or
        // shifted upload shows in the final byte comparison.
        val file = File(context.cacheDir, "gaia-upgrade.bin").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        runBlocking {
            // The file URI must be set before startFirmwareUpdate; both suspend calls run in one
            // runBlocking.
            handler.setFileUri(Uri.fromFile(file))
            handler.startFirmwareUpdate()
        }
        // The handler answers the transfer-complete confirmation on the main thread: the headset takes the file.
        shadowOf(Looper.getMainLooper()).idle()
        // Four InProgress percentages from 0 to 100, then Validation and TransferComplete; the
        // list is compared whole, so an extra or missing progress report fails the test.
        val expected = listOf(0, 41, 83, 100).map { FirmwareUpdateProgress.InProgress(it) } +
            listOf(FirmwareUpdateProgress.Validation, FirmwareUpdateProgress.TransferComplete)
        assertEquals(listOf(FirmwareUpdateProgress.Idle) + expected, states)
        assertArrayEquals(file.readBytes(), GaiaProvider.transport.headset.firmware)
        file.delete()
    }

    @Test
    fun esnIsTheHeadsetsSerialNumberAndSkuIsUnsupported() = runBlocking {
        // The device is connected directly rather than through the connect helper and
        // ConnectionRepository.
        val device = GaiaDeviceImpl(context, ADDRESS)
        device.connect().getOrThrow()
        // Unconfined runs the handler's work on the thread of the calling coroutine inside
        // runBlocking. The casts to Result.Success and Result.Error throw ClassCastException if
        // the other variant comes back.
        val handler = GaiaDeviceInfoHandler(DeviceProductId.DEVELOPER_BOARD, device, "Dev board", Dispatchers.Unconfined)
        assertEquals("SN00000001", (handler.getEsn() as Result.Success).value)
        assertTrue((handler.getSKU() as Result.Error).exception is UnsupportedException)
    }

    @Test
    fun sealTestReportsBothEarbudsPassed() = runBlocking {
        val device = GaiaDeviceImpl(context, ADDRESS)
        device.connect().getOrThrow()
        val handler = GaiaDeviceSealTestHandler(device)
        val statuses = mutableListOf<SealTestStatus>()
        // Statuses arrive through the main looper, so they are collected only once it is idled
        // after the start; only the last one, a computed result with both earbuds passed, is
        // checked.
        handler.subscribeToSealTestStatus { statuses.add(it) }
        assertTrue(handler.startSealTest() is Result.Success)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            SealTestStatus(SealTestProgress.RESULT_COMPUTED, SealTestResult.PASSED, SealTestResult.PASSED),
            statuses.last(),
        )
    }

    @Test
    fun aSealTestScreenOpenedAfterAnEarlierOneClosedGetsTheResult() = runBlocking {
        val device = GaiaDeviceImpl(context, ADDRESS)
        device.connect().getOrThrow()
        // The same lambda instance is subscribed and unsubscribed, so the unsubscribe has the
        // identical reference to remove.
        val earlier: (SealTestStatus) -> Unit = {}
        GaiaDeviceSealTestHandler(device).run {
            subscribeToSealTestStatus(earlier)
            unsubscribeFromSealTestStatus(earlier)
        }
        // The handler of the headset as it is connected again.
        val handler = GaiaDeviceSealTestHandler(device)
        val statuses = mutableListOf<SealTestStatus>()
        handler.subscribeToSealTestStatus { statuses.add(it) }
        assertTrue(handler.startSealTest() is Result.Success)
        shadowOf(Looper.getMainLooper()).idle()
        // The whole list is compared, so exactly one status, the computed passed result, must
        // reach the new subscriber despite the earlier subscription.
        assertEquals(
            listOf(SealTestStatus(SealTestProgress.RESULT_COMPUTED, SealTestResult.PASSED, SealTestResult.PASSED)),
            statuses,
        )
    }

    @Test
    fun maxGainsOfBandsOneToFiveAreRead() = runBlocking {
        val headset = GaiaProvider.transport.headset
        headset.features = headset.features + BritetixFeature.MAX_GAINS.id
        headset.values[BritetixFeature.MAX_GAINS.id shl 8 or 2] = byteArrayOf(1, 5, 6, 8, 10, 8, 6)
        connect()
        // Of the seven stored bytes, the result holds the last five (6, 8, 10, 8, 6); the leading
        // 1 and 5 do not appear in maxGains.
        val maxGains = GaiaDeviceImpl(context, ADDRESS).getMaxGains().getOrThrow()
        assertEquals(listOf(6, 8, 10, 8, 6), maxGains.maxGains)
    }

    @Test
    fun earbudHandlerMadeWhileTheSecondaryStatusIsKnownTakesItWithoutFailing() = runBlocking {
        val headset = GaiaProvider.transport.headset
        headset.features = headset.features + BritetixFeature.SECONDARY_STATUS.id
        // As with max gains, the feature and its value are set before connect() so the connection
        // includes them.
        headset.values[BritetixFeature.SECONDARY_STATUS.id shl 8 or 1] = byteArrayOf(1, 2)
        connect()
        val device = GaiaDeviceImpl(context, ADDRESS)
        device.getSecondaryStatus().getOrThrow()
        // The status is now at hand, so the handler's first fetch delivers it within its constructor.
        val thread = Thread.currentThread()
        val uncaught = thread.uncaughtExceptionHandler
        val failures = mutableListOf<Throwable>()
        // Failures in coroutines started during construction can reach the thread's
        // uncaught-exception handler instead of the caller, so one that collects them is swapped
        // in; the finally block restores the original even if the constructor throws.
        thread.setUncaughtExceptionHandler { _, e -> failures += e }
        val handler = try {
            GaiaDeviceEarbudConnectionHandler(device, Dispatchers.Unconfined, Dispatchers.Unconfined)
        } finally {
            thread.uncaughtExceptionHandler = uncaught
        }
        assertEquals(emptyList<Throwable>(), failures)
        // The stored secondary status maps to OnlyRightEarbudConnected.
        assertEquals(EarbudConnectionState.OnlyRightEarbudConnected, handler.getEarbudConnectionState())
    }

    @Test
    fun batteryHandlerMadeWhileTheHeadsetAnswersAtOnceTakesTheReadingWithoutFailing() = runBlocking {
        connect()
        val device = GaiaDeviceImpl(context, ADDRESS)
        // With both contexts unconfined, the handler's first fetch delivers the reading within its constructor.
        val thread = Thread.currentThread()
        val uncaught = thread.uncaughtExceptionHandler
        val failures = mutableListOf<Throwable>()
        // The same capture as in the earbud test: failures during construction are collected and
        // the original handler is restored in finally.
        thread.setUncaughtExceptionHandler { _, e -> failures += e }
        val handler = try {
            GaiaDeviceBatteryHandler(device, Dispatchers.Unconfined, Dispatchers.Unconfined)
        } finally {
            thread.uncaughtExceptionHandler = uncaught
        }
        assertEquals(emptyList<Throwable>(), failures)
        // Right 75 and left 80 match the repository read in the battery test, with isCharging
        // false.
        assertEquals(BatteryState.DualBatteryState(levelRight = 75, levelLeft = 80, isCharging = false), handler.getBatteryState())
    }

    @Test
    fun hrtfSetupSkipsAHeadsetWithoutSpatialSound() = runBlocking {
        connect()
        val device = GaiaAbstractDevice(
            DeviceDefinitionFactory.create(context, DeviceProductId.TITAN),
            DeviceProductId.TITAN,
            GaiaDeviceImpl(context, ADDRESS),
        )
        // The use case returns Result.Success for a TITAN device without spatial sound rather than
        // an error.
        assertTrue(SpatialSoundHRTFUseCase(SpatialSoundHelper()).invoke(device) is Result.Success)
    }

    @Test
    fun updateCheckForAProductWithNoReleasedFirmwareIsAnError() = runBlocking {
        // mkdirs builds the v4/Firmware tree under cacheDir/fds before the catalogue file is
        // written into it.
        val root = File(context.cacheDir, "fds").apply { File(this, "v4/Firmware").mkdirs() }
        // The catalogue reports status OK but lists no releases, which the check must turn into
        // Result.Error.
        File(root, "v4/Firmware/24ab").writeText("""{"deviceName":"Dev board","status":"OK","releases":[]}""")
        servers.serve(root)
        val handler = GaiaDeviceFirmwareInfoHandler(
            DeviceProductId.DEVELOPER_BOARD,
            GaiaDeviceImpl(context, ADDRESS),
            FirmwareClientImpl(context),
            Dispatchers.Unconfined,
        )
        val available = handler.isFirmwareUpdateAvailable()
        // The tree is deleted before the assertion so that a failing check does not leave it in
        // cacheDir.
        root.deleteRecursively()
        assertTrue(available is Result.Error)
    }

    @Test
    fun currentControlTablesOfTwoTypesAskedForTogetherEachReachTheirOwnCaller() = runBlocking {
        // The headset lists no My Controls feature, so nothing answers the requests: the tables come as the
        // plug-in publishes them, the media one first.
        val repository = VendorMyControlsRepository.getInstance()!!
        // Each Unconfined async starts its get on this thread and returns once the get suspends,
        // so both requests are pending before the first publish.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val media = scope.async { repository.getCurrentMyControlTable(context, ControlType.MEDIA_CONTROL) }
        val calls = scope.async { repository.getCurrentMyControlTable(context, ControlType.INCOMING_CALLS) }
        // Each publish resumes waiting callers on this thread, so isCompleted is already true
        // afterwards; each table must reach the caller that asked for its control type, not simply
        // the first waiter.
        MyControlsPublisher().publishGetCurrentMyControlTable(MyControlTable(ControlType.MEDIA_CONTROL.id, 1, 1, 2, 2, 3, 3))
        MyControlsPublisher().publishGetCurrentMyControlTable(MyControlTable(ControlType.INCOMING_CALLS.id, 4, 4, 5, 5, 6, 6))
        assertTrue(media.isCompleted && calls.isCompleted)
        assertEquals(ControlType.MEDIA_CONTROL.id, media.await().getOrThrow().controlType)
        assertEquals(ControlType.INCOMING_CALLS.id, calls.await().getOrThrow().controlType)
    }

    @Test
    fun defaultAndSetTablesOfTwoTypesAndSupportedActionsAskedForTwiceReachEveryCaller() = runBlocking {
        // As above, nothing answers the requests: the answers come as the plug-in publishes them.
        val repository = VendorMyControlsRepository.getInstance()!!
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val tables = listOf(
            MyControlTable(ControlType.MEDIA_CONTROL.id, 1, 1, 2, 2, 3, 3),
            MyControlTable(ControlType.INCOMING_CALLS.id, 4, 4, 5, 5, 6, 6),
        )
        // fromId turns each table's control type id back into a ControlType; the !! throws for an
        // id it does not know.
        val defaults = tables.map { scope.async { repository.getDefaultMyControlTable(context, ControlType.fromId(it.controlType)!!) } }
        val sets = tables.map { scope.async { repository.setCurrentMyControlTable(context, it) } }
        // Two callers make the same supported-actions request; the single publish below must
        // complete both, though only their completion is checked.
        val actions = List(2) { scope.async { repository.getSupportedActionList(context, ControlType.MEDIA_CONTROL) } }
        // For each table, the default answer and then the set answer are published; both result
        // lists must equal tables, in order.
        tables.forEach {
            MyControlsPublisher().publishGetDefaultMyControlTable(it)
            MyControlsPublisher().publishSetCurrentMyControlTable(it)
        }
        MyControlsPublisher().publishGetSupportedActionsList(SupportedActions(ControlType.MEDIA_CONTROL, emptyList()))
        assertTrue((defaults + sets + actions).all { it.isCompleted })
        assertEquals(tables, defaults.map { it.await().getOrThrow() })
        assertEquals(tables, sets.map { it.await().getOrThrow() })
    }

    @Test
    fun secondaryStatusAskedForTwiceBeforeTheAnswerReachesBothCallers() = runBlocking {
        // The headset lists no secondary status feature, so nothing answers the requests: the status comes as the
        // plug-in publishes it.
        val repository = VendorSecondaryStatusRepository.instance!!
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Both gets suspend waiting before the publish, so the one state published next must
        // complete each of them.
        val first = scope.async { repository.getSecondaryStatus(context) }
        val second = scope.async { repository.getSecondaryStatus(context) }
        SecondaryStatusPublisher().publishState(SecondaryStatus(SecondaryStatus.Role.RIGHT_IS_SECONDARY, SecondaryStatus.Status.LINK_OK))
        assertTrue(first.isCompleted && second.isCompleted)
        assertTrue(first.await().isSuccess && second.await().isSuccess)
    }

    @Test
    fun hearThroughStateReadFromTheCacheLeavesAPendingSetWaitingForTheHeadset() = runBlocking {
        val headset = GaiaProvider.transport.headset
        headset.features = headset.features + BritetixFeature.HEARTHROUGH.id
        // The headset's answer to the set names no state, so the set still waits for the headset to confirm it.
        headset.values[BritetixFeature.HEARTHROUGH.id shl 8 or 2] = byteArrayOf(9)
        connect()
        val repository = VendorHearThroughRepository.instance!!
        // The set starts on this thread and stays suspended, waiting for the headset to confirm
        // the state.
        val set = CoroutineScope(Dispatchers.Unconfined).async { repository.setHearThroughState(context, HearThroughState.ON) }
        // The headset reports a change of state, and a get is answered from it.
        HearThroughPublisher().publishNotification(HearThroughState.OFF)
        // The get is called directly, not in async, and returns the OFF just notified without
        // waiting on the headset.
        assertEquals(HearThroughState.OFF, repository.getHearThroughState(context).getOrThrow())
        assertTrue(set.isActive)
        // Only a published state of ON lets the pending set complete, so the await that follows
        // does not suspend.
        HearThroughPublisher().publishState(HearThroughState.ON)
        assertTrue(set.await().isSuccess)
    }

    @Test
    fun hearThroughStateAskedForTwiceBeforeTheAnswerReachesBothCallers() = runBlocking {
        // The headset lists no hear-through feature, so nothing answers the requests: the state comes as the
        // plug-in publishes it.
        val repository = VendorHearThroughRepository.instance!!
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Two gets are left pending; the single publish must complete both with ON.
        val gets = List(2) { scope.async { repository.getHearThroughState(context) } }
        HearThroughPublisher().publishState(HearThroughState.ON)
        assertTrue(gets.all { it.isCompleted })
        assertEquals(listOf(HearThroughState.ON, HearThroughState.ON), gets.map { it.await().getOrThrow() })
    }

    companion object {
        /**
         * The Bluetooth address used for every connection and device in these tests.
         */
        const val ADDRESS = "00:11:22:33:44:55"
    }
}
