/*
 * Declares an empty internal class with no members or behavior.
 */
package com.britetix.moments.alexalib.meta

internal class FeatureToggles
