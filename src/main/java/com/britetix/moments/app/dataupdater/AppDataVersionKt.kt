/*
 * Moves the legacy last-connected headset name into per-id storage when both the name and the id
 * are present, then always blanks the legacy field; a null id just discards the name.
 */
@file:JvmName("AppDataVersionKt")

package com.britetix.moments.app.dataupdater

import com.britetix.moments.headset.HeadsetRepo

/** Sets LastConnectedHeadsetName to empty and possibly keeps Name in headset data repository */
fun clearLastConnectedHeadsetNameAndPossiblyMigrateItToNewSchema(
    headsetRepo: HeadsetRepo,
    lastConnectedHeadsetId: String?
) {
    with(headsetRepo) {
        val lastConnectedHeadsetName = lastConnectedHeadsetName
        if (!lastConnectedHeadsetName.isNullOrEmpty() && lastConnectedHeadsetId != null) {
            setNameForId(lastConnectedHeadsetId, lastConnectedHeadsetName)
        }
        setLastConnectedHeadsetName("")
    }
}
