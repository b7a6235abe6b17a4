/*
 * Copies chosen bundled assets into the app's cache directory and records where each one lands, so
 * that code can get real file paths. init must run first to store the context. cacheAssets then
 * walks two asset folders recursively, creating cache folders and copying matching files, and map
 * links each asset path to its cache path for getAssetByName.
 */
package com.torlelia.android.opensmile

import android.annotation.SuppressLint
import android.content.Context
import java.io.File

@SuppressLint("StaticFieldLeak")
object AssetManager {
    private lateinit var context: Context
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

    private fun cacheAll(
        context: Context,
        path: String = ""
    ): Boolean {
        // A null listing returns false and stops the walk; a file lists as empty, so recursing
        // into it returns true at once.
        context.assets.list(path)?.forEach { assetName ->
            val assetPath = if (path.isEmpty()) assetName else "$path/$assetName"
            // The parent folder is created and mapped once per child; top-level entries skip this.
            if (path.isNotEmpty())
                cachePath(context, path)

            if (!cacheAll(context, assetPath)) return false

            // The match ignores case, so "A.WAV" is copied.
            val fileExtension = endings.any { assetName.endsWith(it, true) }

            if (fileExtension) {
                cacheAsset(context, assetPath)
            }
        } ?: return false

        return true
    }

    private fun cacheAsset(
        context: Context,
        assetPath: String,
        cacheDir: String = context.cacheDir.absolutePath
    ) {
        // For example, "config_enc/a.conf" becomes the cache directory plus "/config_enc/a.conf".
        val cachedPath = "$cacheDir/$assetPath"
        map[assetPath] = cachedPath

        File(cachedPath).apply {
            parentFile.mkdirs() // needed to write to directory
            context.assets.open(assetPath).use { input ->
                outputStream().use { output ->
                    input.copyTo(output)
                }
            }
        }
    }

    private fun cachePath(
        context: Context,
        assetPath: String,
        cacheDir: String = context.cacheDir.absolutePath
    ) {
        val cachedPath = "$cacheDir/$assetPath"
        map[assetPath] = cachedPath

        File(cachedPath).mkdirs()
    }

    fun cacheAssets() {
        cacheAll(context, "config_enc")
        cacheAll(context, "model_mSBC")
    }

    /**
     * Keys are full asset paths such as "model_mSBC/x.bin", not bare file names.
     */
    fun getAssetByName(filename: String): String =
        map[filename] ?: throw IllegalArgumentException("Asset with filename $filename not found!")

    fun init(context: Context) {
        // Only the application context is kept, so the singleton never holds an Activity.
        this.context = context.applicationContext
    }
}
