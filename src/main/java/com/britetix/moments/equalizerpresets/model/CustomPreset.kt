/*
 * User-defined preset; as a data class it is equal to another only when both name and gains match.
 */
package com.britetix.moments.equalizerpresets.model

import com.britetix.moments.ui.util.StringHolder

data class CustomPreset(
    override val presetName: StringHolder,
    override val gainPercentages: List<Int>
) : EqualizerPreset
