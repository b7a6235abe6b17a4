/*
 * Registers a product for the currently connected headset and reports the outcome through a
 * SuccessErrorCallback. The call first checks for a device on the caller's thread. It then
 * launches a coroutine on the injected dispatcher, which reads the form and hands its fields to
 * the device's infoHandler. The callback therefore runs on that dispatcher, which is Main by
 * default.
 */
package com.britetix.moments.jabralib.headset.productregistration

import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.callbacks.SuccessErrorCallback
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.jabralib.util.loge

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SdkProductRegistrationService(
    private val deviceProvider: DeviceProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ProductRegistrationService {

    override fun registerProduct(
        productRegistrationForm: ProductRegistrationForm,
        callback: SuccessErrorCallback,
    ) {
        // Without a connected device the call fails at once with onError and never starts a
        // coroutine.
        if (deviceProvider.getConnectedDevice() == null) {
            callback.onError("no device connected")
            return
        }

        log("Sending form: $productRegistrationForm")

        // The device is fetched again inside the coroutine, so registration goes to whichever
        // device is connected when the coroutine runs.
        CoroutineScope(dispatcher).launch {
            val registerProduct =
                deviceProvider.getConnectedDevice()?.infoHandler?.registerProduct(
                    firstName = productRegistrationForm.firstName!!,
                    surname = productRegistrationForm.lastName!!,
                    email = productRegistrationForm.email!!,
                    countryCode = productRegistrationForm.countryCode() ?: run {
                        // A form whose country code resolves to null ends the coroutine with
                        // onError("unknown country") before any request is made.
                        callback.onError("unknown country")
                        return@launch
                    },
                    language = Locale.getDefault(),
                    consent = productRegistrationForm.consent,
                    appKey = productRegistrationForm.appKey,
                    appVersion = productRegistrationForm.appVersion,
                )
            if (registerProduct is Result.Success) {
                callback.onSuccess()
            } else if (registerProduct is Result.Error) {
                this@SdkProductRegistrationService.loge("onError: ${registerProduct.exception.message}")
                // An exception without a message is reported as "Unknown error".
                callback.onError(registerProduct.exception.message ?: "Unknown error")
            }
        }
    }
}
