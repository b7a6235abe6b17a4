/*
 * One node of a state machine: a state value, its outgoing transitions in the order they were
 * added, and actions registered for entry into the state. findTransition returns the first
 * transition whose event matches and whose condition is absent or holds for the attributes, so
 * registration order decides which match wins. Both builder methods return this for chaining.
 * Running the entry actions is left to callers of getOnEntries.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class State<S, E, I> {
    private S state;
    private List<Transition<S, E, I>> transitions;
    private List<StateMachine.InternalSetAction> onEntries;

    public State(S state) {
        this.state = state;
        this.transitions = new ArrayList<>();
        this.onEntries = new ArrayList<>();
    }

    public S getState() {
        return state;
    }

    public State<S, E, I> addTransitions(Transition<S, E, I>... transitions) {
        Collections.addAll(this.transitions, transitions);
        return this;
    }

    public Transition<S, E, I> findTransition(E event, Map<I, Object> attributes) {
        for (Transition<S, E, I> transition : transitions) {
            // A null condition means the transition is unconditional. For example, if a guarded
            // transition whose guard fails comes before an unguarded one for the same event, the
            // unguarded one is returned.
            if (transition.getEvent().equals(event) && (transition.getCondition() == null || transition.getCondition().evaluate(attributes))) {
                return transition;
            }
        }

        // A null result means this state has no transition for the event under the given
        // attributes.
        return null;
    }

    public State<S, E, I> onEntry(StateMachine.InternalSetAction action) {
        onEntries.add(action);
        return this;
    }

    /**
     * Returns the live list in registration order, so changes made by a caller affect this state.
     */
    public List<StateMachine.InternalSetAction> getOnEntries() {
        return onEntries;
    }
}
