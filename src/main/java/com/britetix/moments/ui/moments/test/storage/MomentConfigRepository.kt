/*
 * Keeps the user's moment choices on the device: the selected moment id per product goes into
 * shared preferences, and edited moment configs go as JSON files into an internal Moments
 * directory. retrieveMomentConfigs joins the two sources, taking the provided configs from the
 * headset configuration and the edited ones from disk. Edited files are found by matching the
 * headset id inside each file name, while writes name the files by product id and config id.
 */
package com.britetix.moments.ui.moments.test.storage

import android.content.Context

import com.britetix.moments.alexalib.network.response.parsing.GsonManager
import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.ui.moments.HeadsetConfigurationEngine
import com.britetix.moments.ui.moments.test.storage.config.EditedMomentConfig
import com.britetix.moments.ui.moments.test.storage.config.ProvidedMomentConfig
import com.britetix.moments.ui.moments.utils.deleteInternalFile
import com.britetix.moments.ui.moments.utils.editAndApply
import com.britetix.moments.ui.moments.utils.getFileNames
import com.britetix.moments.ui.moments.utils.getPreferences
import com.britetix.moments.ui.moments.utils.log
import com.britetix.moments.ui.moments.utils.openInternalFileDirectory
import com.britetix.moments.ui.moments.utils.openInternalFileInput
import com.britetix.moments.ui.moments.utils.openInternalFileOutput

import java.io.FileOutputStream

/*
* Class responsible for all storage operations related to:
*  -MomentsConfig - API and user provided
*  -user selected MomentConfig
 */
class MomentConfigRepository(private val context: Context) {

    /**
     * Each product has its own key, so a new selection replaces the earlier one for that product
     * only; product "abc" uses the key "abc_selected_moment_id".
     */
    fun storeSelectedMomentId(productId: String, selectedMomentId: String) {
        writeToPreferences(
            generateSelectedMomentKey(productId), selectedMomentId
        )
    }

    /**
     * Reads the key that storeSelectedMomentId writes.
     */
    fun retrieveSelectedMomentId(productId: String): String? { // null, if none selected
        return getPreferences(PREFS_MOMENTS).getString(generateSelectedMomentKey(productId), null)
    }

    /**
     * The file name comes from the config's own id, so product "abc" with config id "m1" is
     * written to abc_m1.json; serialization uses GsonManager, the same source
     * parseEditedMomentJson reads with.
     */
    fun storeEditedMomentConfig(productId: String, editedMomentConfig: EditedMomentConfig) {
        val momentConfigJson = GsonManager.getGson().toJson(editedMomentConfig)
        writeToFile(
            generateEditedMomentConfigFileName(productId, editedMomentConfig.id),
            momentConfigJson
        )
    }

    /**
     * Targets the same name storeEditedMomentConfig builds, so the ids passed here must match the
     * product and config id used when storing.
     */
    fun deleteEditedMomentConfig(productId: String, selectedMomentId: String) {
        deleteFile(
            generateEditedMomentConfigFileName(productId, selectedMomentId)
        )
    }

    fun retrieveMomentConfigs(
        productId: String,
        firmwareVersion: String,
        onMomentConfigsReady: (List<ProvidedMomentConfig>, List<EditedMomentConfig>) -> Unit
    ) {

        // Both lists reach onMomentConfigsReady in one call, and only when the engine hands back a
        // non-null configuration; with null, the callback is never invoked.
        HeadsetConfigurationEngine.readConfigurationForConnectedHeadset(
            productId,
            firmwareVersion
        ) { headsetConfiguration ->
            headsetConfiguration?.let {
                // retrieve edited MomentConfigs
                val editedMomentConfigs =
                    retrieveEditedMomentsForHeadset(it.supportedHeadset.headsetId)

                // The toggle is checked separately before each log call, so both lists are logged
                // or neither is.
                if (FeatureToggles.Logging.logMomentConfigs()) {
                    log("editedMomentConfigs: $editedMomentConfigs")
                }
                // retrieve provided MomentConfigs
                val providedMomentConfigs = headsetConfiguration.moments

                if (FeatureToggles.Logging.logMomentConfigs()) {
                    log("providedMomentConfigs: $providedMomentConfigs")
                }
                onMomentConfigsReady(providedMomentConfigs, editedMomentConfigs)
            }
        }
    }

    /**
     * The match is a plain substring test, so headsetId "abc" also matches a file named
     * "xabc_m1.json". Unreadable files are dropped through mapNotNull, and a null directory or a
     * thrown exception gives an empty list.
     */
    private fun retrieveEditedMomentsForHeadset(
        headsetId: String
    ): List<EditedMomentConfig> {
        return try {
            val momentsDir = openInternalFileDirectory(context, MOMENTS_FILE_DIR)
            val momentsFilesList = momentsDir?.getFileNames()
            momentsFilesList?.mapNotNull { momentFilePath ->
                if (momentFilePath.contains(headsetId)) retrieveEditedMoment(momentFilePath) else null
            } ?: emptyList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }

    /**
     * Reads the whole file as text, then parses it. Any read or parse error is printed and turned
     * into null, so one bad file doesn't empty the whole list.
     */
    private fun retrieveEditedMoment(fileName: String): EditedMomentConfig? {
        return try {
            val json = openInternalFileInput(context, MOMENTS_FILE_DIR, fileName)
                .bufferedReader().use { bufferedReader -> bufferedReader.readText() }
            parseEditedMomentJson(json)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    fun parseEditedMomentJson(json: String): EditedMomentConfig {
        return GsonManager.getGson().fromJson(json, EditedMomentConfig::class.java)
    }

    private fun generateSelectedMomentKey(headsetId: String) =
        "${headsetId}${SUFFIX_SELECTED_MOMENT}"

    private fun generateEditedMomentConfigFileName(headsetId: String, fileId: String) =
        "${headsetId}_$fileId.json"

    private fun writeToPreferences(prefName: String, contents: String) {
        getPreferences(PREFS_MOMENTS).editAndApply {
            putString(prefName, contents)
        }
    }

    /**
     * Errors are printed and swallowed, so callers get no signal when a write fails.
     */
    private fun writeToFile(fileName: String, contents: String) {
        try {
            val fOut: FileOutputStream =
                openInternalFileOutput(context, MOMENTS_FILE_DIR, fileName)
            fOut.write(contents.toByteArray())
            fOut.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun deleteFile(fileName: String) {
        deleteInternalFile(context, MOMENTS_FILE_DIR, fileName)
    }

    /**
     * Changing any of these names leaves data already stored under the old names unread.
     */
    companion object {
        const val SUFFIX_SELECTED_MOMENT = "_selected_moment_id"
        const val PREFS_MOMENTS = "user_moments_preferences"
        const val MOMENTS_FILE_DIR = "Moments"
    }
}
