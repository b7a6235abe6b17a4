/*
 * Connects the Gaia SDK device found by GetGaiaSdkDevice and reports progress as a
 * HeadsetConnectionState flow. invoke connects, then checks the product id through
 * GetGaiaProductIdSupport. Only for a supported id does it build a GaiaHeadset and start a
 * coroutine in the injected scope that mirrors later SDK connection states into the same flow. The
 * returned MutableStateFlow holds only its latest value, starting at None.
 */
package com.britetix.moments.jabralib.usecases

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.jabralib.model.GaiaHeadset
import com.britetix.moments.jabralib.model.HeadsetConnectionState
import com.britetix.moments.jabralib.repo.SdkConnectionRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class SetupGaiaHeadsetConnection(
    private val connectionRepo: SdkConnectionRepo,
    private val deviceDefinitionProvider: DeviceDefinitionProvider,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): Flow<HeadsetConnectionState> {
        val rv = MutableStateFlow<HeadsetConnectionState>(HeadsetConnectionState.None)
        // With no SDK device, the flow is returned still holding None.
        val device = GetGaiaSdkDevice(connectionRepo).invoke() ?: return rv

        val state = connectionRepo.connectDevice(device)


        // Disconnected or Error results tear down the link and return early; any other state falls
        // through to the product id check.
        when (state) {
            SdkConnectionState.Disconnected -> {
                connectionRepo.disconnect(device)
                rv.emit(HeadsetConnectionState.Disconnected)
                return rv
            }
            is SdkConnectionState.Error -> {
                connectionRepo.disconnect(device)
                rv.emit(HeadsetConnectionState.Error())
                return rv
            }
            else ->     Unit
        }
        val  productId = GetGaiaProductIdSupport(connectionRepo,deviceDefinitionProvider) .invoke(device)
           when (productId) {
             is ProductIdType.Supported -> {
                 val headset = GaiaHeadset(productId.pid, device)
                 invokeListenState(rv, headset)
                 rv.emit(HeadsetConnectionState.Connected(headset))
             }
             ProductIdType.Unknown -> {
                 connectionRepo.disconnect(device)
                 rv.emit(HeadsetConnectionState.Error())
             }
             is ProductIdType.Unsupported -> rv.emit(HeadsetConnectionState.Unsupported(productId.pid))
         }
        return rv
    }

    private fun invokeListenState(
        rv: MutableStateFlow<HeadsetConnectionState>,
        headset: GaiaHeadset
    ) {
        // Collection runs in scope, so it lasts until that scope is cancelled, not just until
        // invoke returns.
        scope.launch {
            connectionRepo.getConnectionState(headset.sdkDevice).collect { state ->
                when (state) {
                    SdkConnectionState.Connected -> rv.emit(HeadsetConnectionState.Connected(headset))
                    SdkConnectionState.Disconnected -> rv.emit(HeadsetConnectionState.Disconnected)
                    is SdkConnectionState.Error -> rv.emit(HeadsetConnectionState.Error())
                }
            }
        }
    }
}
