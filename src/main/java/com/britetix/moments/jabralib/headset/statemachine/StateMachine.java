/*
 * Hierarchical state machine: each machine holds a current State, a set of child machines that
 * each stand for one state value (their subState), and machine-level fallback transitions. An
 * event first runs the caller's actions on the shared internalValues map. findToPath then asks the
 * active child, if any, or else the current State for a matching transition, and falls back to
 * machine-level transitions. transitionTo walks the resulting Path one element per nesting level.
 * The full state is the list of subState labels down to the innermost leaf state, and event
 * notifies observers only when that list changes, through a queue that keeps nested notifications
 * in order.
 */
package com.britetix.moments.jabralib.headset.statemachine;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A Stackable State Machine
 */
public class StateMachine<S, E, I> {

    /**
     * Mutation applied to the shared internal values map, used both for arguments passed to event
     * and for State on-entry hooks.
     */
    public interface InternalSetAction<I> {
        void execute(Map<I, Object> internalValues);
    }

    protected State<S, E, I> initialState;
    protected State<S, E, I> state;
    protected Set<State<S, E, I>> states;
    /**
     * Child machines, each selected when a path element equals its subState value.
     */
    protected Set<StateMachine<S, E, I>> subStateMachines;
    protected Set<Transition<S, E, I>> stateMachineTransitions;

    /**
     * Label this machine contributes as the first element of its full state; null when built
     * without one.
     */
    protected S subState;
    /**
     * Depth of notifyObservers calls in progress; only depth 1 drains the queue.
     */
    protected int nesting = 0;

    protected Map<I, Object> internalValues;
    protected Set<StateObserver<S, E>> observers;

    /**
     * Child machine currently in control, or null when this machine's own state is the leaf.
     */
    protected StateMachine<S, E, I> activeSubState;

    /**
     * Last notification handed to observers, used for replay and by getStateMachineState.
     */
    protected NotificationQueueElement latchedNotification;
    protected Deque<NotificationQueueElement> notificationQueue;

    /**
     * Creates a new state machine
     * @param initialState the initial state
     */
    public StateMachine(State<S, E, I> initialState) {
        // subStateMachines and stateMachineTransitions stay null until their setters run, as build
        // does; transitionTo and findToPath iterate them.
        this.initialState = initialState;
        state = initialState;
        states = new HashSet<>();
        internalValues = new HashMap<>();
        // Copy-on-write iteration lets an observer add or remove observers from inside
        // onStateChanged without disturbing the delivery loop.
        observers = new CopyOnWriteArraySet<>();
        activeSubState = null;
        notificationQueue = new LinkedList<>();
    }

    /**
     * Add observer to the statemachine to be notified when the state changes
     * @param observer
     */
    public void addObserver(StateObserver<S, E> observer) {
        addObserver(observer, false);
    }

    /**
     * Add observer to the statemachine to be notified when the state changes
     * @param observer
     * @param replay if observer should be called immediately with the last state change
     */
    public void addObserver(StateObserver<S,E> observer, boolean replay) {
        observers.add(observer);

        // A new machine has nothing latched, so replay only happens after at least one
        // notification.
        if (replay && latchedNotification != null) {
            observer.onStateChanged(latchedNotification.getFrom(), latchedNotification.getTo(), latchedNotification.getCausedByEvent());
        }
    }

    public void removeObserver(StateObserver<S, E> observer) {
        observers.remove(observer);
    }

    protected void notifyObservers(FullState<S> from, FullState<S> to, E causedByEvent) {
        // The depth is raised before delegating, so a notification triggered by an observer while
        // the queue drains runs at depth 2 and is only enqueued.
        nesting++;
        notifyObservers(from, to, causedByEvent, nesting);
        nesting--;
    }

    protected void notifyObservers(FullState<S> from, FullState<S> to, E causedByEvent, int nesting) {
        notificationQueue.add(new NotificationQueueElement(from, to, causedByEvent));
        // Example: an observer of A to B fires an event that yields B to C; that element is queued
        // at depth 2 and this loop delivers it after every observer has seen A to B.
        if (nesting == 1) {
            while (!notificationQueue.isEmpty()) {
                NotificationQueueElement element = notificationQueue.pop();

                // Latched before the observers run, so an observer that reads getStateMachineState
                // sees the change it is being told about.
                latchedNotification = element;

                for (StateObserver<S, E> observer : observers) {
                    observer.onStateChanged(element.getFrom(), element.getTo(), element.getCausedByEvent());
                }
            }
        }
    }

    @Nullable
    public String getString(I i) {
        // A missing key or a value of another type yields null; the failed cast is swallowed.
        if (internalValues.containsKey(i)) {
            try {
                return (String) internalValues.get(i);
            } catch (Exception e) {
                // ignore
            }
        }

        return null;
    }


