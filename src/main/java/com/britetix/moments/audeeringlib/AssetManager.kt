/*
 * Copies bundled asset files into the app cache directory and records where each cached copy
 * lives. init must run first because the other functions use the lateinit context. cacheAssets
 * then walks two asset folders, and getAssetByName looks up recorded locations.
 */
package com.britetix.moments.audeeringlib

import android.annotation.SuppressLint
import android.content.Context
import java.io.File

@SuppressLint("StaticFieldLeak")
object AssetManager {

    private lateinit var context: Context

    /**
     * Keys are asset-relative paths for files and directories alike; values are their absolute
     * cache paths.
     */
    private val map = mutableMapOf<String, String>()

    private val endings = listOf(
        ".conf",
        ".bin",
        ".omvn",
        ".imvn",
        ".inc",
        ".mvn",
        ".bin",
        ".model",
        ".enc",
        ".norm",
        ".txt",
        ".wav"
    )

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun Context.cacheAsset(
        filename: String,
        dst: String = cacheDir.absolutePath
    ) {
        val path = "$dst/$filename"
        map[filename] = path
        File(path).apply {
            parentFile!!.mkdirs()
            assets.open(filename).use { input ->
                outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    private fun Context.cachePath(
        path: String,
        dst: String = cacheDir.absolutePath
    ) {
        val dir = "$dst/$path"
        map[path] = dir
        File(dir).mkdirs()
    }

    fun cacheAssets() {
        context.cacheAll("config_enc")
        context.cacheAll("model_mSBC")
    }

    // Recursively copies the asset tree below path into the cache; files with a known ending are copied.
    private fun Context.cacheAll(path: String = ""): Boolean {
        return assets.list(path)?.all { file ->
            val nextPath = if (path.isEmpty()) file else "$path/$file"
            if (path.isNotEmpty()) cachePath(path)
            // assets.list gives an empty array for a plain file, so all() returns true and the
            // file is copied if its ending matches; directories are recursed into instead.
            cacheAll(nextPath).also { cached ->
                if (cached && endings.any { file.endsWith(it, ignoreCase = true) }) cacheAsset(nextPath)
            }
        } ?: false
    }

    /**
     * Throws IllegalArgumentException for any name not yet cached, for example before cacheAssets
     * has run.
     */
    fun getAssetByName(filename: String): String {
        return map[filename]
            ?: throw IllegalArgumentException("Asset with filename $filename not found!")
    }
}
