/*
 * Configures the language update row. Its label and enabled flag come from the view model's
 * languageUpdateState, and its highlight comes from the pending LANGUAGE_UPDATE notification. A
 * separate LanguageUpdateClick object handles taps.
 */
package com.britetix.moments.ui.moments.home.devicepage

import com.britetix.moments.R
import com.britetix.moments.ui.moments.home.CallToActionManager
import com.britetix.moments.ui.moments.home.PendingNotification

class LanguageUpdateItem(private val scope: DevicePageItemsScope) : Function1<DevicePageItemBuilder, Unit> {
    override fun invoke(p1: DevicePageItemBuilder) {
        p1.apply {
            setId(DevicePageViewModel.DevicePageItem.LANGUAGE_UPDATE.id)
            text {
                // IN_PROGRESS shows the progress label, and every other state, DISABLED included,
                // shows the voice guidance label.
                setText(
                    if (scope.viewModel.languageUpdateState == DevicePageComponent.FeatureState.IN_PROGRESS) {
                        scope.viewModel.resourceProvider.getString(R.string.language_update_progress)
                    } else {
                        scope.viewModel.resourceProvider.getString(R.string.language_for_voice_guidance)
                    }
                )
            }
            // DISABLED is the only state that turns the row off, so the row stays enabled while an
            // update is IN_PROGRESS.
            setEnabled(scope.viewModel.languageUpdateState != DevicePageComponent.FeatureState.DISABLED)
            // The highlight is bound to an observable, not a fixed value.
            setHighlighted(
                CallToActionManager.observableNotification(
                    PendingNotification.LANGUAGE_UPDATE
                )
            )
            // this@LanguageUpdateItem passes the item itself, not the builder receiver, as the
            // click handler's scope.
            onItemClicked(LanguageUpdateClick(scope = this@LanguageUpdateItem))
        }
    }
}
