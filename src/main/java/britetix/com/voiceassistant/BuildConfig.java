package britetix.com.voiceassistant;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "britetix.com.voiceassistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "internal";
  public static final int VERSION_CODE = 110200799;
  public static final String VERSION_NAME = "1.102.7";
}
