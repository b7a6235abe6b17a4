/*
 * Returns a new Configuration on each call, with its fixed settings and a full reconnect count.
 */
package unnamed;

public final class ConfigurationFactory {
    private ConfigurationFactory() {
    }

    public static Configuration create() {
        return new Configuration();
    }
}
