/*
 * Builds the home screen's parts from injected handlers and repositories: each page component and
 * the live data the screen observes. The device provider feeds the connection live data, the
 * header data provider, the moments page and the about page. The header data provider is built
 * once here and passed into the moments page. The only behaviour is onStart, which asks the
 * app-update prompter to show its prompt.
 */
package com.britetix.moments.ui.home

import com.britetix.moments.appupdater.AppUpdatePrompter
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.bluetooth.BluetoothStateHandler
import com.britetix.moments.jabralib.connections.broadcasts.BtDeviceConnectionBroadcastHandler
import com.britetix.moments.jabralib.connections.broadcasts.UnsupportedDeviceHandler
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.livedata.DeviceConnectionStateLiveData
import com.britetix.moments.moments.livedata.MomentSelectedStateLiveData
import com.britetix.moments.smartsound.SmartSoundMomentDetector
import com.britetix.moments.smartsound.livedata.DetectedMomentIdLiveData
import com.britetix.moments.smartsound.livedata.DetectionStateLiveData
import com.britetix.moments.smartsound.momentdetector.MomentDetector
import com.britetix.moments.ui.home.aboutpage.AboutPageComponent
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import com.britetix.moments.ui.home.header.HeaderDataProvider
import com.britetix.moments.ui.home.momentspage.MomentsPageComponent
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallChecker
import com.britetix.moments.uninstalljabraservice.BritetixServiceUninstallLiveData
import com.britetix.moments.video.VideoPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class HomeComponent(
    private val prompter: AppUpdatePrompter,
    deviceProvider: DeviceProvider,
    bluetoothStateHandler: BluetoothStateHandler,
    unsupportedDeviceHandler: UnsupportedDeviceHandler,
    connectionBroadcastHandler: BtDeviceConnectionBroadcastHandler,
    momentDetector: MomentDetector,
    momentSelectedStateLiveData: MomentSelectedStateLiveData,
    detectedMomentIdLiveData: DetectedMomentIdLiveData,
    detectionStateLiveData: DetectionStateLiveData,
    momentDetectorStateRepository: SmartSoundMomentDetector.StateRepository,
    headsetRepo: HeadsetRepo
) {
    /**
     * Gets its own DeviceConnectionStateLiveData instance, separate from the one exposed below,
     * though both read the same device provider.
     */
    val britetixServiceUninstallLiveData = BritetixServiceUninstallLiveData(
        DeviceConnectionStateLiveData(deviceProvider),
        BritetixServiceUninstallChecker()
    )
    val deviceConnectionStateLiveData = DeviceConnectionStateLiveData(deviceProvider)
    /**
     * Private, so the screen reaches it only through the moments page component.
     */
    private val headerDataProvider =
        HeaderDataProvider(bluetoothStateHandler, connectionBroadcastHandler, unsupportedDeviceHandler, deviceProvider)
    val momentsPageComponent =
        MomentsPageComponent(
            deviceProvider,
            headerDataProvider,
            momentDetector,
            momentSelectedStateLiveData,
            detectedMomentIdLiveData,
            detectionStateLiveData,
            momentDetectorStateRepository,
            headsetRepo
        )
    /**
     * Creates a new VideoPreferences and ResourceProvider here rather than taking them as
     * constructor arguments.
     */
    val aboutPageComponent =
        AboutPageComponent(headsetRepo, VideoPreferences(), deviceProvider, ResourceProvider())
    val userManualComponent = UserManualComponent()

    /**
     * Each call creates a fresh scope on the main dispatcher and launches the suspend prompt
     * there, so onStart returns before the prompt finishes.
     */
    fun onStart() {
        CoroutineScope(Dispatchers.Main).launch {
            prompter.promptUserToUpdateApp()
        }
    }
}
