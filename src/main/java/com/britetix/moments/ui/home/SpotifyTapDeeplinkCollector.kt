/*
 * Reacts to each Spotify tap deeplink UI state by showing or dismissing the no-device dialog and
 * by opening the deeplink screen. The three flags are checked independently and in order, so one
 * emission can trigger several branches. The dialog is held in a shared Ref, which keeps it across
 * emissions.
 */
package com.britetix.moments.ui.home

import android.app.AlertDialog
import com.britetix.moments.ui.composev2.spotifydeeplink.SpotifyDeepLinkActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SpotifyTapDeeplinkCollector(
    private val dialogRef: Ref.ObjectRef<Any?>,
    private val activity: HomeActivity
) : FlowCollector<SpotifyTapDeeplinkHandlerUiState> {
    override suspend fun emit(value: SpotifyTapDeeplinkHandlerUiState) {
        if (value.showNoDeviceConnected) {
            val dialog = dialogRef.element
            // Shows a new dialog only when none is stored or the stored one is no longer showing,
            // so dialogs do not stack.
            if (dialog == null) {
                dialogRef.element = activity.showNoDeviceOnSpotifyTapDeeplinkDialog()
            } else {
                dialog as AlertDialog
                if (!dialog.isShowing) {
                    dialogRef.element = activity.showNoDeviceOnSpotifyTapDeeplinkDialog()
                }
            }
        }
        if (value.showSpotifyTapDeeplinkScreen) {
            activity.viewModel.spotifyTapDeeplinkHandlerViewModel.cleanDeeplink()
            (dialogRef.element as AlertDialog?)?.dismiss()
            activity.startActivity(SpotifyDeepLinkActivity.getIntent(activity))
        }
        if (value.isConnectedButNotSupports) {
            activity.viewModel.spotifyTapDeeplinkHandlerViewModel.cleanDeeplink()
            (dialogRef.element as AlertDialog?)?.dismiss()
        }
    }
}
