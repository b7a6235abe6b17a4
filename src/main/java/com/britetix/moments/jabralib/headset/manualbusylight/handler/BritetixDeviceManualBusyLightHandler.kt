/*
 * Reads, sets and watches a headset's manual busy light, acting only when the feature-support
 * check says the feature exists. Reads and writes first ask FeatureSupportHandler, then go to the
 * proxy. Failures are logged and turned into a plain false or a Result.Error. Subscribers are kept
 * in a local list, and the proxy's single device listener fans each change out to all of them.
 */
package com.britetix.moments.jabralib.headset.manualbusylight.handler

import com.britetix.moments.jabralib.headset.featuresupport.FeatureSupportHandler
import com.britetix.moments.jabralib.headset.manualbusylight.proxy.ManualBusyLightProxy
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.loge
import com.britetix.sdk.api.mmi.IBritetixDeviceManualBusylight
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BritetixDeviceManualBusyLightHandler(
    private val proxy: ManualBusyLightProxy,
    private val featureSupportHandler: FeatureSupportHandler,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ManualBusyLightHandler {
    private var cachedState: Boolean? = null
    private var subscribedToManualBusyLight = false
    private val manualBusyLightListeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    /**
     * Always yields true or false and never null. Both an unsupported feature and a failed support
     * query fall through to false, and so does a proxy error.
     */
    override suspend fun isManualBusyLightOn(): Boolean? {
        val featureResult = featureSupportHandler.isManualBusyLightSupported()
        if (featureResult is Result.Success && featureResult.value) {
            val result = proxy.getManualBusyLight()
            when (result) {
                is Result.Success -> {
                    cachedState = result.value
                    return result.value
                }
                is Result.Error -> {
                    cachedState = false
                    loge(result.exception.message ?: "Unknown error")
                    return false
                }
            }
        }
        cachedState = false
        return false
    }

    override suspend fun setManualBusyLight(
        busyLightValue: IBritetixDeviceManualBusylight.BusylightValue
    ): Result<Unit> {
        return withContext(dispatcher) {
            // The check is != true, so a failed support query (null here) is refused like an
            // explicit false.
            if (featureSupportHandler.isManualBusyLightSupported().successOrNull() != true) {
                return@withContext Result.Error(Exception("ManualBusylight not supported"))
            }
            // The proxy result is returned unchanged; an error is only logged on the way out.
            proxy.setManualBusyLight(busyLightValue).also {
                if (it is Result.Error) {
                    this@BritetixDeviceManualBusyLightHandler.loge(it.exception.message ?: "Unknow error")
                }
            }
        }
    }

    /**
     * The proxy listener is registered again on every call. Adding the same subscriber twice
     * stores it twice.
     */
    override fun subscribeToManualBusyLight(subscriber: (Boolean) -> Unit) {
        proxy.subscribeManualBusyLight(this::onManualBusyLightChanged)
        subscribedToManualBusyLight = true
        manualBusyLightListeners.add(subscriber)
    }

    override fun unsubscribeFrommManualBusyLight(subscriber: (Boolean) -> Unit) {
        // remove drops one occurrence. The device listener is released only once no subscriber is
        // left.
        manualBusyLightListeners.remove(subscriber)
        if (manualBusyLightListeners.isEmpty()) {
            proxy.unsubscribeManualBusyLightEventListener()
        }
    }

    private fun onManualBusyLightChanged(busyLightActive: Boolean) {
        // CopyOnWriteArrayList iterates a snapshot, so a subscriber may unsubscribe from inside
        // its callback without breaking the loop.
        manualBusyLightListeners.forEach { it.invoke(busyLightActive) }
    }
}
