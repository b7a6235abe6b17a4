/*
 * Groups a device's optional store and FAQ links with a regulatory-info source flag.
 */
package com.britetix.moments.jabralib.devices.definition

data class DeviceLinkDefinition(
    val storeLink: LinkDefinition?,
    val faqMSLink: LinkDefinition?,
    val bistoFaqLink: LinkDefinition?,
    val useDocumentServiceForRegulatoryInfo: Boolean
) {

    data class LinkDefinition(val address: String, val isLocalized: Boolean)
}
