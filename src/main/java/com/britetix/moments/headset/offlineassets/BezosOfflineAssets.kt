/*
 * Asset set that OfflineAssets.from returns for two product ids, BEZOS and DEVELOPER_BOARD, so
 * both share these images and links.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object BezosOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_elite_65_t

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_65_t

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_elite_65_t

    override fun buyLink() = R.string.device_store_link

    override fun faqLink() = R.string.device_faq_link

    override fun manualUrl() = getString(R.string.device_manual_link)

    /**
     * getQuickStartGuideUrl passes this empty string to onProvided rather than onError.
     */
    override fun quickStartGuideUrl() = ""
}
