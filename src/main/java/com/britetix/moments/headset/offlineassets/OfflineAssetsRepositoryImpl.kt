/*
 * Answers link requests for the headset last saved in HeadsetPreferences: the four URL methods
 * read the stored product id, map it through OfflineAssets.from, and deliver a resolved URL to the
 * caller's callback. Manual and quick start lookups report an unmapped id through onError, while
 * FAQ and store lookups simply never call back. getOfflineAssetsForDevice skips preferences and
 * looks up a given product id directly.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.headset.HeadsetPreferences
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.callbacks.DoOnSuccessCallback

class OfflineAssetsRepositoryImpl : OfflineAssetsRepository {
    override fun getQuickStartGuideUrl(quickStartGuide: Callback<String>) {
        // A new HeadsetPreferences is built on each call, so this class holds no preference state.
        val headsetPreferences = HeadsetPreferences(context = MomentsApp.context)
        val offlineAssets = OfflineAssets.from(headsetPreferences.lastConnectedHeadsetProductId.toInt())
        if (offlineAssets != null) {
            quickStartGuide.onProvided(offlineAssets.quickStartGuideUrl())
        } else {
            quickStartGuide.onError("Assets not available")
        }
    }

    override fun getManualUrl(manual: Callback<String>) {
        val headsetPreferences = HeadsetPreferences(context = MomentsApp.context)
        val offlineAssets = OfflineAssets.from(headsetPreferences.lastConnectedHeadsetProductId.toInt())
        if (offlineAssets != null) {
            manual.onProvided(offlineAssets.manualUrl())
        } else {
            manual.onError("Assets not available")
        }
    }

    override fun getFaqUrl(url: DoOnSuccessCallback<String>) {
        // An unmapped id returns without invoking url, so the caller gets no callback at all.
        val device = offlineAssetsForLastConnectedDevice() ?: return
        val faqLink = MomentsApp.context.getString(device.faqLink())
        url.onSuccess(faqLink)
    }

    override fun getOnlineStoreUrl(url: DoOnSuccessCallback<String>) {
        val device = offlineAssetsForLastConnectedDevice() ?: return
        val buyLink = MomentsApp.context.getString(device.buyLink())
        url.onSuccess(buyLink)
    }

    /**
     * The !! throws NullPointerException when the product id has no entry in the map.
     */
    override fun getOfflineAssetsForDevice(productId: DeviceProductId): OfflineAssets = OfflineAssets.from(productId.pid)!!

    /**
     * Return offline assets of the last headset that was connected
     */
    private fun offlineAssetsForLastConnectedDevice(): OfflineAssets? {
        val headsetPreferences = HeadsetPreferences(context = MomentsApp.context)
        return OfflineAssets.from(headsetPreferences.lastConnectedHeadsetProductId.toInt())
    }
}
