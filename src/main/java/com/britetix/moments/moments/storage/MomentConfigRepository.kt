/*
 * Loads the headset-provided moment configurations for a device and firmware and pairs them with
 * user-edited configurations kept as JSON files in the Moments internal directory.
 * retrieveMomentConfigs asks the configuration reader first. On success it reads and parses, with
 * Gson, every file whose name starts with the supported headset's id, and adjusts the focus
 * moment's ambience modes when the FF ANC personalization use case reports true.
 * storeEditedMomentConfig writes a config to a file named from product id and config id. Read and
 * write failures are printed and swallowed, giving null, an empty list or no write.
 */
package com.britetix.moments.moments.storage

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.headset.HeadsetConfigurationReader
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.moments.storage.config.EditedMomentConfig
import com.britetix.moments.moments.storage.config.ProvidedMomentConfig
import com.britetix.moments.ui.util.getFileNames
import com.britetix.moments.ui.util.log
import com.britetix.moments.usecases.GetFFANCPersonalizationCompleteUseCase
import com.britetix.moments.util.GsonManager

class MomentConfigRepository @javax.inject.Inject constructor(
    private val androidFileHelper: AndroidFileHelper,
    private val headsetConfigurationReader: HeadsetConfigurationReader,
    val headsetRepo: HeadsetRepo,
) {

    companion object {
        /**
         * Every edited moment file is read from and written to this one internal directory.
         */
        const val MOMENTS_FILE_DIR = "Moments"
        const val SUFFIX_SELECTED_MOMENT = "_selected_moment_id"
    }

    /**
     * For example, product "1234" and config id "m1" give "1234_m1.json", which the prefix check
     * in retrieveEditedMomentsForHeadset later matches.
     */
    private fun generateEditedMomentConfigFileName(productId: String, editedMomentConfigId: String) =
        "${productId}_$editedMomentConfigId.json"

    /**
     * Any failure, whether the file is missing, cannot be read or fails to parse, yields null, so
     * the mapNotNull caller drops just that file.
     */
    private fun retrieveEditedMoment(fileName: String): EditedMomentConfig? =
        try {
            val momentConfigFile =
                androidFileHelper.openInternalFileInput(
                    MOMENTS_FILE_DIR,
                    fileName,
                )
            // use closes the reader and its stream even when readText throws.
            val fileString = momentConfigFile.bufferedReader().use { it.readText() }
            parseEditedMomentJson(fileString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    private fun retrieveEditedMomentsForHeadset(productId: String): List<EditedMomentConfig> =
        try {
            // A null file-name list becomes an empty list, and names not starting with productId
            // are skipped.
            androidFileHelper.openInternalFileDirectory(MOMENTS_FILE_DIR).getFileNames()
                ?.filterNotNull()?.mapNotNull { fileName ->
                    if (fileName.startsWith(productId)) {
                        retrieveEditedMoment(fileName)
                    } else {
                        null
                    }
                } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    /**
     * Errors are only printed, so callers cannot tell whether the store succeeded.
     */
    private fun writeToFile(fileName: String, contents: String) {
        try {
            androidFileHelper.openInternalFileOutput(MOMENTS_FILE_DIR, fileName).apply {
                write(contents.toByteArray())
                close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws on malformed JSON; retrieveEditedMoment catches that.
     */
    fun parseEditedMomentJson(json: String): EditedMomentConfig {
        return GsonManager.gson.fromJson(json, EditedMomentConfig::class.java)
    }

    suspend fun retrieveMomentConfigs(device: Device, firmwareVersion: String): Result<Pair<List<ProvidedMomentConfig>, List<EditedMomentConfig>>> =
        headsetConfigurationReader.loadMomentConfiguration(
            device.productId.asString(),
            firmwareVersion,
        ).let { providedMomentConfigResult ->
            when (providedMomentConfigResult) {
                is Result.Success -> providedMomentConfigResult.value.let { providedMomentConfigs ->
                    retrieveEditedMomentsForHeadset(providedMomentConfigs.supportedHeadset.headsetId).let { editedMomentConfigs ->
                        if (FeatureToggles.Logging.logMomentConfigs()) {
                            log("editedMomentConfigs: $editedMomentConfigs")
                        }
                        // This is the provided list itself, so the mode changes below mutate its
                        // objects in place.
                        var momentConfigs = providedMomentConfigs.moments

                        if (FeatureToggles.Logging.logMomentConfigs()) {
                            log("providedMomentConfigs: $momentConfigs")
                        }

                        // The use case is built on every call, and its invoke result decides
                        // whether the focus adjustment runs.
                        val getFFANCPersonalizationCompleteUseCase = GetFFANCPersonalizationCompleteUseCase(
                            device,
                            headsetRepo,
                        )
                        val isClearAmbienceAvailable =
                            getFFANCPersonalizationCompleteUseCase()

                        // Example: focus modes [off enabled, anc disabled] become [off disabled,
                        // anc enabled]. Other moments, other mode types and null features or modes
                        // are left alone.
                        if (isClearAmbienceAvailable) {
                            momentConfigs.filter { it.id == "moment_focus" }.forEach { config ->
                                config.features.ambienceMode?.modes?.forEach {
                                    if (it.enabled == true && it.type == "off") {
                                        it.enabled = false
                                    }

                                    if (it.enabled == false && it.type == "anc") {
                                        it.enabled = true
                                    }
                                }
                            }
                        }

                        Result.Success(momentConfigs to editedMomentConfigs)
                    }
                }

                is Result.Error ->
                    Result.Error(
                        providedMomentConfigResult.exception,
                    )
            }
        }

    /**
     * A second store for the same product and config id overwrites the earlier file, since the
     * name depends only on those two.
     */
    fun storeEditedMomentConfig(productId: DeviceProductId, editedMomentConfig: EditedMomentConfig) =
        writeToFile(
            fileName = generateEditedMomentConfigFileName(productId.asString(), editedMomentConfig.id),
            contents = GsonManager.gson.toJson(editedMomentConfig),
        )
}
