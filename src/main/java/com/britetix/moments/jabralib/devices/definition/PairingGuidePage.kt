package com.britetix.moments.jabralib.devices.definition

/**
 * Data class that contains information of a pairing guide page
 */
data class PairingGuidePage(
    val imageInfo: ImageDefinition,
    val headerText: TextSectionDefinition,
    val descriptionTop: TextSectionDefinition,
    val descriptionBottom: TextSectionDefinition,
    val showMFIPairingButton: Boolean
)
