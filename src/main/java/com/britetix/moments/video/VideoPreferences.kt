/*
 * Stores text details about video devices in one SharedPreferences file and reads them back as
 * non-null strings. Each per-device value lives under a fixed prefix followed directly by the
 * device id. The public setters and deleters open an editor through the editAndApply or
 * editAndCommit helpers and hand it to a private companion helper. That helper puts or removes the
 * same key that the matching getter reads. Two values, the last connected device id and its
 * product id, are kept under single global keys instead.
 */
package com.britetix.moments.video

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.britetix.moments.ui.util.editAndApply
import com.britetix.moments.ui.util.editAndCommit
import com.britetix.moments.ui.util.getPreferences

/**
 * The companion get() hands out one cached instance typed as VideoRepo, although the constructor
 * stays public.
 */
class VideoPreferences : VideoRepo {

    /**
     * Kotlin's lazy is synchronized by default, so the file is opened once, on the first getter or
     * setter call rather than when the object is built.
     */
    val sharedPreferences: SharedPreferences by lazy {
        defaultPreferences()
    }

    /**
     * It has a single abstract method, so a lambda that takes the changed key can be passed
     * wherever this type is expected.
     */
    fun interface DataChangedListener {
        fun dataChanged(key: String)
    }

    /**
     * Reads the prefix plus the id: for id "A1" the key is "USER_DEFINED_VIDEO_NAME_KEYA1". The ""
     * default and orEmpty mean that an unset key and a stored empty string both come back as "".
     */
    override fun getUserDefinedNameById(deviceId: String): String =
        sharedPreferences.getString(
            USER_DEFINED_VIDEO_NAME_KEY + deviceId,
            "",
        ).orEmpty()

    /**
     * This name is kept apart from the user-defined name under its own prefix. Like every
     * per-device getter here, it cannot tell a device never stored from one whose value was set to
     * "".
     */
    override fun getNameById(deviceId: String): String =
        sharedPreferences.getString(
            LAST_CONNECTED_VIDEO_NAME_KEY + deviceId,
            "",
        ).orEmpty()

    override fun getFwVersionById(deviceId: String): String =
        sharedPreferences.getString(
            LAST_CONNECTED_VIDEO_FW_VERSION + deviceId,
            "",
        ).orEmpty()

    override fun getSkuById(deviceId: String): String =
        sharedPreferences.getString(
            LAST_CONNECTED_VIDEO_SKU + deviceId,
            "",
        ).orEmpty()

    override fun getSerialNumberById(deviceId: String): String =
        sharedPreferences.getString(
            LAST_CONNECTED_VIDEO_SERIAL_NUMBER + deviceId,
            "",
        ).orEmpty()

    /**
     * This key has no device id appended, so it holds one value at a time and reads "" until
     * setLastConnectedVideoId has run.
     */
    override fun getLastConnectedVideoId(): String =
        sharedPreferences.getString(LAST_CONNECTED_VIDEO_ID, "").orEmpty()

    override fun getLastConnectedVideoProductId(): String =
        sharedPreferences.getString(LAST_CONNECTED_VIDEO_PRODUCT_ID, "").orEmpty()

    /**
     * The per-device setters go through editAndApply, while the two last-connected setters below
     * go through editAndCommit. Each call stages exactly one key in its edit.
     */
    override fun setUserDefinedNameForId(deviceId: String, name: String) =
        sharedPreferences.editAndApply {
            // Inside the block, this is the SharedPreferences.Editor. It is passed on so the
            // companion helper builds the key from the same prefix the getter reads.
            putUserDefinedNameEdit(deviceId, name, this)
        }

    override fun setNameForId(deviceId: String, name: String) =
        sharedPreferences.editAndApply {
            putNameEdit(deviceId, name, this)
        }

    override fun setFwVersionForId(deviceId: String, fwVersion: String) =
        sharedPreferences.editAndApply {
            putFwVersionEdit(deviceId, fwVersion, this)
        }

    override fun setSkuForId(deviceId: String, sku: String) =
        sharedPreferences.editAndApply {
            putSkuEdit(deviceId, sku, this)
        }

    override fun setSerialNumberForId(deviceId: String, serialNumber: String) =
        sharedPreferences.editAndApply {
            putSerialNumberEdit(deviceId, serialNumber, this)
        }

    /**
     * ApplySharedPref is the Android lint check that flags commit() calls. It is silenced here and
     * on the product-id setter, since both go through editAndCommit.
     */
    @SuppressLint("ApplySharedPref")
    override fun setLastConnectedVideoId(value: String) =
        sharedPreferences.editAndCommit {
            putLastConnectedVideoIdEdit(value, this)
        }

    @SuppressLint("ApplySharedPref")
    override fun setLastConnectedVideoProductId(value: String) =
        sharedPreferences.editAndCommit {
            putLastConnectedVideoProductIdEdit(value, this)
        }

    /**
     * Removing the key, rather than storing "", makes the getter fall back to its "" default.
     * Every per-device deleter works the same way.
     */
    override fun deleteUserDefinedNameForId(deviceId: String) =
        sharedPreferences.editAndApply {
            clearUserDefinedNameEdit(deviceId, this)
        }

    override fun deleteNameForId(deviceId: String) =
        sharedPreferences.editAndApply {
            clearNameEdit(deviceId, this)
        }

