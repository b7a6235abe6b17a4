/*
 * Four per-edge flags plus an aspect ratio that may be null.
 */
package com.britetix.moments.jabralib.devices.definition

data class CutEdgesDefinition(
    val top: Boolean,
    val bottom: Boolean,
    val left: Boolean,
    val right: Boolean,
    val aspectRatio: Double?
)
