/*
 * Placement lambda that passes the placement scope, measurables and placeable map straight to
 * measurer.h. The map is fixed when the object is built, so its placeables must exist by then.
 */
package com.britetix.moments.ui.composev2.singlevoiceassistant

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import unnamed.je7

private class ConstraintLayoutMeasureBlock(
    private val measurer: je7,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.h(scope, measurables, placeableMap)
    }
}
