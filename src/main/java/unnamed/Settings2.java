/*
 * Immutable wrapper around a single SettingsConfig, which may be null, created only through
 * Builder. Builder defaults the config to null. toByteArray passes the whole object to
 * MessageSerializer.
 */
package unnamed;

public final class Settings2 {
    private final SettingsConfig config;

    /**
     * Built from a fresh Builder, so its config is null.
     */
    private static final Settings2 DEFAULT = new Builder().build();
    /**
     * Package-private, so code outside the package must use builder().
     */
    Settings2(SettingsConfig config) {
        this.config = config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public SettingsConfig getConfig() {
        return config;
    }

    public byte[] toByteArray() {
        return MessageSerializer.toBytes(this);
    }

    public static final class Builder {

        private SettingsConfig config = null;
        Builder() {}

        public Settings2 build() {
            return new Settings2(config);
        }

        /**
         * Returns the same builder so calls can be chained; a later call replaces the earlier
         * config.
         */
        public Builder setConfig(SettingsConfig config) {
            this.config = config;
            return this;
        }


    }
}
