/*
 * Measure policy for the speed-dial number layout. Measuring and placing are both handed to the
 * measurer with the given constraint set and optimization level, and the layout takes the width
 * and height that the measuring call returns.
 */
package com.britetix.moments.ui.composev2.smartbutton.speeddial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import unnamed.je7
import unnamed.ow1

private class SpeedDialNumberMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: je7,
    private val constraintSet: ow1,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map is created for each pass and passed to both measurer calls, so the placement
        // block gets the same map the measuring call received.
        val map = LinkedHashMap<Any, Placeable>()

        /* Reading the states makes the measure pass observe them */
        contentTracker.value
        val size = measurer.i(constraints, layoutDirection, constraintSet, measurables, map, optimizationLevel)
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            measurer.h(this, measurables, map)
        }
    }
}
