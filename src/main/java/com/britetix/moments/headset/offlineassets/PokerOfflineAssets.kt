/*
 * Asset set OfflineAssets.from returns for the POKER product id, read by
 * OfflineAssetsRepositoryImpl after it looks up the last connected headset id.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object PokerOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_evolve_65e

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_evolve_65e

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_evolve_65e

    override fun buyLink() = R.string.device_store_link_poker

    override fun faqLink() = R.string.device_faq_link_poker

    /**
     * Unlike the two link ids above, this is already a String.
     */
    override fun manualUrl() = getString(R.string.device_manual_link_poker)

    override fun quickStartGuideUrl() = ""
}
