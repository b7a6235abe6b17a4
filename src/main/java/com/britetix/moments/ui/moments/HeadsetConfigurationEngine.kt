/*
 * Finds the bundled JSON headset configuration that matches a product id and firmware version,
 * parses it with Gson into a HeadsetConfiguration and hands it to a callback. The public entry
 * point delegates to the file reader. The reader asks findSupportedConfigFilePath for an asset
 * path, then reads, logs and deserializes that file. The path lookup walks the whole assets tree
 * through collectAssetFileNames and keeps names containing ".json" and "<productId>_". It then
 * checks the firmware range written into each file name.
 */
package com.britetix.moments.ui.moments

import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.log.Logg
import com.britetix.moments.ui.moments.models.HeadsetConfiguration
import com.britetix.moments.ui.moments.utils.SemanticVersion

object HeadsetConfigurationEngine {
    fun readConfigurationForConnectedHeadset(
        productId: String,
        fimwareVersion: String,
        onConfigRead: (HeadsetConfiguration?) -> Unit,
    ) {
        readConfigurationFromFile(productId, fimwareVersion, onConfigRead)
    }

    private fun readConfigurationFromFile(
        productId: String,
        firmwareVersion: String,
        onConfigRead: (HeadsetConfiguration?) -> Unit,
    ) {
        // When no asset path matches, the callback is called synchronously with null and the
        // method returns early.
        val configFilePath = findSupportedConfigFilePath(productId, firmwareVersion) ?: run {
            onConfigRead(null)
            return
        }
        val fileInputStream = MomentsApp.context.assets.open(configFilePath)
        val content = fileInputStream.bufferedReader().use { it.readText() }
        Logg.d(HeadsetConfigurationEngine, "$configFilePath\n$content")
        val config = GsonManager.getGson().fromJson(content, HeadsetConfiguration::class.java)
        onConfigRead(config)
    }

    /**
     * Walks the assets tree depth first, appending to the list it is given and returning that same
     * list. A path whose listing is empty counts as a file, so an empty folder is also collected.
     * Starting from "" yields paths without a leading slash, for example
     * "configs/1234_1.0.0_2.0.0.json".
     */
    private fun collectAssetFileNames(path: String, filePaths: MutableList<String>): MutableList<String> {
        val list = MomentsApp.context.assets.list(path)!!.filter { it.isNotEmpty() }
        if (list.isEmpty()) {
            filePaths.add(path)
        } else {
            list.onEach {
                collectAssetFileNames("${(if (path.isNotEmpty()) "$path/" else "")}$it", filePaths)
            }
        }
        return filePaths
    }

    @JvmStatic
    private fun findSupportedConfigFilePath(productId: String, firmwareVersionString: String): String? {
        val configPathBeginning = "${productId}_"
        val fileNames = mutableListOf<String>()
        val allFileNamesFullPath = collectAssetFileNames("", fileNames).filter {
            it.contains(".json") && it.contains(configPathBeginning)
        }
        Logg.d(HeadsetConfigurationEngine, allFileNamesFullPath.toString())
        // With exactly one candidate, that file is returned without checking the firmware range.
        allFileNamesFullPath.singleOrNull()?.let {
            return it
        }
        allFileNamesFullPath.forEach {
            // keep only filename (stripping folders)
            var fileName = it
            if (fileName.contains("/")) {
                val subStringIndex = fileName.lastIndexOf("/")
                fileName = fileName.substring(subStringIndex)
            }

            // The second and third underscore-separated pieces of the name are parsed as the
            // minimum and maximum versions.
            val split = fileName.split("_")
            val minVersion = SemanticVersion.parse(split[1])
            val maxVersion = SemanticVersion.parse(split[2])
            val firmwareVersion = SemanticVersion.parse(firmwareVersionString)

            Logg.d(HeadsetConfigurationEngine, "minVersion: $minVersion")
            Logg.d(HeadsetConfigurationEngine, "maxVersion: $maxVersion")
            Logg.d(HeadsetConfigurationEngine, "firmwareVersion: $firmwareVersion")

            // Both bounds are inclusive. The first candidate in walk order whose range contains
            // the firmware wins, and null is returned if none does.
            if (minVersion.isLessThanOrEqualTo(firmwareVersion) && maxVersion.isGreaterThanOrEqualTo(firmwareVersion)) {
                return it
            }
        }
        return null
    }
}
