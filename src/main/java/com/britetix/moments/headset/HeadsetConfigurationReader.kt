/*
 * Finds and decodes bundled JSON configuration for a headset from the app's assets. Each public
 * loader passes a ConfigType, which picks the asset folder (Moments or QuickStartGuide) and,
 * through its type parameter, the class Gson decodes into. findSupportedConfigFilePath lists that
 * folder, keeps names ending in json that contain the product id, and picks one by firmware range.
 * loadConfiguration then reads and decodes the chosen file, or returns Result.Error with
 * ConfigNotFoundException when no file matches.
 */
package com.britetix.moments.headset

import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.log
import com.britetix.moments.moments.models.MomentConfiguration
import com.britetix.moments.quickstartguide.QsgConfiguration
import com.britetix.moments.ui.util.SemanticVersion
import com.britetix.moments.util.GsonManager

class HeadsetConfigurationReader @javax.inject.Inject constructor() {
    fun loadMomentConfiguration(
        productId: String,
        firmwareVersion: String,
    ): Result<MomentConfiguration> = loadConfiguration(productId, firmwareVersion, ConfigType.Moments)

    fun loadQsgConfiguration(
        productId: String,
        firmwareVersion: String,
    ): Result<QsgConfiguration> = loadConfiguration(productId, firmwareVersion, ConfigType.QuickStartGuide)

    /**
     * assets.list returns names relative to path, or null; null becomes an empty array, so callers
     * see no candidates instead of null.
     */
    private fun collectAssets(path: String) = MomentsApp.context.assets.list(path) ?: arrayOf()

    /**
     * Re-prefixes each kept name with its folder, so "a.json" under "Moments" becomes
     * "Moments/a.json" and can be passed straight to assets.open.
     */
    private fun collectAssets(
        path: String,
        suffix: String,
    ) = collectAssets(path).filter { it.endsWith(suffix) }.map { "$path/$it" }

    private fun collectJsonAssets(path: String) = collectAssets(path, "json")

    /**
     * A substring test over the whole path, folder prefix included; an empty productId keeps every
     * json file.
     */
    private fun collectJsonAssetsForProductId(
        path: String,
        productId: String,
    ) = collectJsonAssets(path).filter { it.contains(productId) }

    private fun collectMomentsConfigFileNames(productId: String) = collectJsonAssetsForProductId("Moments", productId)

    private fun collectQuickStartGuideConfigFileNames(productId: String) = collectJsonAssetsForProductId("QuickStartGuide", productId)

    private fun findSupportedConfigFilePath(
        productId: String,
        firmwareVersionString: String,
        configType: ConfigType<*>,
    ): String? {
        // The when over a sealed type is exhaustive, so a new ConfigType subtype will not compile
        // here until a branch is added.
        val assetsToCheck =
            configType.let { configType ->
                when (configType) {
                    ConfigType.Moments -> collectMomentsConfigFileNames(productId = productId)
                    ConfigType.QuickStartGuide -> collectQuickStartGuideConfigFileNames(productId = productId)
                }
            }

        log(assetsToCheck.toString())

        // A single candidate is used as is; otherwise the file name's "_"-separated min and max
        // firmware versions must enclose the given firmware version.
        val supported =
            assetsToCheck.singleOrNull() ?: assetsToCheck.firstOrNull { candidatePath ->
                val minimumFirmwareVersion = candidatePath.split("/").last().split("_")[1].let(SemanticVersion::parse)
                // Uses index 1 and index 2 of the bare file name's "_" parts. For
                // "Moments/abc_1.0.0_2.0.0_x.json" the range is 1.0.0 to 2.0.0, and firmware 1.5.0
                // is accepted because both ends are inclusive.
                val maximumFirmwareVersion = candidatePath.split("/").last().split("_")[2].let(SemanticVersion::parse)
                // Parsed again for each candidate that is checked; firstOrNull stops at the first
                // enclosing range, so list order decides between overlapping files.
                val firmwareVersion = firmwareVersionString.let(SemanticVersion::parse)

                log("minVersion: $minimumFirmwareVersion")
                log("maxVersion: $maximumFirmwareVersion")
                log("firmwareVersion: $firmwareVersion")

                (minimumFirmwareVersion.isLessThanOrEqualTo(firmwareVersion) && maximumFirmwareVersion.isGreaterThanOrEqualTo(firmwareVersion))
            }

        return supported
    }

    /**
     * Must be inline with a reified T so that T::class.java can be handed to Gson; ConfigType<T>
     * ties the chosen folder to the decoded class at compile time.
     */
    private inline fun <reified T : Any> loadConfiguration(
        productId: String,
        firmwareVersion: String,
        configType: ConfigType<T>,
    ): Result<T> {
        val path =
            findSupportedConfigFilePath(
                productId = productId,
                firmwareVersionString = firmwareVersion,
                configType = configType,
            )

        if (path == null) {
            val error =
                ConfigNotFoundException(
                    productId = productId,
                    firmwareVersion = firmwareVersion,
                )

            return Result.Error(error)
        }

        // Only a missing match becomes Result.Error; failures from opening or reading the asset,
        // or from Gson parsing, are thrown to the caller.
        val jsonString =
            MomentsApp
                .context
                .assets
                .open(path)
                .bufferedReader()
                .use { it.readText() }

        log("$path\n$jsonString")

        val configObject =
            GsonManager.gson.fromJson(
                jsonString,
                T::class.java,
            )

        return Result.Success(configObject)
    }

    /**
     * Exposes the product id and firmware string for which no matching asset was found.
     */
    class ConfigNotFoundException(
        val productId: String,
        val firmwareVersion: String,
    ) : Exception()

    private sealed class ConfigType<T> {
        object Moments : ConfigType<MomentConfiguration>()

        object QuickStartGuide : ConfigType<QsgConfiguration>()

        // Add more as needed (and remember to update the 'when' in "findSupportedConfigFilePath")
    }
}
