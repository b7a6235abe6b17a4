/*
 * Four-constant build type enum; getEntries returns one EnumEntries list built at class
 * initialization, in declaration order.
 */
package com.britetix.moments.mysoundlib.meta;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuildType {
    RELEASE,
    DEBUG,
    INSTRUMENTATION,
    INTERNAL;

    private static final EnumEntries<BuildType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BuildType> getEntries() {
        return $ENTRIES;
    }
}
