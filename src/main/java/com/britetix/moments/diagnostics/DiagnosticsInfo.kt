/*
 * Builds the diagnostics trees for the app build, the Britetix SDK and service, the Android
 * platform and phone, locale and resource density, SIM and network operator, and Flurry analytics.
 * Each function returns one top-level entry with a fixed title and subtitle, whose children are
 * label/value rows split into groups by spacer entries. Every value is read while the function
 * runs and stored as a constant string, so each result is a snapshot. Calling a function again is
 * what yields fresh values.
 */
package com.britetix.moments.diagnostics

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.britetix.moments.analytics.FlurryAnalytics
import com.britetix.moments.app.meta.AppInfo
import com.britetix.moments.ui.util.ViewUtils
import com.britetix.sdk.api.BritetixHelper

object DiagnosticsInfo {

    /**
     * The subtitle carries the combined version stamp. The children cover version fields, build
     * type and flavor, environment flags, then CI job details, with spacers between the groups.
     * The named arguments select the constructor taking a subtitle and a fixed sequence.
     */
    fun appVersion(context: Context): DiagnosticsEntry =
        BasicDiagnosticsEntry(
            "App Version",
            subTitle = AppInfo.versionStamp(context),
            subEntries = sequenceOf(
                BasicDiagnosticsEntry("Version Name", AppInfo.versionName(context)),
                BasicDiagnosticsEntry("Version Code", "${AppInfo.versionCode(context)}"),
                BasicDiagnosticsEntry("Build TimeStamp", AppInfo.buildTimestamp()),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("Build Type", AppInfo.buildType().toString()),
                BasicDiagnosticsEntry("Build Flavor", AppInfo.buildFlavor().toString()),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("Is Dev Build", "${AppInfo.isDevBuild()}"),
                BasicDiagnosticsEntry("Is Staging Environment", "${AppInfo.isStagingEnviroment()}"),
                BasicDiagnosticsEntry("Is SideLoaded", "${AppInfo.isSideLoaded(context)}"),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("CI Job", AppInfo.ciJobName()),
                BasicDiagnosticsEntry("CI Build", "${AppInfo.ciBuildNumber()}"),
                BasicDiagnosticsEntry("CI VCS Branch", AppInfo.ciVcsBranch()),
                BasicDiagnosticsEntry("CI VCS Commit", AppInfo.ciVcsCommit())
            )
        )

    /**
     * Pairs the version of the linked SDK with the version of the separately installed service
     * package. The service row shows whatever text PackageVersionInfo's toString produces for that
     * package.
     */
    fun sdkVersion(context: Context): DiagnosticsEntry =
        BasicDiagnosticsEntry(
            "SDK Version",
            "Britetix SDK & BritetixService",
            sequenceOf(
                BasicDiagnosticsEntry("Britetix SDK", BritetixHelper.getVersion()),
                BasicDiagnosticsEntry("Britetix Service", PackageVersionInfo.forPackage(PKG_BRITETIX_SERVICE, context).toString())
            )
        )

    /**
     * Package name passed to PackageVersionInfo to look up the service version.
     */
    private const val PKG_BRITETIX_SERVICE = "com.cylarex.jabraservice"

    /**
     * One PhoneInfo instance supplies every row, so all values come from the same object.
     */
    fun platformVersion(context: Context): DiagnosticsEntry {
        val phoneInfo = PhoneInfo(context)
        return BasicDiagnosticsEntry(
            title = "Platform Version",
            "Android & Phone",
            sequenceOf(
                BasicDiagnosticsEntry("Android Version", phoneInfo.platformVersion()),
                BasicDiagnosticsEntry("Android Revision", phoneInfo.platformRevision()),
                BasicDiagnosticsEntry("Android API Level", phoneInfo.platformApiLevel()),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("Phone Model", phoneInfo.phoneModel()),
                BasicDiagnosticsEntry("Phone Manufacturer", phoneInfo.phoneManufacturer())
            )
        )
    }

    /**
     * Locale and language go through string templates, so a null value is shown as the text "null"
     * rather than leaving the subtitle empty. The DPI string is taken from the Activity before the
     * tree is built.
     */
    fun localeInfo(context: Activity): DiagnosticsEntry {
        val phoneInfo = PhoneInfo(context)
        val resDpi = ViewUtils.dpiString(context)
        return BasicDiagnosticsEntry(
            "Locale Info",
            "UI & Resource",
            sequenceOf(
                BasicDiagnosticsEntry("UI Locale", "${phoneInfo.locale()}"),
                BasicDiagnosticsEntry("UI Language", "${phoneInfo.language()}"),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("Resource DPI", resDpi)
            )
        )
    }

    /**
     * SIM card values are listed first, then the network operator's values after a spacer. SIM
     * readiness is a Boolean rendered as "true" or "false".
     */
    fun simInfo(context: Context): DiagnosticsEntry {
        val phoneInfo = PhoneInfo(context)
        return BasicDiagnosticsEntry(
            "SIM",
            "Phone SIM & Net",
            sequenceOf(
                BasicDiagnosticsEntry("SIM Ready", "${phoneInfo.isSimCardReady()}"),
                BasicDiagnosticsEntry("SIM MCC", phoneInfo.simMCC()),
                BasicDiagnosticsEntry("SIM MNC", phoneInfo.simMNC()),
                BasicDiagnosticsEntry("SIM Operator Name", phoneInfo.simOperator()),
                BasicDiagnosticsEntry("SIM ISO", phoneInfo.simISO()),
                DiagnosticsSpacerEntry(),
                BasicDiagnosticsEntry("NET MCC", phoneInfo.netMCC()),
                BasicDiagnosticsEntry("NET MNC", phoneInfo.netMNC()),
                BasicDiagnosticsEntry("NET Operator Name", phoneInfo.netOperator()),
                BasicDiagnosticsEntry("NET ISO", phoneInfo.netISO())
            )
        )
    }

    fun flurryVersion(context: Context): DiagnosticsEntry {
        // Without GET_META_DATA the returned ApplicationInfo has a null metaData bundle, so the
        // flag is needed for the next line.
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Bundle.getString returns null when the key is missing. In that case the API Key row has
        // no subtitle.
        val flurryApiKey = applicationInfo.metaData.getString("FlurryAPIKey")
        return BasicDiagnosticsEntry(
            "Analytics",
            "Flurry SDK",
            sequenceOf(
                BasicDiagnosticsEntry("API Key", flurryApiKey),
                BasicDiagnosticsEntry("Release Version", FlurryAnalytics.versionName),
                BasicDiagnosticsEntry("Agent Version", "${FlurryAnalytics.versionCode}")
            )
        )
    }
}
