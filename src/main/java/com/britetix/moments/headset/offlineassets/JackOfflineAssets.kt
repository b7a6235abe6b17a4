/*
 * Asset set for the JACK product id: three drawable ids and two string ids are returned
 * unresolved, while the manual link is resolved to text.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object JackOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_jack

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_jack

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_jack

    override fun buyLink() = R.string.device_store_link_jack

    override fun faqLink() = R.string.device_faq_link_jack

    override fun manualUrl() = getString(R.string.device_manual_link_jack)

    /**
     * Returned as a success with an empty value.
     */
    override fun quickStartGuideUrl() = ""
}
