/*
 * Contract to read the maximum and current leveled ANC level and to set the current level. It
 * exposes no publisher.
 */
package com.britetix.moments.gaialib.vendor.jabracore.plugins

interface LeveledANCPlugin {

    fun getMaxLeveledANCLevel()

    fun getCurrentLeveledANCLevel()

    fun setCurrentLeveledANCLevel(level: Int)
}
