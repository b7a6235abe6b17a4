package com.britetix.moments.mysoundlib.meta;

import dl.a_2;
import dl.b_2;

public enum BuildType {
    RELEASE,
    DEBUG,
    INSTRUMENTATION,
    INTERNAL;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
