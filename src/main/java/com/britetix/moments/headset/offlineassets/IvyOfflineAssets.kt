/*
 * Asset set that OfflineAssets.from maps to the IVY product id, read by
 * OfflineAssetsRepositoryImpl when IVY is the last connected headset.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object IvyOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_ivy

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_ivy

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_ivy

    override fun buyLink() = R.string.device_store_link_ivy

    override fun faqLink() = R.string.device_faq_link_ivy

    override fun manualUrl() = getString(R.string.device_manual_link_ivy)

    /**
     * No quick start guide resource; callers receive an empty string.
     */
    override fun quickStartGuideUrl() = ""
}
