/*
 * Describes what the moments page shows: panel flags, a sound-mode presentation, widget order and
 * which widgets are visible.
 */
package com.britetix.moments.ui.home.momentspage.contents

import com.britetix.moments.moments.models.widgets.Widget

data class VisibleWidgets(
    val showInCallPanel: Boolean,
    val showEditButton: Boolean,
    val soundModeUI: SoundModeUI?,
    val widgetOrder: Set<Widget>,
    val visibleWidgets: Set<Widget>
) {
    fun isVisible(widget: Widget): Boolean = visibleWidgets.contains(widget)

    /**
     * soundModeUI is nullable, so a page may use none of these presentations.
     */
    sealed class SoundModeUI {
        object Widget : SoundModeUI()

        object ValueAncWidget : SoundModeUI()

        object AmbienceWidget : SoundModeUI()

        object ComplexWidget : SoundModeUI()

        object StatusPanel : SoundModeUI()
    }
}
