package com.britetix.moments.jabralib.devices

import android.content.Context

import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionFactory
import com.britetix.moments.jabralib.devices.definition.isSupported
import com.britetix.moments.jabralib.meta.FeatureToggles
import com.britetix.moments.jabralib.util.Result
import com.britetix.sdk.api.BritetixDevice

/**
 * Creates devices from supported device list.
 */
class DeviceFactory(val context: Context) {

    /**
     * Create Britetix device if product id is supported.
     * @param devicePid Britetix pid is used for creating Device.
     * @param britetixDevice Britetix device
     * @return success if the device is recognized and supported, otherwise
     * an error in a result object.
     */
    fun getDeviceFromBritetixDevice(devicePid: Int, britetixDevice: BritetixDevice): Result<Device> {
        // An unknown pid fails here, before any definition or device is built.
        val productId = DeviceProductId.fromPid(devicePid) ?: return Result.Error(
            UnsupportedDeviceException()
        )

        // Loki MS and UC products are rejected while the toggle reports them disabled, even though
        // their pid is known.
        if (productId == DeviceProductId.LOKI_MS || productId == DeviceProductId.LOKI_UC) {
            if (FeatureToggles.LokiAsPythonVideoDeviec.isLokiDisabledToSimulatePython) {
                return Result.Error(UnsupportedDeviceException())
            }
        }

        val deviceDefinition = DeviceDefinitionFactory.create(context, productId)
        // The device is built first because the support check reads its definition.
        val device = BritetixAbstractDevice(
            definition = deviceDefinition,
            britetixDevice = britetixDevice,
            productId = productId
        )

        // Unsupported definitions return Error, so callers only ever receive supported devices.
        if (device.definition.isSupported().not())
            return Result.Error(UnsupportedDeviceException())
        else
            return Result.Success(device)
    }
}
