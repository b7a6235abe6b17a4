/*
 * Closed set of successful actions: three carry a product type, two are singletons, so matching on
 * them can be exhaustive.
 */
package com.britetix.moments.ratings

sealed class SuccessScenario {
    data class FirmwareUpdate(val productType: String) : SuccessScenario()
    data class RegisterDevice(val productType: String) : SuccessScenario()
    data class ChangeHeadsetLanguage(val productType: String) : SuccessScenario()
    object ChangeSoundMode : SuccessScenario()
    object ChangeEqPresets : SuccessScenario()
}
