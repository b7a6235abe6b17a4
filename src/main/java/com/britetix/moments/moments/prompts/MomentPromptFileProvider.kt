package com.britetix.moments.moments.prompts

import com.britetix.moments.headset.HeadsetRepo
import unnamed.LocaleId
import java.util.Locale

class MomentPromptFileProvider(
    private val headsetRepo: HeadsetRepo
) {

    fun getPromptFile(fileName: String, locale: Locale): MomentPromptFile {
        // The last connected headset's language code takes priority over the device locale.
        val lcid = headsetRepo.getLanguageCodeById(headsetRepo.lastConnectedHeadsetId)

        if (lcid.isNotEmpty()) {
            // If no LocaleId has this code, the locale fallback below is used.
            LocaleId.values()
                .firstOrNull { it.lcid == lcid }
                ?.let { return MomentPromptFile(fileName, it.language) }
        }

        // Fall back to Locale only
        return LocaleId.values()
            .firstOrNull { it.tag == locale.language }
            ?.let { MomentPromptFile(fileName, it.language) }
            ?: MomentPromptFile(fileName) // Fall back to default language (english)
    }
}
