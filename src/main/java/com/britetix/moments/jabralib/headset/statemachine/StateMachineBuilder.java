/*
 * Collects States, child machines and machine-level transitions, then build wires them into a
 * StateMachine. setInitialState looks the value up among the states already added, so the matching
 * addState call must come first; build throws without an initial state. The capitalised factory
 * methods create States, Transitions, Paths and condition wrappers. newStateMachine starts a
 * separate builder whose subState label lets its result serve as a child via addSubStateMachine.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import java.util.HashSet;
import java.util.Set;

public class StateMachineBuilder<S, E, I> {

    private State<S, E, I> initialState;
    private S subState = null;
    private Set<State<S, E, I>> states = new HashSet<>();
    private Set<StateMachine<S, E, I>> subStatesMachines = new HashSet<>();
    private Set<Transition<S, E, I>> stateMachineTransitions = new HashSet<>();

    public StateMachineBuilder() {
    }

    public StateMachineBuilder(S subState) {
        this();
        this.subState = subState;
    }

    /**
     * Matches by state value and throws IllegalArgumentException when no added State carries it.
     */
    public StateMachineBuilder<S, E, I> setInitialState(S state) {
        boolean found = false;
        for (State<S, E, I> s: states) {
            if (s.getState().equals(state)) {
                initialState = s;
                found = true;
                break;
            }
        }

        if (!found) {
            throw new IllegalArgumentException("I don't know that state");
        }

        return this;
    }

    public StateMachineBuilder<S, E, I> addState(State<S, E, I> state) {
        states.add(state);
        return this;
    }

    public StateMachine<S, E, I> build() {
        if (initialState == null) {
            throw new IllegalStateException("Initial state not set");
        }

        StateMachine<S, E, I> stateMachine = new StateMachine<>(initialState);
        // The builder's collections are handed over by reference, so adding to this builder after
        // build changes the built machine.
        stateMachine.setStates(states);
        stateMachine.setSubStateMachines(subStatesMachines);
        stateMachine.setStateMachineTransitions(stateMachineTransitions);
        stateMachine.setSubState(subState);

        return stateMachine;
    }

    public State<S, E, I> State(S state) {
        return new State<S, E, I>(state);
    }

    public ConditionWrapper<I> Condition(I condition) {
        return new ConditionWrapper<>(condition);
    }

    /**
     * Transition(event, toState) becomes a one-element Path with a null condition.
     */
    public Transition<S, E, I> Transition(E event, S toState) {
        return Transition(event, toState, null);
    }

    public Transition<S, E, I> Transition(E event, S toState, ICondition condition) {
        Path<S> path = Path(toState);
        return Transition(event, path, condition);
    }

    public Transition<S, E, I> Transition(E event, Path<S> toPath) {
        return Transition(event, toPath, null);
    }

    public Transition<S, E, I> Transition(E event, Path<S> toPath, ICondition condition) {
        return new Transition<S, E, I>(event, toPath, condition);
    }

    /**
     * Returns a fresh builder with its own empty collections; this builder is left unchanged.
     */
    public StateMachineBuilder<S, E, I> newStateMachine(S state) {
        return new StateMachineBuilder<>(state);
    }

    public StateMachineBuilder<S, E, I> addSubStateMachine(StateMachine<S, E, I> sm) {
        subStatesMachines.add(sm);
        return this;
    }

    public StateMachineBuilder<S, E, I> addTransitions(Transition<S, E, I> transition) {
        stateMachineTransitions.add(transition);
        return this;
    }

    public Path<S> Path(S state) {
        return new Path<>(state);
    }
}
