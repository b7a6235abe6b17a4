/*
 * The consent choice, with the text sent as the type parameter.
 */
package com.britetix.moments.analytics.insights.datacollection

enum class ConsentType(val value: String) {
    OPT_IN("opt-in"),
    OPT_OUT("opt-out")
}
