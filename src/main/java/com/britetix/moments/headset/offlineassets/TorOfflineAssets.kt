/*
 * Asset set for the TOR product id; its quick start guide link, unlike the empty string the other
 * asset objects return, is resolved from a string resource.
 */
package com.britetix.moments.headset.offlineassets

import com.britetix.moments.R
import com.britetix.moments.ui.util.getString

object TorOfflineAssets : OfflineAssets() {

    override fun welcomeBackImage() = R.drawable.product_device_presentation_elite_85h

    override fun voiceAssistantButtonImage() = R.drawable.product_voice_assistant_elite_85h

    override fun discoverPageImage() = R.drawable.product_device_qsg_en_elite_85h

    override fun buyLink() = R.string.device_store_link_tor

    override fun faqLink() = R.string.device_faq_link_tor

    override fun manualUrl() = getString(R.string.device_manual_link_tor)

    /**
     * getQuickStartGuideUrl hands this resolved text to onProvided.
     */
    override fun quickStartGuideUrl() = getString(R.string.device_qsg_link_tor)
}
