/*
 * Collects a headset's images, help and store links and firmware-update instructions behind one
 * object keyed by product id. URL and instruction lookups go to resource-backed repositories
 * created once per instance with the same pid, while images come from shared common resources
 * whatever the pid.
 */
package com.britetix.moments.headset.assets

import com.britetix.moments.headset.assets.providers.CommonImageResources

class AssetRepository(
    pid: Int,
    sku: String? = null,
) {
    private val urlRepository: UrlRepository = ResourcesUrlRepository(pid = pid)
    private val fwuInstructionsRepository: ResourcesFwuInstructionsRepository = ResourcesFwuInstructionsRepository(pid = pid)

    fun getImageForType(imageType: ImageType) = CommonImageResources.getImageForType(imageType)

    suspend fun getManualUrl(): UrlWrapper? = urlRepository.getManualUrl()

    suspend fun getFaqUrl(): UrlWrapper = urlRepository.getFaqUrl()

    suspend fun getOnlineStoreUrl(): UrlWrapper = urlRepository.getOnlineStoreUrl()

    /**
     * Unlike the suspend URL getters above, these properties query the repository again on every
     * read.
     */
    val bistoFaqUrl: UrlWrapper?
        get() = urlRepository.getBistoFaqUrl()

    val microsoftFaqUrl: UrlWrapper?
        get() = urlRepository.getMicrosoftFaqUrl()

    val fwuInstructions: ResourcesFwuInstructionsRepository.HeadsetFwuInstructions
        get() = fwuInstructionsRepository.fwuInstructions
}
