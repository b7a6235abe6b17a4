/*
 * Extends g1c with a run method plus priority and delay values for callers to read.
 */
package unnamed;

public interface ScheduledTask extends g1c {
    void execute();
    int getPriority();
    long getDelay();
}
