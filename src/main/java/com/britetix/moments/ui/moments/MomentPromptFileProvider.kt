package com.britetix.moments.ui.moments

import com.britetix.moments.headset.HeadsetRepo
import unnamed.Lcid
import java.util.Locale

class MomentPromptFileProvider(private val headsetRepo: HeadsetRepo) {
    fun getPromptFile(fileName: String, locale: Locale): MomentPromptFile {
        val id = headsetRepo.getLanguageCodeById(headsetRepo.lastConnectedHeadsetId)

        // The headset's language code wins over the device locale. If no Lcid has that code, the
        // default folder is used.
        return if (id.isNotEmpty()) {
            Lcid.values().firstOrNull { it.lcid == id }?.let { MomentPromptFile(fileName, it.audioFolder) } ?: MomentPromptFile(fileName)
        } else {
            // Falls back to the locale's language, then to the default folder.
            Lcid.values().firstOrNull { data: Lcid ->
                data.language == locale.language
            }?.let { MomentPromptFile(fileName, it.audioFolder) } ?: MomentPromptFile(fileName)
        }
    }
}
