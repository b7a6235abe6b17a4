package com.britetix.moments.jabralib.headset.productregistration

import com.britetix.moments.jabralib.util.callbacks.SuccessErrorCallback

/**
 * Service that finds the bluetooth device we are connected to and sends
 * [productRegistrationForm] with end-user information that should be registered to
 * the device.
 */
interface ProductRegistrationService {
    /**
     * The outcome is reported through callback, which may fire after this call has already
     * returned.
     */
    fun registerProduct(
        productRegistrationForm: ProductRegistrationForm,
        callback: SuccessErrorCallback,
    )
}