    /**
     * A missing key, a non-Boolean value, or a stored null (unboxing throws) yields false.
     */
    public boolean getBoolean(I i) {
        if (internalValues.containsKey(i)) {
            try {
                return (boolean) internalValues.get(i);
            } catch (Exception e) {
                // ignore
            }
        }

        return false;
    }

    @Nullable
    public Integer getInteger(I i) {
        // Unboxing via (int) throws on a stored null or a non-Integer value, which yields null.
        if (internalValues.containsKey(i)) {
            try {
                return (int) internalValues.get(i);
            } catch (Exception e) {
                // ignore
            }
        }

        return null;
    }

    /**
     * Get current state
     * @return the current state without extra information from sub state machines, if any
     */
    public S getState() {
        // The last element is the innermost leaf, e.g. [X, Y] gives Y.
        FullState<S> fullState = getFullState();
        return fullState.get(fullState.size() -1);
    }

    /**
     * Built recursively: this machine's subState if set, then either its own state value or the
     * active child's full state. Example: a top-level machine whose active child is labelled X and
     * sits in state Y gives [X, Y].
     */
    public FullState<S> getFullState() {
        FullState<S> fullState = new FullState<>();

        if (subState != null) {
            fullState.add(subState);
        }

        if (activeSubState == null) {
            fullState.add(state.getState());
        } else {
            fullState.addAll(activeSubState.getFullState());
        }

        return fullState;
    }

    /**
     * Initiate an event
     * @param event
     * @param actions optional actions to be performed by a transition before any condition is tested
     * @return true if a transition was performed, otherwise false
     */
    public boolean event(E event, InternalSetAction... actions) {
        // Snapshot taken first because processEvent changes state in place; a transition that ends
        // on the same full state notifies no one.
        FullState<S> oldState = getFullState();
        boolean transitioned = processEvent(event, actions);

        if (transitioned) {
            FullState<S> newState = getFullState();
            if (!oldState.equals(newState)) {
                notifyObservers(oldState, newState, event);
            }
        }

        return transitioned;
    }

    /**
     * Actions run before the path lookup so that transition conditions see their values; the
     * values stay even when no transition matches.
     */
    private boolean processEvent(E event, InternalSetAction... actions) {
        // perform actions
        for (InternalSetAction a: actions) {
            a.execute(internalValues);
        }

        // find path to state
        Path<S> path = findToPath(event);
        if (path != null) {
            return transitionTo(path);
        }

        return false;
    }

    protected boolean transitionTo(Path<S> path) {
        return transitionTo(path, 0);
    }

    /**
     * The active child gets the first try at element i, so deeper machines consume elements they
     * know; otherwise this machine switches its own state or activates a child. On success the
     * walk continues at i + 1, where activeSubState may be the child just activated. The result
     * reports only whether element i was reached.
     */
    protected boolean transitionTo(Path<S> path, int i) {
        if (i < path.getPath().size()) {

            boolean transitioned = false;

            S state = path.getPath().get(i);

            if (activeSubState != null) {
                transitioned = activeSubState.transitionTo(path, i);
            }

            if (!transitioned) {
                transitioned = transitionTo(state);
            }

            if (transitioned) {
                transitionTo(path, i + 1);
            }

            return transitioned;
        }

        return false;
    }

    /**
     * Own states win over a child with the same value. Entering an own state drops any active
     * child. A child is reset only when it was not already active, so re-selecting the active
     * child keeps its inner state.
     */
    protected boolean transitionTo(S state) {
        // check if current state machine can handle this state, otherwise forward to sub state machine.
        boolean transitioned = false;

        for (State<S, E, I> s: states) {
            if (s.getState().equals(state)) {
                State<S, E, I> toState = getInternalState(state);

                if (toState != null) {
                    setState(toState);
                    transitioned = true;
                    activeSubState = null;
                    break;
                }
            }
        }

        if (!transitioned) {
            for (StateMachine<S, E, I> sm : subStateMachines) {
                if (sm.getSubState().equals(state)) {
                    // activate!
                    if (activeSubState != sm) {
                        sm.reset();
                        activeSubState =  sm;
                    }
                    // The child shares this machine's map, so values written at either level are
                    // seen by both.
                    sm.internalValues = internalValues;
                    transitioned = true;
                    break;
                }
            }
        }

        return transitioned;
    }

    /**
     * Returns to the initial state without running on-entry actions, and resets the active child
     * recursively.
     */
    protected void reset() {
        state = initialState;
        if (activeSubState != null) {
            activeSubState.reset();
            activeSubState = null;
        }
    }

