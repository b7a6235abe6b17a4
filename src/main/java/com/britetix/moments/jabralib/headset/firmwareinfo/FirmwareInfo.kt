/*
 * Pairs the newest firmware version with a release-notes URL that may be null.
 */
package com.britetix.moments.jabralib.headset.firmwareinfo

data class FirmwareInfo(val latestFirmwareVersion: String, val releaseNotesUrl: String?)
