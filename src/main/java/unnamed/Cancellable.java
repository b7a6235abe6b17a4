/*
 * Interface through which an operation reports whether it has been cancelled.
 */
package unnamed;

public interface Cancellable {
    boolean isCancelled();
}
