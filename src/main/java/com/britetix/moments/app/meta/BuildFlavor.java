package com.britetix.moments.app.meta;

/**
 * Represents the build flavor
 */
public enum BuildFlavor {

    /**
     * This has the same constant names as BuildEnvironment but is a separate type, so converting
     * between them means matching by name.
     */
    PRODUCTION,
    STAGING;

}
