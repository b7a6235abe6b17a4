/*
 * Flow entry points; each constant's mutable isSingleChapter flag is shared app-wide.
 */
package com.britetix.moments.ui.mysound

enum class UiEntryPoint(var isSingleChapter: Boolean = false) {
    ONBOARDING,
    HEADSET_PAGE,
    DISCOVER_PAGE,
    ONBOARDING_VALUE_PACK;
}
