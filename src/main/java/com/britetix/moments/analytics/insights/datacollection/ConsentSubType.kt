/*
 * Separates a first consent decision from a later change and supplies the subtype text.
 */
package com.britetix.moments.analytics.insights.datacollection

enum class ConsentSubType(val subtype: String) {
    FIRST_TIME("first time"),
    UPDATE("update")
}
