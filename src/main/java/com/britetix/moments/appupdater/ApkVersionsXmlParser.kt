/*
 * Pulls the version code for one app id out of a versions XML string by regex matching rather than
 * real XML parsing: getApkData finds each app block for the id, and getVersionCode reads the first
 * version tag inside that block.
 */
package com.britetix.moments.appupdater

import java.util.regex.Pattern

class ApkVersionsXmlParser {

    data class Apk(
        val versionCode: Long,
    )

    /**
     * Version text that is not numeric makes toLong throw NumberFormatException, which escapes
     * from getApkData.
     */
    private fun getVersionCode(appXml: String?): Long? {
        val matcher = Pattern.compile("<version>(.+?)</version>").matcher(appXml ?: "")
        while (matcher.find()) {
            matcher.group(1)?.let { versionMatch ->
                return versionMatch.toLong()
            }
        }
        return null
    }

    fun getApkData(xml: String, appId: String): Apk? {
        val matcher = Pattern.compile("<app id=\"$appId\">[\\s\\S]*?</app>").matcher(xml)
        // The first <app> block for this id that carries a version wins
        while (matcher.find()) {
            getVersionCode(matcher.group(0))?.let {
                return Apk(it)
            }
        }
        return null
    }
}
