/*
 * Child handle that declines every child cancellation, because childCancelled always returns
 * false.
 */
package unnamed;

final class NonHandlingChild extends ChildHandle {
    public NonHandlingChild(ProcessingJob processingJob) {
        super(processingJob);
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }
}
