// Stand-in for the Flurry marketing SDK (com.flurry.android:marketing, not served): plain options holder.
package com.flurry.android.marketing

class FlurryMarketingOptions private constructor(val token: String?) {
    class Builder {
        private var token: String? = null
        fun setupMessagingWithManualIntegration(token: String) = apply { this.token = token }
        fun build() = FlurryMarketingOptions(token)
    }
}
