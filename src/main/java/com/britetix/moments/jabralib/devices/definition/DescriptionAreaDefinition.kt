/*
 * Rectangle bounds as min/max X and Y with attached text; min below max is not enforced.
 */
package com.britetix.moments.jabralib.devices.definition

data class DescriptionAreaDefinition(
    val minX: Double,
    val minY: Double,
    val maxX: Double,
    val maxY: Double,
    val text: StringDefinition
)
