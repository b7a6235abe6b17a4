package unnamed;

/**
 * Starts an app by package name, or the service's keep-alive LaunchService for a headset.
 */
public interface AppLauncher {
    boolean launch(String packageName);

    void startService(String deviceAddress, int event);
}
