/*
 * Sets up the headset SDK and returns a state flow that starts at None and reports the headset's
 * connection progress. If SDK initialisation succeeds, it prepares logging and resources, then
 * launches a collector in the injected scope that turns each SDK connection change into a
 * HeadsetConnectionState. One direct device connection attempt is made whatever the init result.
 * connectDevice in the companion runs in the same scope, checks the product id and emits the
 * outcome.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.model.HeadsetConnectionState
import com.britetix.moments.jabralib.model.SdkHeadset
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SetupHeadsetConnection(
    private val connectionRepo: SdkConnectionRepo,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(assetsDir: File, rawResources: InputStream): Flow<HeadsetConnectionState> {
        // Being a StateFlow, collectors see only the latest state, and emitting a value equal to
        // the current one is dropped.
        val rv = MutableStateFlow<HeadsetConnectionState>(HeadsetConnectionState.None)

        val device = GetConnectedSdkDevice(connectionRepo)

        // setup sdk
        val setupSdk = FetchSdkConnectionManager()
        // Success is judged only by the absence of an exception in the returned Result.
        val sdkInit = setupSdk.invoke(connectionRepo)
        if (sdkInit.exceptionOrNull() == null) {
            connectionRepo.setupLogger()
            connectionRepo.preloadResources(assetsDir, rawResources)
            // Lives as long as scope, so each later SDK Connected event runs device setup again
            // without another invoke.
            scope.launch {
                connectionRepo.getConnectionState().collect {
                    when (it) {
                        SdkConnectionState.Connected -> connectDevice(device, this@SetupHeadsetConnection, rv)
                        SdkConnectionState.Disconnected -> rv.emit(HeadsetConnectionState.Disconnected)
                        is SdkConnectionState.Error -> rv.emit(HeadsetConnectionState.Error())
                    }
                }
            }
        } else {
            // Emitting to a MutableStateFlow does not suspend, so the flow already holds Error
            // when it is returned.
            rv.emit(HeadsetConnectionState.Error())
        }

        // connect device
        connectDevice(device, this, rv)

        // Returned before the launched connection attempts finish, so results arrive only through
        // collection.
        return rv
    }

    companion object {

        private suspend fun connectDevice(
            device: GetConnectedSdkDevice,
            setupHeadsetConnection: SetupHeadsetConnection,
            rv: MutableStateFlow<HeadsetConnectionState>,
        ) {
            // With no connected device nothing is emitted and the flow keeps its current value,
            // for example None.
            val sdkDevice = device.invoke() ?: return
            setupHeadsetConnection.scope.launch {

                val connectionState = setupHeadsetConnection.connectionRepo.connectDevice(sdkDevice)

                when (connectionState) {
                    SdkConnectionState.Connected -> {
                        // The product id decides the state: Supported wraps its pid in a headset,
                        // Unknown becomes a plain Error, and Unsupported carries the pid.
                        val guiDeviceIdentification = GetProductIdSupport(setupHeadsetConnection.connectionRepo, setupHeadsetConnection.deviceDefinitionProvider).invoke(sdkDevice)
                        when (guiDeviceIdentification) {
                            is ProductIdType.Supported -> {
                                val headset: SdkHeadset = SdkHeadset(guiDeviceIdentification.pid, sdkDevice)
                                rv.emit(HeadsetConnectionState.Connected(headset))
                            }

                            ProductIdType.Unknown -> rv.emit(HeadsetConnectionState.Error())
                            is ProductIdType.Unsupported -> rv.emit(HeadsetConnectionState.Unsupported(guiDeviceIdentification.pid))
                        }
                    }

                    SdkConnectionState.Disconnected -> rv.emit(HeadsetConnectionState.Disconnected)
                    is SdkConnectionState.Error -> rv.emit(HeadsetConnectionState.Error())
                }
            }
        }
    }
}
