/*
 * Shows the service uninstall dialog unless it is already marked as shown, picking the message by
 * whether other apps rely on the service. The dialog's uninstall action opens the system uninstall
 * screen for the service package, and the later action runs no code of its own. The shown mark is
 * stored in one of two places: a flag on the application object when other apps depend on the
 * service, and a stored preference otherwise. The mark is set right after the dialog is requested,
 * whichever button the user picks.
 */
package com.britetix.moments.ui.moments.home.uninstalljabraservicepopup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.moments.utils.editAndCommit
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.ResourceProvider
import com.britetix.moments.ui.util.DialogHelper

class UninstallBritetixServicePrompt {

    fun promptUserToUninstallBritetixService(
        context: Context,
        resourceProvider: ResourceProvider,
        isBritetixServiceRequiredForOtherApps: Boolean,
    ) {
        // Each case reads its own store, so prompting in one case does not suppress the prompt in
        // the other.
        if (alreadyPromptedAboutBritetixServiceUninstall(isBritetixServiceRequiredForOtherApps, resourceProvider)) {
            return
        }

        // The message that mentions enabling the button is used only when dependent apps are
        // installed.
        val messageRes = if (isBritetixServiceRequiredForOtherApps)
            R.string.mom_pop_uninstall_js_enables_button
        else
            R.string.mom_pop_uninstall_js

        DialogHelper.showMessageDialog(
            context,
            resourceProvider.getString(R.string.mom_pop_hrd_uninstall_js),
            getMessage(resourceProvider, messageRes),
            { openUninstallBritetixServiceScreen(context) },
            { },
            resourceProvider.getString(R.string.mom_btn_uninstall),
            resourceProvider.getString(R.string.mom_btn_later)
        )

        // The mark is set before the user answers, so choosing later still counts as having been
        // prompted.
        setPromptedAboutUninstallingBritetixService(isBritetixServiceRequiredForOtherApps, resourceProvider)
    }

    private fun openUninstallBritetixServiceScreen(context: Context) {
        val intent = Intent(Intent.ACTION_DELETE)
        // Must match the package name checked by BritetixServiceUninstallChecker; ACTION_DELETE opens
        // the system uninstall confirmation.
        intent.data = Uri.parse("package:com.cylarex.jabraservice")
        context.startActivity(intent)
    }

    private fun getMessage(resourceProvider: ResourceProvider, @StringRes messageRes: Int): String {
        val messageText = resourceProvider.getString(messageRes)
        val restartsText = resourceProvider.getString(R.string.mom_pop_uninstall_js_restarts)
        // The two texts are joined by two line separators, which leaves one blank line between the
        // message and the restarts note.
        return "$messageText${System.lineSeparator()}${System.lineSeparator()}$restartsText"
    }

    private fun alreadyPromptedAboutBritetixServiceUninstall(
        isBritetixServiceRequiredForOtherApps: Boolean,
        resourceProvider: ResourceProvider
    ) =
        if (isBritetixServiceRequiredForOtherApps) {
            MomentsApp.app.promptedUserAboutUninstallingBritetixService
        } else {
            // The default of false means a missing key is treated as never prompted.
            getPreferences().getBoolean(getPrefKey(resourceProvider), false)
        }

    private fun setPromptedAboutUninstallingBritetixService(
        isBritetixServiceRequiredForOtherApps: Boolean,
        resourceProvider: ResourceProvider
    ) {
        if (isBritetixServiceRequiredForOtherApps) {
            MomentsApp.app.promptedUserAboutUninstallingBritetixService = true
        } else {
            getPreferences().editAndCommit { putBoolean(getPrefKey(resourceProvider), true) }
        }
    }

    /**
     * The read and the write both go through this key, so they always refer to the same
     * preference.
     */
    private fun getPrefKey(resourceProvider: ResourceProvider) =
        resourceProvider.getString(R.string.prompted_about_uninstalling_js_key)

}
