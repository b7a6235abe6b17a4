/*
 * Bundles a fixed set of text values into one immutable object, so they travel together as a
 * single argument rather than as eighteen separate strings.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

/**
 * Every field is a required, non-null String with no default, so callers must supply all eighteen;
 * since they share one type, swapped positional arguments still compile, and named arguments guard
 * against that.
 */
data class SingleVoiceAssistantResources(
    val commonVoiceAssistant: String,
    val vaCommonDescriptionTxt: String,
    val vaDisableVaEnableSpotifyHdr: String,
    val vaEnableVaDisableSpotifyHdr: String,
    val vaInstallSpotifyHdr: String,
    val vaInstallSpotifyTxt: String,
    val vaGoToGooglePlay: String,
    val commonCancelBtn: String,
    val commonRLEarbudLowercase: String,
    val commonLEarbudLowercase: String,
    val commonREarbudLowercase: String,
    val butConfigSinglePress: String,
    val butConfigDoublePress: String,
    val butConfigTriplePress: String,
    val vaUseVaNoBtnCtrlTxt: String,
    val goToMc: String,
    val vaUseVaHdr: String,
    val commonOkBtn: String
)
