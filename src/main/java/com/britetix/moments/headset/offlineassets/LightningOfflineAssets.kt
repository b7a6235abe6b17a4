/*
 * Supplies the assets OfflineAssets.from maps to the LIGHTNING product id; every override returns
 * a constant resource id, a resolved string or an empty string, holding no state.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object LightningOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation__elite_active_45e
    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_elite_active_45e
    override fun discoverPageImage() = R.drawable.product_device_qsg_en_elite_active_45e
    override fun buyLink() = R.string.device_store_link_lightning
    override fun faqLink() = R.string.device_faq_link_lightning
    /**
     * Resolved on every call through getString.
     */
    override fun manualUrl() = getString(R.string.device_manual_link_lightning)
    override fun quickStartGuideUrl() = ""
}
