/*
 * Supplies the drawable ids, store and FAQ string ids, and manual URL that OfflineAssets.from maps
 * to the BEZOS_PRO product id.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object BezosProOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_evolve_65_t_pro

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_evolve_65_t_pro

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_evolve_65_t_pro

    /**
     * String resource ids; OfflineAssetsRepositoryImpl turns them into text with
     * MomentsApp.context.getString.
     */
    override fun buyLink() = R.string.device_store_link_bezos_pro

    override fun faqLink() = R.string.device_faq_link_bezos_pro

    override fun manualUrl() = getString(R.string.device_manual_link_bezos_pro)

    override fun quickStartGuideUrl() = ""
}
