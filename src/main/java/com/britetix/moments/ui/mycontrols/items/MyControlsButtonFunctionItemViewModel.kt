/*
 * Builds the display state for one button-and-gesture row from a MyControlsButtonModel. Strings
 * come from the ResourceProvider, and the current sound mode is passed in because an action's text
 * can depend on it. A click hands the model and the lock flag back to the caller. The companion
 * diffs mixed rows (highlights, button functions, reset) by comparing only the fields each row
 * type shows.
 */
package com.britetix.moments.ui.mycontrols.items

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import com.britetix.moments.jabralib.headset.features.AmbienceMode
import com.britetix.moments.jabralib.headset.voiceassistant.model.VoiceAssistantApplication
import com.britetix.moments.ui.mycontrols.icon
import com.britetix.moments.ui.mycontrols.lockIcon
import com.britetix.moments.ui.mycontrols.getText
import com.britetix.moments.ui.mycontrols.title
import com.britetix.moments.ui.mycontrols.model.MyControlsButton
import com.britetix.moments.ui.mycontrols.model.MyControlsButtonModel
import com.britetix.moments.ui.mycontrols.model.MyControlsGesture
import com.britetix.moments.ui.mycontrols.model.MyControlsLockType
import com.britetix.moments.ui.util.ResourceProvider

data class MyControlsButtonFunctionItemViewModel(
    val resourceProvider: ResourceProvider,
    val buttonConfiguration: MyControlsButtonModel,
    val currentSoundMode: List<AmbienceMode.Settings>?,
    val voiceAssistantApplication: VoiceAssistantApplication?,
    val onItemClicked: (converterUIData: MyControlsButtonModel, displayLockIcon: Boolean) -> Unit

) {
    /**
     * By default this is the selected action's text, resolved at construction. The secondary
     * constructor replaces it afterwards.
     */
    var description: String = resourceProvider.getString(
        buttonConfiguration.selectedAction.getText(currentSoundMode)
    )

    val icon: Int = buttonConfiguration.selectedAction.icon
    val title: String = resourceProvider.getString(buttonConfiguration.title)
    /**
     * True only for a single tap on the right button when the assistant is GOOGLE_BISTO. Every
     * other combination gives false.
     */
    var hasSubDescription: ObservableBoolean = ObservableBoolean(
        buttonConfiguration.gesture == MyControlsGesture.SINGLE_TAP &&
            buttonConfiguration.button == MyControlsButton.RIGHT &&
            voiceAssistantApplication == VoiceAssistantApplication.GOOGLE_BISTO
    )
    /**
     * A row is marked locked if its model has any lock type other than NONE. It is also marked
     * locked when there are no actions to choose from, even if the lock type is NONE.
     */
    var showLockIcon: Boolean =
        buttonConfiguration.lockType != MyControlsLockType.NONE || buttonConfiguration.possibleActions.isEmpty()

    var lockIcon: Int = buttonConfiguration.lockIcon

    constructor(
        resourceProvider: ResourceProvider,
        buttonConfiguration: MyControlsButtonModel,
        description: String?,
        currentSoundMode: List<AmbienceMode.Settings>?,
        voiceAssistantApplication: VoiceAssistantApplication?,
        onItemClicked: (converterUIData: MyControlsButtonModel, mayShowLockOnUI : Boolean) -> Unit
    ) : this(
        resourceProvider,
        buttonConfiguration,
        currentSoundMode,
        voiceAssistantApplication,
        onItemClicked
    ) {
        // The primary constructor has already filled in the action text by this point. A null
        // argument leaves an empty string, not that text.
        this.description = description ?: ""
    }


    fun onClicked() {
        // showLockIcon is forwarded so the handler can decide whether to open a picker or show the
        // lock.
        onItemClicked(buttonConfiguration, showLockIcon)
    }

    companion object : DiffUtil.ItemCallback<Any>() {
        /**
         * A same-type pair of rows compares only its displayed fields. For example, two function
         * rows with equal title, icon, description, hasSubDescription and lockIcon count as
         * unchanged even if their callbacks differ. hasSubDescription is compared as an
         * ObservableBoolean object, while the reset row compares hideButton by its value through
         * get().
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            if (oldItem is MyControlsHeadsetHighlightsItemViewModel && newItem is MyControlsHeadsetHighlightsItemViewModel)
                oldItem.header == newItem.header
            else if (oldItem is MyControlsButtonFunctionItemViewModel && newItem is MyControlsButtonFunctionItemViewModel)
                oldItem.title == newItem.title && oldItem.icon == newItem.icon && oldItem.description == newItem.description && oldItem.hasSubDescription == newItem.hasSubDescription && oldItem.lockIcon == newItem.lockIcon
            else if (oldItem is MyControlsResetButtonItemViewModel && newItem is MyControlsResetButtonItemViewModel) oldItem.text == newItem.text && oldItem.hideButton.get() == newItem.hideButton.get()
            else oldItem == newItem

        /**
         * Rows of the same class are treated as the same item, whatever their content, so content
         * changes are left to areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem::class.java.isAssignableFrom(newItem::class.java)
        }
    }
}
