/*
 * Reads the device manufacturer and model from the platform build info.
 */
package com.britetix.moments.analytics

import android.os.Build

class PhoneDetails {

    fun getPhoneManufacturerAndModel(): Pair<String, String> {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // The check is case-sensitive and adds the manufacturer only when the model does not
        // already start with it. For example, Acme with X1 gives "Acme X1", while Acme with "Acme
        // X1" stays unchanged.
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model
        }
        return Pair(manufacturer, model)
    }
}
