/*
 * Builds the text for one license screen from raw resources, chosen by the library's license
 * version. The text is read eagerly while the view model is constructed, and closing is delegated
 * to the listener.
 */
package com.britetix.moments.ui.licences

import android.content.Context
import android.text.Html

import com.britetix.moments.R
import com.britetix.moments.libraries.Library
import com.britetix.moments.libraries.LicenseVersion
import com.britetix.moments.ui.util.viewmodels.BaseViewModel

class LicenseViewModel(
    private val listener: Listener,
    library: Library,
    private var context: Context,
) : BaseViewModel() {
    override val bindingLayoutRes = R.layout.activity_license
    val libraryInfo = library.name
    val copyright = library.copyright
    val licenceText = populateLicenseText(library.licenceVersion)

    private fun apacheLicenseText(): String {
        // fromHtml in legacy mode parses the raw file as HTML, and toString keeps only the plain
        // text.
        return Html.fromHtml(readFile(R.raw.apache_version_2), Html.FROM_HTML_MODE_LEGACY).toString()
    }

    private fun populateLicenseText(licenceVersion: LicenseVersion): String {
        // Only the Apache cases go through HTML conversion; the Eigen and Amazon files are
        // returned as raw text. For YAMNET, the raw notice comes first, then a blank line, then
        // the converted Apache text.
        return when (licenceVersion) {
            LicenseVersion.APACHE_VERSION_2 -> {
                Html.fromHtml(readFile(R.raw.apache_version_2), Html.FROM_HTML_MODE_LEGACY).toString()
            }

            LicenseVersion.YAMNET_APACHE_VERSION_2 -> {
                readFile(R.raw.yamnet_apache_notice) + "\n\n" + apacheLicenseText()
            }

            LicenseVersion.EIGEN_MPL_2_0_NOTICE -> {
                readFile(R.raw.eigen_mpl_2_0_notice)
            }

            LicenseVersion.AMAZON_LICENSE -> {
                readFile(R.raw.login_with_amazon_license)
            }
        }
    }

    /**
     * use closes the reader, and with it the resource stream, even if reading throws.
     */
    private fun readFile(fileResourceId: Int) =
        context.resources
            .openRawResource(fileResourceId)
            .bufferedReader()
            .use { it.readText() }

    fun closeScreen() {
        listener.closeScreen()
    }

    interface Listener {
        fun closeScreen()
    }
}
