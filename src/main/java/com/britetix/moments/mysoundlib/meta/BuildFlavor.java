package com.britetix.moments.mysoundlib.meta;

import dl.a_2;
import dl.b_2;

public enum BuildFlavor {
    PRODUCTION,
    STAGING;

    /**
     * Built once from values(), so reordering constants reorders the entries.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
