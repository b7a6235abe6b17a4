/*
 * Describes what the registration screen shows: a loading state, a disconnected state, or a loaded
 * state with the device id, product id, headset name, warranty text flag and stored registration
 * form.
 */
package com.britetix.moments.ui.productregistration

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm

sealed class ProductRegistrationContentState {
    class Loaded(
        val deviceId: String,
        val productId: DeviceProductId,
        val headsetName: String,
        val show2YearWarrantyText: Boolean,
        val form: ProductRegistrationForm,
    ) : ProductRegistrationContentState()
    object Disconnected : ProductRegistrationContentState()
    object Loading : ProductRegistrationContentState()
}
