/*
 * Supplies the current wall-clock time in epoch milliseconds from System.currentTimeMillis.
 */
package unnamed;

public class SystemTimeSource implements TimeSource {

    public SystemTimeSource() {
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

}
