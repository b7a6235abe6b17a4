/*
 * Names an .m4a prompt inside a per-language MomentPrompts folder, with english as the default
 * language.
 */
package com.britetix.moments.moments.prompts

import com.britetix.moments.soundplayer.SoundFile

data class MomentPromptFile(
    val file: String,
    val language: String = "english"
) : SoundFile(file, ".m4a", "MomentPrompts/$language/")
