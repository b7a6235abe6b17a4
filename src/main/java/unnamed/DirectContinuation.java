/*
 * Subclass of iha whose G override answers false for every throwable.
 */
package unnamed;

final class DirectContinuation extends iha {
    public DirectContinuation(s42 context, d22 initContinuation) {
        super(context, initContinuation);
    }

    @Override // unnamed.iha
    public boolean G(Throwable th) {
        return false;
    }
}
