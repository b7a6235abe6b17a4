/*
 * Contract for saving and loading a registration form, and for checking or clearing a device's
 * registered flag by device id.
 */
package com.britetix.moments.productregistration

import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm

interface ProductRegistrationRepo {
    fun setForm(
        deviceId: String,
        form: ProductRegistrationForm,
    )

    fun getForm(deviceId: String): ProductRegistrationForm

    fun getDeviceIsRegistered(deviceId: String): Boolean

    fun deleteDeviceIsRegistered(deviceId: String)
}
