/*
 * Keeps the registration screen's state as LiveData. contentState tracks the device and its stored
 * form. registrationState starts at Idle and moves through InProgress to Success or Failed as
 * registerProduct runs.
 */
package com.britetix.moments.ui.productregistration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.productregistration.ProductRegistrationRepo
import com.britetix.moments.supportservice.ProductRegistrationService
import java.util.regex.Pattern

class ProductRegistrationDataProvider(
    deviceProvider: DeviceProvider,
    val emailPattern: Pattern,
    private val productRegistrationService: ProductRegistrationService,
    private val productRegistrationRepo: ProductRegistrationRepo,
    headsetRepo: HeadsetRepo,
) {
    val contentState: LiveData<ProductRegistrationContentState> =
        ProductRegistrationStateLiveData(deviceProvider, productRegistrationRepo, headsetRepo)
    val registrationState = MutableLiveData<RegisterProductState>()

    init {
        registrationState.value = RegisterProductState.Idle
    }

    /**
     * Returns true only when the loaded stored form is registered and equals the given form once
     * its registered flag is cleared. An edited form, or content that has not loaded, gives false.
     */
    fun hasFormBeenRegistered(registrationForm: ProductRegistrationForm): Boolean {
        val state = contentState.value as? ProductRegistrationContentState.Loaded
        return state?.form?.let {
            it.registered && registrationForm == it.copy(registered = false)
        } ?: false
    }

    /**
     * LiveData values are set directly here, so this must run on the main thread. If the content
     * has not loaded, it returns without touching registrationState.
     */
    suspend fun registerProduct(registrationForm: ProductRegistrationForm) {
        // Nothing can be registered until the device state has loaded
        val state = contentState.value as? ProductRegistrationContentState.Loaded ?: return
        registrationState.value = RegisterProductState.InProgress

        val result = productRegistrationService
            .registerProduct(registrationForm)
            .onSuccess {
                // Mutates the caller's form object and then saves it under the loaded device id.
                registrationForm.registered = true
                productRegistrationRepo.setForm(state.deviceId, registrationForm)
                registrationState.value = RegisterProductState.Success
            }
        when (result) {
            is Result.Success -> Unit
            is Result.Error -> registrationState.value = RegisterProductState.Failed()
        }
    }
}
