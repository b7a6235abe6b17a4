/*
 * Routes connection work to two data sources and holds no state of its own. Overloads that take a
 * BritetixDevice, plus logger setup, resource preloading, the parameterless connection-state flow
 * and getConnectedSdkDevice, go to the SDK source. Overloads that take a GaiaDevice, plus
 * getGaiaSdkDevice and disconnect, go to the Gaia source. Callers choose the path by the device
 * type they pass.
 */
package com.britetix.moments.jabralib.repo

import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.datasource.GaiaConnectionDataSource
import com.britetix.moments.jabralib.datasource.SdkConnectionDataSource
import com.britetix.moments.jabralib.usecases.SdkConnectionState
import com.britetix.sdk.api.BritetixDevice
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.InputStream

class SdkConnectionRepo internal constructor(
    private val sdkConnectionDataSource: SdkConnectionDataSource,
    private val gaiaConnectionDataSource: GaiaConnectionDataSource,
) {
    /**
     * Drops the connection manager value and keeps only success or failure. mapCatching would also
     * turn an exception thrown while mapping into a failure.
     */
    internal suspend fun fetchConnectionManager(): Result<Unit> =
        sdkConnectionDataSource.getSdkConnectionManager()
            .mapCatching { }

    fun setupLogger() {
        sdkConnectionDataSource.setupLogger()
    }

    fun preloadResources(assetsDir: File?, rawResources: InputStream) {
        sdkConnectionDataSource.preloadResources(assetsDir, rawResources)
    }

    fun getConnectionState(): Flow<SdkConnectionState> =
        sdkConnectionDataSource.getConnectionState()

    fun getConnectionState(device: GaiaDevice): Flow<SdkConnectionState> =
        gaiaConnectionDataSource.getConnectionState(device)

    internal suspend fun connectDevice(device: BritetixDevice) = sdkConnectionDataSource.connectDevice(device)

    internal suspend fun connectDevice(device: GaiaDevice) = gaiaConnectionDataSource.connectGaiaSdkDevice(device)

    suspend fun getProductId(device: BritetixDevice) = sdkConnectionDataSource.getProductId(device)

    suspend fun getProductId(device: GaiaDevice) = gaiaConnectionDataSource.getProductId(device)

    internal fun getConnectedSdkDevice() = sdkConnectionDataSource.getConnectedSdkDevice()

    /**
     * Unwraps the Result, so a failure becomes null and its exception is discarded.
     */
    internal suspend fun getGaiaSdkDevice() = gaiaConnectionDataSource.getGaiaSdkDevice().getOrNull()

    fun disconnect(device: GaiaDevice) = gaiaConnectionDataSource.disconnect(device)
}
