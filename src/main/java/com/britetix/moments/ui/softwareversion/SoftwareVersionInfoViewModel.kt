/*
 * Supplies the layout and version text for the software version screen and forwards the close
 * click to its listener.
 */
package com.britetix.moments.ui.softwareversion

import com.britetix.moments.R
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.getString
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class SoftwareVersionInfoViewModel(private val listener: Listener) : BaseViewModel() {

    override val bindingLayoutRes: Int = R.layout.view_software_version

    /**
     * Fills the app_details_footer format with two fixed literals and appends a debug suffix only
     * when AppInfo reports a dev build.
     */
    val appVersion: String =
        getString(
            R.string.app_details_footer,
            "5.22.0.0.11632.985318146",
            "522011632",
        ) + if (AppInfo.isDevBuild()) " - production.debug" else ""

    interface Listener {
        fun closeScreen()
    }

    fun onClosedClicked() {
        listener.closeScreen()
    }
}
