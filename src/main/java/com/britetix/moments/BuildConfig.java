package com.britetix.moments;

import java.util.Date;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.britetix.moments";
   public static final String BASE_FWU_URL = "https://fwu.example/intfw/";
   public static final String BUILD_TYPE = "release";
   public static final Date CONFIG_BUILD_TIMESTAMP = new Date(1792670400000L);
   public static final String CONFIG_BUILD_CI_JOB = "local";
   public static final int CONFIG_BUILD_CI_NUMBER = 0;
   public static final String CONFIG_BUILD_CI_VCS_BRANCH = "?";
   public static final String CONFIG_BUILD_CI_VCS_COMMIT = "LOCAL";
   public static final boolean DEBUG = false;
   public static final String FLAVOR = "production";
   public static final boolean USE_COMPOSE_ARCHITECTURE = false;
   public static final int VERSION_CODE = 522011632;
   public static final String VERSION_NAME = "5.22.0.0.11632.985318146";
}
