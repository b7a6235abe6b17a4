/*
 * Two-constant enum whose getEntries returns one Kotlin EnumEntries list, built from values() when
 * the class initializes.
 */
package com.britetix.moments.mysoundlib.meta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuildEnvironment {
    PRODUCTION,
    STAGING;

    private static final EnumEntries<BuildEnvironment> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BuildEnvironment> getEntries() {
        return $ENTRIES;
    }
}
