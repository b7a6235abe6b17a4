package com.britetix.moments.headset.offlineassets

import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.callbacks.DoOnSuccessCallback

/**
 * Primary purpose of this class is to provide proper offline links based on connected device
 */
interface OfflineAssetsRepository {

    /**
     * Provide FAQ url
     */
    fun getFaqUrl(url: DoOnSuccessCallback<String>)

    /**
     * Provide Online Store url
     */
    fun getOnlineStoreUrl(url: DoOnSuccessCallback<String>)

    /**
     * Provide Manual url
     */
    fun getManualUrl(manual: Callback<String>)

    /**
     * Provide Quick Start Guide url
     */
    fun getQuickStartGuideUrl(url: Callback<String>)

    /**
     * Offline assets of each device
     */
    fun getOfflineAssetsForDevice(productId: DeviceProductId): OfflineAssets
}