    override fun deleteFwVersionById(deviceId: String) =
        sharedPreferences.editAndApply {
            clearFwVersionEdit(deviceId, this)
        }

    override fun deleteSkuForId(deviceId: String) =
        sharedPreferences.editAndApply {
            clearSkuEdit(deviceId, this)
        }

    override fun deleteSerialNumberForId(deviceId: String) =
        sharedPreferences.editAndApply {
            clearSerialNumberEdit(deviceId, this)
        }

    /**
     * The per-device constants are prefixes with the device id appended with no separator.
     * LAST_CONNECTED_VIDEO_ID and LAST_CONNECTED_VIDEO_PRODUCT_ID are used as complete keys.
     */
    companion object {
        private const val LAST_CONNECTED_VIDEO_NAME_KEY = "LAST_CONNECTED_VIDEO_NAME_KEY"
        private const val LAST_CONNECTED_VIDEO_FW_VERSION =
            "LAST_CONNECTED_VIDEO_FW_VERSION"
        private const val LAST_CONNECTED_VIDEO_SKU = "LAST_CONNECTED_VIDEO_SKU"
        private const val LAST_CONNECTED_VIDEO_SERIAL_NUMBER =
            "LAST_CONNECTED_VIDEO_SERIAL_NUMBER"
        private const val LAST_CONNECTED_VIDEO_ID = "LAST_CONNECTED_VIDEO_ID"
        private const val LAST_CONNECTED_VIDEO_PRODUCT_ID = "LAST_CONNECTED_VIDEO_PRODUCT_ID"
        private const val USER_DEFINED_VIDEO_NAME_KEY = "USER_DEFINED_VIDEO_NAME_KEY"

        /**
         * Appended to the package name, which gives the file name "com.britetix.moments_preferences".
         */
        private const val DEFAULT_PREFS_SUFIX = "_preferences"

        /**
         * get() builds this on the first call and returns the same object afterwards. The !!
         * cannot fail because the line before it assigns a non-null value.
         */
        private var instance: VideoPreferences? = null
        fun get(): VideoRepo {
            instance = instance ?: VideoPreferences()
            return instance!!
        }

        // The app's default shared preferences file
        private fun defaultPreferences(): SharedPreferences =
            getPreferences("com.britetix.moments" + DEFAULT_PREFS_SUFIX)

        /**
         * The put and clear helpers only stage a change on the editor they receive. Nothing is
         * written until the caller's edit helper finishes the edit.
         */
        private fun putUserDefinedNameEdit(
            deviceId: String,
            name: String,
            editor: SharedPreferences.Editor,
        ) {
            editor.putString(
                USER_DEFINED_VIDEO_NAME_KEY + deviceId,
                name,
            )
        }

        private fun clearUserDefinedNameEdit(
            deviceId: String,
            editor: SharedPreferences.Editor,
        ) {
            editor.remove(
                USER_DEFINED_VIDEO_NAME_KEY + deviceId,
            )
        }

        /**
         * Writes the last-connected name that getNameById reads, not the user-defined name handled
         * by putUserDefinedNameEdit.
         */
        private fun putNameEdit(deviceId: String, name: String, editor: SharedPreferences.Editor) {
            editor.putString(LAST_CONNECTED_VIDEO_NAME_KEY + deviceId, name)
        }

        private fun clearNameEdit(deviceId: String, editor: SharedPreferences.Editor) {
            editor.remove(LAST_CONNECTED_VIDEO_NAME_KEY + deviceId)
        }

        private fun putFwVersionEdit(
            deviceId: String,
            fwVersion: String,
            editor: SharedPreferences.Editor,
        ) {
            editor.putString(LAST_CONNECTED_VIDEO_FW_VERSION + deviceId, fwVersion)
        }

        private fun clearFwVersionEdit(deviceId: String, editor: SharedPreferences.Editor) {
            editor.remove(LAST_CONNECTED_VIDEO_FW_VERSION + deviceId)
        }

        private fun putSkuEdit(deviceId: String, sku: String, editor: SharedPreferences.Editor) {
            editor.putString(LAST_CONNECTED_VIDEO_SKU + deviceId, sku)
        }

        private fun clearSkuEdit(deviceId: String, editor: SharedPreferences.Editor) {
            editor.remove(LAST_CONNECTED_VIDEO_SKU + deviceId)
        }

        private fun putSerialNumberEdit(
            deviceId: String,
            serialNumber: String,
            editor: SharedPreferences.Editor,
        ) {
            editor.putString(
                LAST_CONNECTED_VIDEO_SERIAL_NUMBER + deviceId,
                serialNumber,
            )
        }

        private fun clearSerialNumberEdit(
            deviceId: String,
            editor: SharedPreferences.Editor,
        ) {
            editor.remove(LAST_CONNECTED_VIDEO_SERIAL_NUMBER + deviceId)
        }

        /**
         * The key is global, so each call overwrites the previous device id instead of keeping one
         * entry per device.
         */
        private fun putLastConnectedVideoIdEdit(value: String, editor: SharedPreferences.Editor) {
            editor.putString(LAST_CONNECTED_VIDEO_ID, value)
        }

        private fun putLastConnectedVideoProductIdEdit(value: String, editor: SharedPreferences.Editor) {
            editor.putString(LAST_CONNECTED_VIDEO_PRODUCT_ID, value)
        }
    }
}
