/*
 * Reports whether the Spotify app is installed by asking the application's PackageManager for its
 * package info, and treats NameNotFoundException as not installed.
 */
package com.britetix.moments.spotify

import android.content.pm.PackageManager
import com.britetix.moments.app.MomentsApp

class SpotifyApkChecker {
    fun isSpotifyInstalled(): Boolean {
        val pm = MomentsApp.context.packageManager
        try {
            pm.getPackageInfo(SPOTIFY_PACKAGE_NAME, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    companion object {
        private const val SPOTIFY_PACKAGE_NAME = "com.spotify.music"
    }
}
