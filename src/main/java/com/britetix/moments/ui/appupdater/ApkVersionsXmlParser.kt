/*
 * Extracts an app's version code and download URL from a versions XML string using regular
 * expressions instead of an XML parser. It finds each app block whose id matches, then reads the
 * first version and downloadUrl tags inside it.
 */
package com.britetix.moments.ui.appupdater

import java.util.regex.Pattern

class ApkVersionsXmlParser {

    data class Apk(val versionCode: Int, val downloadUrl: String)

    fun getApkData(xml: String, appId: String): Apk? {
        /**
         * The appId is inserted into the pattern unescaped, and the lazy match ends at the first
         * closing app tag, so each match spans one entry.
         */
        val appXmlPattern = Pattern.compile("""<app id="$appId">[\s\S]*?</app>""")
        val matcher = appXmlPattern.matcher(xml)
        while (matcher.find()) {
            val appXml = matcher.group(0)
            val versionCode = getVersionCode(appXml)
            val downloadUrl = getDownloadUrl(appXml)
            // The first block that has both values wins, and later blocks are not read.
            if (versionCode != null && downloadUrl != null)
                return Apk(versionCode, downloadUrl)
        }
        return null
    }

    private fun getDownloadUrl(appXml: String): String? {
        val downloadUrlPattern = Pattern.compile("""<downloadUrl>(.+?)</downloadUrl>""")
        val matcher = downloadUrlPattern.matcher(appXml)
        while (matcher.find()) {
            matcher.group(1)?.let { return it }
        }
        return null
    }

    private fun getVersionCode(appXml: String): Int? {
        val versionCodePattern = Pattern.compile("""<version>(.+?)</version>""")
        val matcher = versionCodePattern.matcher(appXml)
        while (matcher.find()) {
            // A non-numeric version makes parseInt throw NumberFormatException, which propagates
            // to getApkData's caller.
            matcher.group(1)?.let { return Integer.parseInt(it) }
        }
        return null
    }
}
