/*
 * Checks a product id against the supported-products list, obtained through a CachedValue. Each
 * load fetches from globalModule and saves the result to jClientRepo; if fetching throws, the last
 * saved list is used instead, and only when none exists does the error reach the caller as a
 * failed Result.
 */
package com.britetix.moments.jclient

import com.britetix.moments.jabralib.util.CachedValue
import com.britetix.moments.ui.util.loge
import unnamed.GlobalModule
import unnamed.SupportedProduct

class SupportedProductUseCase(private val globalModule: GlobalModule, private val jClientRepo: JClientRepo) {

    private val supportedProductCache = CachedValue { getSupportedProducts() }

    private suspend fun fetch(): List<SupportedProduct> {
        return globalModule.fetchSupportedProducts()
    }

    private suspend fun getSupportedProducts() = try {
        val products = fetch()
        jClientRepo.supportedProducts = products
        products
    } catch (e: Exception) {
        loge("Error while fetching supported variants ${e.message}")
        jClientRepo.supportedProducts ?: throw e
    }
    // return cached or local value when server unavailable
    // exception if nothing available

    suspend operator fun invoke(productId: Long): Result<Boolean> = try {
        // A list with ids 1 and 2 checked for productId 3 gives success(false), not a failure.
        Result.success(supportedProductCache.get().any { it.productId == productId })
    } catch (e: Exception) {
        Result.failure(e)
    }
}
