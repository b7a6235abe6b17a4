/*
 * Collects the deeplink UI state until the flow ends or the caller is cancelled, using the dialog
 * holder the caller passes in.
 */
package com.britetix.moments.ui.home

import kotlin.jvm.internal.Ref

internal suspend fun collectSpotifyTapDeeplinkState(activity: HomeActivity, dialogRef: Ref.ObjectRef<Any?>) {
    activity.viewModel.spotifyTapDeeplinkHandlerViewModel.uiState.collect(
        SpotifyTapDeeplinkCollector(dialogRef, activity)
    )
}
