// Stand-in for the GAIA client library (not served): whether a plug-in runs.
package unnamed;

public enum PluginStatus {
    STARTED,
    STOPPED
}
