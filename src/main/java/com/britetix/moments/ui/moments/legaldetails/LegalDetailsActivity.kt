/*
 * Hosts the legal-details screen and passes itself as the view model's listener, so tapping a row
 * calls one of the three open methods here. Two of them open web pages, with URLs taken from
 * string resources, in custom tabs with slide and fade animations. The third launches the licences
 * activity.
 */
package com.britetix.moments.ui.moments.legaldetails

import android.content.Context
import android.content.Intent
import com.britetix.moments.R
import com.britetix.moments.ui.aboutapp.LicensesActivity
import com.britetix.moments.ui.moments.utils.BaseActivity
import com.britetix.moments.ui.moments.utils.openInCustomTabs

class LegalDetailsActivity : BaseActivity(), LegalDetailsViewModel.Listener {
    override val viewModel = LegalDetailsViewModel(this)

    /**
     * This screen reads no extras from the launching intent.
     */
    override fun extractIntentData(intent: Intent) {}

    override fun openPrivacyPolicyScreen() {
        openInCustomTabs(this, getString(R.string.privacy_policy_url), R.anim.in_from_right, R.anim.fade_out, R.anim.fade_in, R.anim.out_right)
    }

    override fun openLegalDisclaimerScreen() {
        openInCustomTabs(this, getString(R.string.legal_disclaimer_url), R.anim.in_from_right, R.anim.fade_out, R.anim.fade_in, R.anim.out_right)
    }

    override fun openLicencesScreen() {
        launchActivity(LicensesActivity.getIntent(this))
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, LegalDetailsActivity::class.java)
        }
    }
}
