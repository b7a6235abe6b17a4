/*
 * Wraps the list of supported annotation names as a value type.
 */
package com.britetix.moments.jabralib.devices.definition

data class MapAnnotationDefinition(
    val supportedAnnotations: List<String>,
)
