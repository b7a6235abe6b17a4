// Stand-in for the Flurry marketing SDK (com.flurry.android:marketing, not served): plain module.
package com.flurry.android.marketing

class FlurryMarketingModule(val options: FlurryMarketingOptions)
