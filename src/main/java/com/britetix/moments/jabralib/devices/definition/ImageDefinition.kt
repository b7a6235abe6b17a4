/*
 * Pairs an image name with its cut edges and its description areas.
 */
package com.britetix.moments.jabralib.devices.definition

data class ImageDefinition(
    val image: String,
    val cutEdges: CutEdgesDefinition,
    val descriptionAreas: List<DescriptionAreaDefinition>,
)