    /**
     * Rebuilds a path from the saved full state, e.g. [X, Y] becomes Path(X).dot(Y), and walks it
     * after reset; an empty saved state builds no path and returns false. The map is replaced only
     * after the walk, so on-entry actions write to the old map. Observers get the saved old and
     * new pair even if it equals the previous state.
     */
    public boolean restore(StateMachineState<S, E, I> stateMachineState) {
        if (stateMachineState == null) {
            return false;
        }

        if (stateMachineState.getNewState() == null) {
            return false;
        }

        FullState<S> stateToRestore = stateMachineState.getNewState();

        reset();

        Path<S> path = null;
        for (int i = 0; i < stateToRestore.size(); i++) {
            S state = stateToRestore.get(i);
            if (i == 0) {
                path = new Path(state);
            } else {
                path.dot(state);
            }
        }

        if (path == null) {
            return false;
        }

        boolean transitioned = transitionTo(path);

        if (stateMachineState.getInternalValues() == null) {
            internalValues = new HashMap<>();
        } else {
            internalValues = stateMachineState.getInternalValues();
        }

        if (transitioned) {
            notifyObservers(stateMachineState.getOldState(), stateToRestore, stateMachineState.getCausedByEvent());
        }

        return transitioned;
    }

    /**
     * Returns null until a notification has been delivered; the snapshot holds the live
     * internalValues map itself, not a copy.
     */
    public StateMachineState getStateMachineState() {
        if (latchedNotification == null) {
            return null;
        }
        return new StateMachineState(latchedNotification.getFrom(), latchedNotification.getTo(), latchedNotification.getCausedByEvent(), internalValues);
    }

    /**
     * The innermost active machine decides first. Each level falls back to its machine-level
     * transitions only when nothing below matched; these match on event alone with no condition
     * test, and HashSet order decides between several with the same event. The child receives the
     * parent's map before it tests conditions.
     */
    protected Path<S> findToPath(E event) {
        Path<S> toPath = null;

        if (activeSubState != null) {
            activeSubState.internalValues = internalValues;
            toPath = activeSubState.findToPath(event);
        } else {
            Transition<S, E, I> transition = state.findTransition(event, internalValues);
            if (transition != null) {
                toPath = transition.getToPath();
            }
        }

        // check state machine transitions
        if (toPath == null) {
            for (Transition<S, E, I> t: stateMachineTransitions) {
                if (t.getEvent().equals(event)) {
                    toPath = t.getToPath();
                    break;
                }
            }
        }

        return toPath;
    }

    /**
     * On-entry actions run on every entry, including re-entering the current state.
     */
    protected void setState(State<S, E, I> s) {
        state = s;

        for (InternalSetAction i: state.getOnEntries()) {
            i.execute(internalValues);
        }
    }

    @Nullable
    private State<S, E, I> getInternalState(S state) {
        for (State<S, E, I> s: states) {
            if (s.getState().equals(state)) {
                return s;
            }
        }
        return null;
    }

    public void setStates(Set<State<S, E, I>> states) {
        this.states = states;
    }

    public void setSubStateMachines(Set<StateMachine<S, E, I>> subStateMachines) {
        this.subStateMachines = subStateMachines;
    }

    public void setStateMachineTransitions(Set<Transition<S, E, I>> stateMachineTransitions) {
        this.stateMachineTransitions = stateMachineTransitions;
    }

    public void setSubState(S subState) {
        this.subState = subState;
    }

    public S getSubState() {
        return subState;
    }

    /**
     * Factories for actions to pass to event, e.g. event(e, putBoolean(k, true)) stores true under
     * k before transitions are looked up.
     */
    public static <I> StateMachine.InternalSetAction putBoolean(I i, boolean value) {
        return internalValues -> internalValues.put(i, value);
    }

    public static <I> StateMachine.InternalSetAction putString(I i, String value) {
        return internalValues -> internalValues.put(i, value);
    }

    /**
     * Stores every pair in argument order, so a later pair with the same key overwrites an earlier
     * one.
     */
    public static <I> StateMachine.InternalSetAction putStrings(Pair<I, String>... keyValues) {
        return internalValues -> {
            for (Pair<I, String> kv: keyValues) {
                internalValues.put(kv.first, kv.second);
            }
        };
    }

    public static <I> StateMachine.InternalSetAction putInteger(I i, int value) {
        return internalValues -> internalValues.put(i, value);
    }

    /**
     * One pending observer call, kept in the queue until the outermost notifyObservers delivers
     * it.
     */
    class NotificationQueueElement {
        private FullState<S> from;
        private FullState<S> to;
        private E causedByEvent;

        public NotificationQueueElement(FullState<S> from, FullState<S> to, E causedByEvent) {
            this.from = from;
            this.to = to;
            this.causedByEvent = causedByEvent;
        }

        public FullState<S> getFrom() {
            return from;
        }

        public FullState<S> getTo() {
            return to;
        }

        public E getCausedByEvent() {
            return causedByEvent;
        }
    }
}
