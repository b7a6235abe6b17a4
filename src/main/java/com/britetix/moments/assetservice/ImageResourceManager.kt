/*
 * Resolves a product image for a device or a product id by building asset names and fetching them
 * through AssetFetcher, falling back step by step. Both request overloads store the image type's
 * identifier in imageId, build a ProductImageInfo and a ProductImageIdentifiers, then call
 * getImage. getImage tries the variant name, then the default name, then the placeholder name.
 * logAnalytics reads imageId and the start time to report how long the whole resolution took.
 */
package com.britetix.moments.assetservice

import com.britetix.moments.R
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.devices.definition.DeviceDefinitionProvider
import com.britetix.moments.ui.util.getDrawablePath
import unnamed.AssetFetcher

/**
 * deviceDefinitionProvider is used only by the product-id overload, to look up the device
 * definition.
 */
class ImageResourceManager @javax.inject.Inject constructor(val deviceDefinitionProvider: DeviceDefinitionProvider) : ImageManager {

    /**
     * Each request sets this before calling getImage, and logAnalytics reads it afterwards; while
     * it is null, nothing is reported.
     */
    private var imageId: String? = null

    // Tries the color variant image first, then the default color image, then the placeholder.
    private suspend fun getImage(identifiers: ProductImageIdentifiers): String? {
        // The start time is taken once, so the reported duration covers every fetch attempt,
        // including the fallbacks.
        val startTime = System.currentTimeMillis()

        val assetFetcher = AssetFetcher()
        val imageResult = assetFetcher.fetchImage(
            identifiers.image,
            MomentsApp.context,
            "com.britetix.moments"
        )
        return when {
            imageResult.isSuccess -> {
                logAnalytics(startTime)
                imageResult.getOrNull()
            }
            // When the variant name equals the default name, the second fetch of the same name is
            // skipped and the placeholder is tried directly.
            identifiers.image != identifiers.defaultImage -> {
                val defaultImageResult = assetFetcher.fetchImage(
                    identifiers.defaultImage,
                    MomentsApp.context,
                    "com.britetix.moments"
                )
                when {
                    defaultImageResult.isSuccess -> {
                        logAnalytics(startTime)
                        defaultImageResult.getOrNull()
                    }
                    else -> fallbackToPlaceholder(identifiers, assetFetcher, startTime)
                }
            }
            else -> fallbackToPlaceholder(identifiers, assetFetcher, startTime)
        }
    }

    /**
     * Last resort. In dev builds it returns a local error drawable path without fetching or
     * logging. In other builds it fetches the placeholder name and returns null if that fetch
     * fails.
     */
    private suspend fun fallbackToPlaceholder(
        identifiers: ProductImageIdentifiers,
        assetFetcher: AssetFetcher,
        startTime: Long
    ): String? {
        return if (AppInfo.isDevBuild()) {
            getDrawablePath(R.drawable.product_image_error_fetching)
        } else {
            val placeholderResult = assetFetcher.fetchImage(
                identifiers.placeholderImage,
                MomentsApp.context,
                "com.britetix.moments"
            )
            // Logged before the result is checked, so a failed placeholder fetch is still reported
            // with its duration.
            logAnalytics(startTime)
            if (placeholderResult.isSuccess) {
                placeholderResult.getOrNull()
            } else null
        }
    }

    private fun logAnalytics(startTime: Long) {
        // Elapsed milliseconds, divided by 1000.0 below to report seconds; for example, 1250 ms
        // becomes 1.25.
        val requestTime = System.currentTimeMillis() - startTime
        imageId?.let {
            Analytics.logAssertServiceRequest(
                it,
                requestTime / 1000.0
            )
        }
    }

    override suspend fun request(image: ProductImageType, device: Device): String? {
        imageId = image.identifier

        // A failed SKU read becomes an empty string, which goes to Variant.from; if no variant
        // results, ProductImageInfo falls back to the default colour.
        val skuResult = device.infoHandler.getSKU().successOrNull() ?: ""
        val productInfo = ProductImageInfo(
            device.definition.productId,
            device.definition.productType,
            skuResult
        )

        val identifiers = ProductImageIdentifiers(image, productInfo)
        return getImage(identifiers)
    }

    override suspend fun request(
        image: ProductImageType,
        productId: DeviceProductId,
        sku: String?
    ): String? {
        imageId = image.identifier

        // Unlike the device overload, sku is passed through unchanged and may be null.
        val definition = deviceDefinitionProvider.getDeviceDefinition(productId)
        val productInfo = ProductImageInfo(
            definition.productId,
            definition.productType,
            sku
        )

        val identifiers = ProductImageIdentifiers(image, productInfo)
        return getImage(identifiers)
    }
}
