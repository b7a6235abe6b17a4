/*
 * Converts a nullable map into a new LinkedHashMap, giving an empty map when the receiver is null.
 */
package com.britetix.moments.analytics

fun Map<String, Any>?.toLinkedHashMap(): LinkedHashMap<String, Any> {
    if (this != null) {
        return LinkedHashMap(this)
    }
    return LinkedHashMap()
}
