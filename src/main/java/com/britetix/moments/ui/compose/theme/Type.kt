package com.britetix.moments.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily

// The app's font files are not in res; text falls back to the platform family.
val elliot = FontFamily.Default

val typography = Typography()
