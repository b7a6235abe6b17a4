package com.britetix.moments.jabralib;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String FLAVOR = "production";

    public static final String LIBRARY_PACKAGE_NAME = "com.britetix.moments.jabralib";

    public static final String BUILD_TYPE = "release";

    public static final Boolean CONFIG_IS_CERTIFICATION = false;

    public static final String CONFIG_GIT_BRANCH = "release/5.22.0";

}
