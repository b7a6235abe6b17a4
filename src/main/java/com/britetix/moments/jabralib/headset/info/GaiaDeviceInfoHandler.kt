/*
 * Supplies headset info for a device reached through a GaiaDevice: serial numbers and firmware
 * come from the GaiaDevice, while the product id and name come from the constructor. Features the
 * device cannot report return UnsupportedException errors. Each suspend method runs its work on
 * the injected dispatcher. The rating and support URLs are built from package info, Build fields,
 * firmware and serial numbers, and missing firmware or serials become empty query parameters
 * rather than failing the call. getEsn and getMultiEsn are reused by the URL builders, so their
 * results flow into the query strings.
 */
package com.britetix.moments.jabralib.headset.info

import android.os.Build
import com.britetix.moments.gaialib.repositories.GaiaDevice
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.HeadsetData
import com.britetix.moments.jabralib.devices.Variant
import com.britetix.moments.jabralib.headset.DeviceEsn
import com.britetix.moments.jabralib.headset.UnsupportedException
import com.britetix.moments.jabralib.meta.AppInfo
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.asBritetixResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * InfoHandler implementation that relies on a GaiaDevice as source for the device info.
 * Only a minimum of info is available.
 */
class GaiaDeviceInfoHandler(
    override val productId: DeviceProductId,
    private val gaiaDevice: GaiaDevice,
    private val deviceName: String,
    private val dispatcher: CoroutineContext = Dispatchers.Default
) : InfoHandler {
    /**
     * A new random UUID is made per handler instance, so two handlers for the same device get
     * different connection ids.
     */
    override val connectionId: String = UUID.randomUUID().toString()
    /**
     * The primary ESN is used as the device id.
     */
    override suspend fun getDeviceId(): Result<String> = withContext(dispatcher) { getEsn() }
    /**
     * Reads the primary serial from the GaiaDevice and converts that result into this module's
     * Result type; getDeviceId returns the same value.
     */
    override suspend fun getEsn(): Result<String> = withContext(dispatcher) { gaiaDevice.getPrimarySerialNumber().asBritetixResult() }
    override suspend fun getSKU(): Result<String> = withContext(dispatcher) { Result.Error(UnsupportedException()) }
    /**
     * Only the package name, app version and OS release go into the query, and the package name
     * fills both appname and prodname.
     */
    override suspend fun getRateAppUrl(): Result<String> = withContext(dispatcher) {
        val packageInfo = AppInfo.getPackageInfo(gaiaDevice.context)
        val appId = packageInfo.packageName
        val url =
        "https://www.vendor.example/nps/jd/feedback?appname=$appId&appver=${packageInfo.versionName}&prodname=$appId&os=Android&osver=${android.os.Build.VERSION.RELEASE}"

        Result.Success(url)
    }
    /**
     * Always returns this fixed text instead of an identifier.
     */
    override val id: String
        get() = "Unsupported feature"
    /**
     * Mirrors productName, so the user-defined name is the name passed to the constructor.
     */
    override val userDefinedName: String
        get() = productName
    /**
     * A serial is added only if its read succeeds, and failed reads are dropped, so the map may
     * hold zero, one or two entries while the call still returns Success.
     */
    override suspend fun getMultiEsn(): com.britetix.moments.jabralib.util.Result<Map<DeviceEsn, String>> {
        return withContext(dispatcher) {
            val map = mutableMapOf<DeviceEsn, String>()
            gaiaDevice.getPrimarySerialNumber().onSuccess { esn ->
                map[DeviceEsn.PRIMARY] = esn
            }
            gaiaDevice.getSecondarySerialNumber().onSuccess { esn ->
                map[DeviceEsn.SECONDARY] = esn
            }
            Result.Success(map)
        }
    }
    override val msCertifed: Boolean
        get() = false
    override val productName: String
        get() = deviceName

    override suspend fun getVariant(): Result<Variant> = withContext(dispatcher) {
        Result.Error(UnsupportedException())
    }

    override suspend fun getPanicCodes(): Result<String> = withContext(dispatcher) {
        Result.Error(UnsupportedException())
    }

    /**
     * Looked up anew from productId on each access.
     */
    override val headsetData: HeadsetData
        get() = HeadsetData.fromProductId(productId)

    override suspend fun getCustomerSupportUrl(): Result<String> = withContext(dispatcher) {

        val packageInfo = AppInfo.getPackageInfo(gaiaDevice.context)
        val appName = packageInfo.packageName
        val appVersion = packageInfo.versionName
        val osVersion = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        // Lowercase hex without padding, e.g. pid 9396 gives "24b4".
        val pid: String = Integer.toHexString(productId.pid)
        val firmware: String = gaiaDevice.getFirmwareVersion().getOrNull()?:""
        // Wraps the name in encoded quotes and encodes only spaces, e.g. "My Buds" becomes
        // %22My%20Buds%22.
        val prodName = "%22${productName.replace(" ", "%20")}%22"
        var resn: String = ""
        var lesn: String = ""
        // resn takes the primary serial and lesn the secondary; a missing entry leaves an empty
        // string.
        getMultiEsn().onSuccess { map->
            resn = map[DeviceEsn.PRIMARY]?:""
            lesn = map[DeviceEsn.SECONDARY]?:""
        }

        // Reads the primary serial a second time for the sn parameter.
        val sn = getEsn().successOrNull()?:""
        val vendor = Build.MANUFACTURER
        val model = Build.MODEL

        val url =
            "https://www.vendor.example/support-page/app-consumer-support?" +
                    "appname=${appName}" +
                    "&appver=${appVersion}" +
                    "&pid=${pid}" +
                    "&firmware=${firmware}" +
                    "&prodname=${prodName}" +
                    "&sn=${sn}" +
                    "&resn=${resn}" +
                    "&lesn=${lesn}" +
                    "&spsp=Android" +
                    "&spsv=${osVersion}" +
                    "&channel=APP" +
                    "&vendor=${vendor}" +
                    "&spm=${model}" +
                    "&andlvl=${apiLevel}"

        Result.Success(url)
    }

    /**
     * Reports whether getCustomerSupportUrl returned Success; since that method ends with Success,
     * an exception there propagates instead of giving false.
     */
    override suspend fun isCustomerSupportUrlAvailable(): Result<Boolean> = withContext(dispatcher) {
        val result = getCustomerSupportUrl()
        Result.Success(result is Result.Success)
    }

    /**
     * Like getRateAppUrl, but adds vid, the hex pid, firmware, the quoted product name and the
     * primary ESN, with unavailable firmware or ESN left empty.
     */
    override suspend fun getRateProductUrl(): Result<String> = withContext(dispatcher) {
        val info = AppInfo.getPackageInfo(gaiaDevice.context)
        val url = "https://www.vendor.example/nps/jd/feedback?" +
            "appname=${info.packageName}&" +
            "appver=${info.versionName}&" +
            "vid=0b0e&" +
            "pid=${Integer.toHexString(productId.pid)}&" +
            "firmware=${gaiaDevice.getFirmwareVersion().getOrNull() ?: ""}&" +
            "prodname=%22${productName.replace(" ", "%20")}%22&" +
            "esn=${getEsn().successOrNull() ?: ""}&" +
            "os=AndroidS&" +
            "osver=${android.os.Build.VERSION.RELEASE}"
        Result.Success(url)
    }
}
