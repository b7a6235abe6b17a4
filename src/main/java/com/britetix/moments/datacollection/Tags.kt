/*
 * Groups the string resource IDs used by the data collection consent screen under short names, so
 * callers refer to Tags members instead of the raw R.string entries.
 */
package com.britetix.moments.datacollection

import com.britetix.moments.R

object Tags {
    val collectPersonalData = R.string.datacollection_explanation_txt
    /**
     * Points at the explanation parameter resource, not at a header or text entry.
     */
    val privacyAndCookiePolicy = R.string.datacollection_explanation_parameter
    val necessaryHeader = R.string.datacollection_necessary_hdr
    val necessaryText = R.string.datacollection_necessary_txt
    val statisticsHeader = R.string.datacollection_statistics_hdr
    val statisticsText = R.string.datacollection_statistics_txt
    val readMore = R.string.datacollection_read_more_link
    val allowNecessaryOnly = R.string.datacollection_allow_necessary_only_btn
    val title = R.string.datacollection_hdr
    val allowAll = R.string.datacollection_allow_all_btn
}
