/*
 * Decides whether a widget can be shown, and at which level, by matching its name against a fixed
 * table of required feature classes and checking them against the given features.
 * isWidgetSupported looks up the table entry, tries the complex list first, then the default list,
 * and returns an unsupported result when neither is met. A widget with an empty default list and
 * no complex list, such as soundscapePlayer, is always supported at DEFAULT level.
 */
package com.britetix.moments.ui.moments.widgets

import com.britetix.moments.ui.moments.test.models.features.ActiveNoiseCancellation
import com.britetix.moments.ui.moments.test.models.features.Feature
import com.britetix.moments.ui.moments.test.models.features.HearThrough
import com.britetix.moments.ui.moments.test.models.features.MusicEqualizer
import com.britetix.moments.ui.moments.test.models.features.StepCounter
import com.britetix.moments.ui.moments.test.models.widgets.Widget
import kotlin.reflect.KClass

object WidgetRequirementProvider {
    private val requirements = listOf(
        WidgetRequirement(
            "ambienceWidget",
            mutableListOf(HearThrough::class),
            mutableListOf(HearThrough::class, ActiveNoiseCancellation::class),
        ),
        WidgetRequirement("activeWidget", mutableListOf(StepCounter::class)),
        WidgetRequirement("advancedEqualizer", mutableListOf(MusicEqualizer::class)),
        WidgetRequirement("equalizerPresets", mutableListOf(MusicEqualizer::class)),
        WidgetRequirement("soundscapePlayer", emptyList())
    )

    fun isWidgetSupported(name: String, features: List<Feature>): Widget.Supported {
        val widgetRequirements = getWidgetRequirements(name)
        return when {
            // Complex is tried first, so a widget meeting both lists reports COMPLEX; for
            // ambienceWidget, a supported HearThrough with an unsupported ActiveNoiseCancellation
            // fails this branch and falls to DEFAULT.
            widgetRequirements.hasComplexRequirements() &&
                checkForSupportedFeatures(widgetRequirements.complexRequirements, features) == true ->
                Widget.Supported(true, Widget.WidgetLevel.COMPLEX)
            checkForSupportedFeatures(widgetRequirements.defaultRequirements, features) == true ->
                Widget.Supported(true, Widget.WidgetLevel.DEFAULT)
            else -> Widget.Supported(false)
        }
    }

    /**
     * Returns null only when req is null, and true for an empty req. Each required class must
     * match a feature whose runtime class is exactly that class, so subclasses do not count, and
     * the first match must have supported set to true.
     */
    private fun checkForSupportedFeatures(req: List<KClass<out Feature>>?, features: List<Feature>): Boolean? {
        return req?.all { requirement ->
            val correspondingFeature = features.firstOrNull { requirement == it::class }
            correspondingFeature?.supported == true
        }
    }

    private fun getWidgetRequirements(widgetName: String): WidgetRequirement {
        // Yields -1 for an unknown name, which getOrElse treats as out of range.
        val index = requirements.indexOfFirst { it.widgetId == widgetName }
        // The fallback has an empty but non-null complex list, so an unknown name passes the
        // complex check and is reported supported at COMPLEX.
        return requirements.getOrElse(index) { WidgetRequirement(widgetName, mutableListOf(), mutableListOf()) }
    }

    class WidgetRequirement(
        val widgetId: String,
        val defaultRequirements: List<KClass<out Feature>>,
        val complexRequirements: List<KClass<out Feature>>? = null
    ) {
        fun hasComplexRequirements(): Boolean {
            return complexRequirements != null
        }
    }
}
