/*
 * Abstract transition listener whose start, cancel, pause and resume callbacks do nothing, so
 * subclasses override only the ones they need.
 */
package unnamed;

public abstract class EmptyListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
