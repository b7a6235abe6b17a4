/*
 * Abstract holder of a Config; builder() returns a ConfigHolderImpl.Builder, so callers set a
 * Config and build without naming the implementation.
 */
package unnamed;

public abstract class ConfigHolder {

  public abstract Config getConfig();

  public static ConfigHolder.Builder builder() {
    return new ConfigHolderImpl.Builder();
  }

  public abstract static class Builder {

    public abstract ConfigHolder.Builder setConfig(Config setType);

    public abstract ConfigHolder build();
  }
}
