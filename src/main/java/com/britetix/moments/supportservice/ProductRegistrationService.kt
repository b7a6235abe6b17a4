/*
 * Registers the connected headset with the support service, sending its hex product id and
 * customer information built from a registration form, the device's info and the last connected
 * serial number. Both private helpers read the currently connected device from DeviceProvider, so
 * a headset must be connected when registerProduct runs. Failures are logged and returned as
 * Result.Error rather than thrown.
 */
package com.britetix.moments.supportservice

import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.jabralib.headset.productregistration.ProductRegistrationForm
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.supportservice.productregistration.BuildVersionProvider
import com.britetix.moments.ui.util.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CustomerInformation
import unnamed.Diagnostics
import unnamed.SupportService
import java.util.Locale

class ProductRegistrationService @javax.inject.Inject constructor(
    private val supportService: SupportService,
    private val deviceProvider: DeviceProvider,
    private val headsetRepo: HeadsetRepo,
    private val buildVersionProvider: BuildVersionProvider
) {
    /**
     * Formats the pid as lowercase hex without padding, e.g. 36 becomes "24"; with no connected
     * device or pid it calls Diagnostics.fail and then returns null.
     */
    private fun getPid(): String? {
        return (deviceProvider.connectedDevice?.infoHandler?.productId?.pid)?.let { Integer.toHexString(it) }
            ?: run {
                Diagnostics.fail("no connected device found")
                return null
            }
    }

    /**
     * Stops at the first missing required value (connected device, first name, last name, email,
     * country code, serial number), calling Diagnostics.fail with the reason and returning null
     * for the whole object.
     */
    private fun mapToCustomerInformation(
        registrationForm: ProductRegistrationForm
    ): CustomerInformation? {
        val infoHandler = deviceProvider.connectedDevice?.infoHandler ?: run {
            Diagnostics.fail("no connected device found")
            return null
        }
        return CustomerInformation(
            firstName = (registrationForm.firstName ?: run {
                Diagnostics.fail("missing first name")
                return null
            }),
            lastName = (registrationForm.lastName ?: run {
                Diagnostics.fail("missing last name")
                return null
            }),
            email = (registrationForm.email ?: run {
                Diagnostics.fail("missing email")
                return null
            }),
            country = (registrationForm.countryCode() ?: run {
                Diagnostics.fail("missing country code")
                return null
            }),
            locale = Locale.getDefault().toString(),
            appKey = registrationForm.appKey,
            appVersion = registrationForm.appVersion,
            marketingConsent = registrationForm.consent,
            osName = "Android",
            osVersion = buildVersionProvider.getReleaseVersion(),
            serialNumber = headsetRepo.lastConnectedDeviceSerialNumbers?.mainSerialNumber
                ?: run {
                    Diagnostics.fail("missing device serial number")
                    return null
                },
            productName = infoHandler.productName
        )
    }

    suspend fun registerProduct(
        registrationForm: ProductRegistrationForm
    ): Result<Unit> =
        withContext(Dispatchers.IO) {
            // Both helpers are evaluated inside the try, so their exceptions are caught too;
            // register receives their results even when they are null.
            return@withContext try {
                supportService.productRegistrationApi()
                    .register(
                        productId = getPid(),
                        customerInformation = mapToCustomerInformation(registrationForm)
                    )
                Result.Success(Unit)
            } catch (e: Exception) {
                loge("Failed to register product: ${e.message}")
                Result.Error(e)
            }
        }
}
