/*
 * Shows a dialog asking the user to uninstall a separate service app, and records that the user
 * was asked. Both public methods build the dialog through DialogHelper. Its message is a chosen
 * text plus a shared suffix, and its first callback opens the system uninstall screen. The
 * "already asked" flag lives in one of two stores, picked by
 * isBritetixServiceRequiredForOtherApps: a property on MomentsApp.app or a boolean preference. A
 * read sees a write only when both pass the same value of that argument.
 */
package com.britetix.moments.ui.home.uninstalljabraservicepopup

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.ui.util.DialogHelper
import com.britetix.moments.ui.util.ResourceProvider
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.getPreferences

class UninstallBritetixServicePrompt {

    /**
     * When the service is required for other apps, this returns the MomentsApp.app property.
     * Otherwise it returns the preference, which defaults to false, so the prompt shows until
     * something stores true.
     */
    private fun alreadyPromptedAboutBritetixServiceUninstall(isBritetixServiceRequiredForOtherApps: Boolean, resourceProvider: ResourceProvider): Boolean {
        return if (isBritetixServiceRequiredForOtherApps) {
            MomentsApp.app.promptedUserAboutUninstallingBritetixService
        } else {
            getPreferences().getBoolean(getPrefKey(resourceProvider), false)
        }
    }

    private fun getMessage(resourceProvider: ResourceProvider, message: Int): String {
        val prefix = resourceProvider.getString(message)
        val suffix = resourceProvider.getString(R.string.mom_pop_uninstall_js_restarts)

        // The two line separators leave one empty line between the chosen message and the shared
        // suffix.
        return prefix + System.lineSeparator() + System.lineSeparator() + suffix
    }

    private fun getPrefKey(resourceProvider: ResourceProvider): String {
        return resourceProvider.getString(R.string.prompted_about_uninstalling_js_key)
    }

    private fun openUninstallBritetixServiceScreen(context: Context) {
        val intent = Intent(Intent.ACTION_DELETE)
        // ACTION_DELETE with a package: URI asks the system to uninstall that package; the
        // activity is started from the given context.
        intent.data = Uri.parse("package:com.cylarex.jabraservice")
        context.startActivity(intent)
    }

    /**
     * Must write to the same store that alreadyPromptedAboutBritetixServiceUninstall reads, or the
     * prompt will keep coming back.
     */
    private fun setPromptedAboutUninstallingBritetixService(isBritetixServiceRequiredForOtherApps: Boolean, resourceProvider: ResourceProvider) {
        if (isBritetixServiceRequiredForOtherApps) {
            MomentsApp.app.promptedUserAboutUninstallingBritetixService = true
        } else {
            getPreferences().editAndApply {
                putBoolean(getPrefKey(resourceProvider), true)
            }
        }
    }

    /**
     * Returns early when the flag is already set. The flag is written only by the second callback
     * given to DialogHelper, not when the dialog appears.
     */
    fun promptUserToUninstallBritetixService(context: Context, resourceProvider: ResourceProvider, isBritetixServiceRequiredForOtherApps: Boolean) {
        if (alreadyPromptedAboutBritetixServiceUninstall(isBritetixServiceRequiredForOtherApps, resourceProvider)) {
            return
        }

        DialogHelper.showMessageDialog(
            context,
            resourceProvider.getString(R.string.mom_pop_hrd_uninstall_js),
            getMessage(resourceProvider, if (isBritetixServiceRequiredForOtherApps) R.string.mom_pop_uninstall_js_enables_button else R.string.mom_pop_uninstall_js),
            { openUninstallBritetixServiceScreen(context) },
            { setPromptedAboutUninstallingBritetixService(isBritetixServiceRequiredForOtherApps, resourceProvider) },
            resourceProvider.getString(R.string.mom_btn_uninstall),
            resourceProvider.getString(if (isBritetixServiceRequiredForOtherApps) R.string.mom_btn_later else R.string.cancel)
        )
    }

    /**
     * Unlike promptUserToUninstallBritetixService, this has no already-prompted check, so it shows
     * on every call, and its second callback runs onDismissed.
     */
    fun promptUserToUninstallBritetixServiceForMySound(onDismissed: () -> Unit, context: Context, resourceProvider: ResourceProvider, isBritetixServiceRequiredForOtherApps: Boolean) {
        DialogHelper.showMessageDialog(
            context,
            resourceProvider.getString(R.string.mom_pop_hrd_uninstall_js),
            getMessage(resourceProvider, R.string.mom_pop_uninstall_js),
            { openUninstallBritetixServiceScreen(context) },
            { onDismissed() },
            resourceProvider.getString(R.string.mom_btn_uninstall),
            resourceProvider.getString(R.string.cancel)
        )

        // The flag is stored right after the dialog is requested, whatever the user picks next.
        setPromptedAboutUninstallingBritetixService(isBritetixServiceRequiredForOtherApps, resourceProvider)
    }
}
