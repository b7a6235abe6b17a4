/*
 * One edge: the event that fires it, the Path of state values to walk, an optional condition and
 * an optional action. StateMachine's machine-level fallback matches on getEvent alone and walks
 * getToPath.
 */
package com.britetix.moments.jabralib.headset.statemachine;

public class Transition<S, E, I> {
    private E event;
    private Path<S> toPath;
    private ICondition<I> condition;
    private StateMachine.InternalSetAction action;

    public Transition(E event, Path<S> toPath, ICondition condition) {
        this.event = event;
        this.toPath = toPath;
        this.condition = condition;
    }

    /**
     * Returns this for chaining after a builder Transition call; a second call replaces the first
     * action.
     */
    public Transition<S, E, I> action(StateMachine.InternalSetAction action) {
        this.action = action;
        return this;
    }

    public E getEvent() {
        return event;
    }

    public Path<S> getToPath() {
        return toPath;
    }

    public ICondition getCondition() {
        return condition;
    }

    public StateMachine.InternalSetAction getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "Transition{" +
                "event=" + event +
                ", toPath=" + toPath +
                ", condition=" + condition +
                ", action=" + action +
                '}';
    }
}
