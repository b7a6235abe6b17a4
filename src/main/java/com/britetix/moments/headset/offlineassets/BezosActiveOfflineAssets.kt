/*
 * Holds the drawables, store and FAQ string resource ids, and manual URL that OfflineAssets.from
 * returns for the BEZOS_ACTIVE product id.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object BezosActiveOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_elite_65_t_active

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_elite_active_65t

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_elite_active_65_t

    override fun buyLink() = R.string.device_store_link_bezos_active

    override fun faqLink() = R.string.device_faq_link_bezos_active

    /**
     * Resolved to a String here, unlike buyLink and faqLink, which the repository resolves itself.
     */
    override fun manualUrl() = getString(R.string.device_manual_link_bezos_active)

    override fun quickStartGuideUrl() = ""
}
