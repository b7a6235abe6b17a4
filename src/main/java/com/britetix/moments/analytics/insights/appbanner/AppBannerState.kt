package com.britetix.moments.analytics.insights.appbanner

/**
 * Banner states; value is the text reported as the "state" parameter.
 */
enum class AppBannerState(val value: String) {
    START("start"),
    GO_TO_STORE("Go to App store"),
    ABANDONED("abandoned")
}
