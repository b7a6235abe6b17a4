/*
 * Runs the settings overview screen for one moment. onStart subscribes to the component with three
 * callbacks, and onStop unsubscribes, so the component only calls in while the screen is started.
 * Each categories update sets the title from the moment name and rebuilds the diffed list: one row
 * per category and, if the moment was edited, a reset row at the end. Row clicks and dialogs go
 * out through Listener, and a close signal or a change of moment closes the screen.
 */
package com.britetix.moments.ui.moments.settings.settingsoverview

import androidx.databinding.ObservableField
import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.moments.home.discoverpage.SingleStringWrapper
import com.britetix.moments.ui.moments.home.discoverpage.StringWrapper
import com.britetix.moments.ui.moments.settings.settingsoverview.SettingsOverviewComponent.SettingCategory
import com.britetix.moments.ui.moments.test.models.Moment
import com.britetix.moments.ui.moments.utils.BaseViewModel
import com.britetix.moments.ui.moments.utils.getString
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class SettingsOverviewViewModel(
    private val component: SettingsOverviewComponent,
    private val listener: Listener
) : BaseViewModel() {
    // region PROPERTIES
    override val bindingLayoutRes = R.layout.view_settings_overview
    /**
     * Starts empty and is filled on the first categories update, with the moment name as the
     * format argument.
     */
    val title: ObservableField<StringWrapper> = ObservableField()
    // 3 is the binding variable id the item layouts are bound to
    val itemBinding = ItemBinding.of<Any> { itemBinding, _, item ->
        when (item) {
            is GenericItemViewModel -> {
                itemBinding.set(3, R.layout.item_setting_overview)
            }
            is ResetMomentItemViewModel -> {
                itemBinding.set(3, R.layout.item_reset_moment)
            }
        }
    }
    /**
     * Rows are matched only by type and, for category rows, by text. Icons and click handlers are
     * never compared, so a row with the same text counts as unchanged.
     */
    val items = DiffObservableList<Any>(object : DiffObservableList.Callback<Any> {
        override fun areItemsTheSame(item1: Any?, item2: Any?): Boolean {
            // Identity is the same test as content, so a row whose text changes is diffed as a
            // removal plus an insertion rather than as a change.
            return areContentsTheSame(item1, item2)
        }

        override fun areContentsTheSame(item1: Any?, item2: Any?): Boolean {
            // Any two reset rows match each other, since that row carries no comparable data.
            return (item1 is GenericItemViewModel && item2 is GenericItemViewModel && item1.text == item2.text) ||
                (item1 is ResetMomentItemViewModel && item2 is ResetMomentItemViewModel)
        }
    })

    // endregion

    // region OVERRIDE

    override fun onStart() {
        super.onStart()
        // The callbacks are, in order, close, moment selection changed, and categories available.
        // Every categories callback rebuilds the whole list.
        component.subscribeToChanges(
            { closeScreen() },
            { onMomentSelectionChanged(it) },
            { categories, momentName, momentHasBeenEdited ->
                onCategoriesAvailable(
                    categories,
                    momentName,
                    momentHasBeenEdited
                )
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart. Without it, callbacks could reach the listener
        // after the screen stops.
        component.unsubscribeFromChanges()
    }
    // endregion

    // region PUBLIC/PRIVATE
    private fun onMomentSelectionChanged(moment: Moment) {
        // The moment is not looked at: every selection change closes the screen.
        closeScreen()
    }

    fun closeScreen() {
        listener.closeScreen()
    }

    private fun onCategoriesAvailable(categories: List<SettingCategory>, momentName: String, momentHasBeenEdited: Boolean) {
        title.set(SingleStringWrapper(R.string.settings_screen_title, momentName))
        populateList(categories, momentHasBeenEdited, momentName)
    }

    private fun populateList(categories: List<SettingCategory>, momentHasBeenEdited: Boolean, momentName: String) {
        val list = createSettingItems(categories)
        // Appended after all category rows, so when the reset row is present it is always last.
        addResetMomentButton(momentHasBeenEdited, list, momentName)
        // Diffs the new list against the current items and dispatches only the changes the
        // callback above detects.
        items.update(list)
    }

    private fun createSettingItems(categories: List<SettingCategory>): MutableList<Any> = categories.map { category ->
        val icon = category.icon
        val title = category.title
        // This when is used as an expression with no else branch, so the compiler forces it to
        // cover every SettingCategory. A new category needs a branch here and a matching Listener
        // method.
        val function = when (category) {
            SettingCategory.SurroundingAudio -> listener::onSurroundingAudioClicked
            SettingCategory.MusicEqualizer -> listener::onMusicEqualizerClicked
            SettingCategory.AudioExperience -> listener::onAudioExperienceClicked
            SettingCategory.CallExperience -> listener::onCallExperienceClicked
            SettingCategory.HeadsetAssistance -> listener::onHeadsetAssistanceClicked
        }
        GenericItemViewModel(
            icon = icon,
            text = title,
            onButtonClick = function
        )
    }.toMutableList<Any>()

    private fun addResetMomentButton(
        momentHasBeenEdited: Boolean,
        listItems: MutableList<Any>,
        momentName: String
    ) {
        // When false, the list holds only the category rows.
        if (momentHasBeenEdited) {
            listItems.add(
                ResetMomentItemViewModel(
                    {
                        // Confirming calls component::resetSelectedMoment and cancelling does
                        // nothing. The strings are built with momentName on each tap, from the
                        // name captured when the list was built.
                        listener.showDialog(
                            getString(
                                R.string.reset_settings_dialog_title,
                                momentName
                            ),
                            getString(
                                R.string.reset_settings_dialog_message,
                                momentName
                            ),
                            component::resetSelectedMoment,
                            {},
                            getString(R.string.reset_settings_dialog_button_reset),
                            getString(R.string.reset_settings_dialog_button_cancel)
                        )
                    }
                )
            )
        }
    }
    // endregion

    interface Listener {
        fun closeScreen()
        fun onSurroundingAudioClicked()
        fun onMusicEqualizerClicked()
        fun onAudioExperienceClicked()
        fun onCallExperienceClicked()
        fun onHeadsetAssistanceClicked()
        fun showDialog(
            title: String,
            message: String,
            positiveAction: () -> Unit,
            negativeAction: () -> Unit,
            positiveText: String,
            negativeText: String
        )
    }
}
