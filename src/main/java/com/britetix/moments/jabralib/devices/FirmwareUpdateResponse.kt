/*
 * Holds a firmware update check result (whether an update exists, the latest version and a release
 * notes link) with a readable string form.
 */
package com.britetix.moments.jabralib.devices

class FirmwareUpdateResponse(
    val isFirmwareUpdateAvailable: Boolean,
    val latestVersion: String,
    val releaseNotesUrl: String
) {
    override fun toString(): String {
        return "FirmwareUpdateResponse{" +
                "isFirmwareUpdateAvailable=" + isFirmwareUpdateAvailable +
                ", latestVersion='" + latestVersion + '\'' +
                ", releaseNotesUrl='" + releaseNotesUrl + '\'' +
                '}'
    }
}
