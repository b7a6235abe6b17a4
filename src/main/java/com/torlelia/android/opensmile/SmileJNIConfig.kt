/*
 * Pairs a config file path with its argument strings.
 */
package com.torlelia.android.opensmile

class SmileJNIConfig(
    val configFilePath: String,
    val parameters: Array<String>
)
