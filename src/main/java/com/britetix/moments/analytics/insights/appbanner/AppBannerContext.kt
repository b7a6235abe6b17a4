/*
 * Context labels for app-banner events; value is the reported text.
 */
package com.britetix.moments.analytics.insights.appbanner

enum class AppBannerContext(val value: String) {
    SOFT_MIGRATION("J+ Soft Migration")
}
