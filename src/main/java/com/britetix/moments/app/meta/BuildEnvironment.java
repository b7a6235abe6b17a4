package com.britetix.moments.app.meta;

/**
 * Represents the build environment of the application.
 */
public enum BuildEnvironment {
    /**
     * Declaration order fixes the ordinals: PRODUCTION is 0 and STAGING is 1.
     */
    PRODUCTION,
    STAGING
}
