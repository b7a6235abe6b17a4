/*
 * Enum with the same two constants as BuildEnvironment; getEntries returns one cached EnumEntries
 * list, so every caller shares it.
 */
package com.britetix.moments.mysoundlib.meta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuildFlavor {
    PRODUCTION,
    STAGING;

    private static final EnumEntries<BuildFlavor> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BuildFlavor> getEntries() {
        return $ENTRIES;
    }
}
