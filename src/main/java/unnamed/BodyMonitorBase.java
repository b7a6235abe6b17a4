/*
 * Abstract subclass of HeadsetBase that declares no members of its own.
 */
package unnamed;

public abstract class BodyMonitorBase extends HeadsetBase {
}
