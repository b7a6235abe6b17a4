package com.britetix.moments.app.meta;

/**
 * Represents the build type
 */
public enum BuildType {

    /**
     * Ordinals follow declaration order, from RELEASE at 0 to EAP at 4.
     */
    RELEASE,
    DEBUG,
    INSTRUMENTATION,
    INTERNAL,
    EAP;

}
