/*
 * Drives a call through a table of state transitions, turning call events and headset button
 * presses into state changes and audio actions for listeners. onEvent looks up the current state
 * in the transitions map and runs the matching CallTransition. That transition updates the shared
 * AtomicReference state, may post an open or close audio action, and subscribes or unsubscribes
 * the device's button events. Button presses arrive in ButtonListener, which maps them to ACCEPT,
 * REJECT or HANGUP depending on the state and feeds them back through onEvent. Listener callbacks
 * are posted to the callback handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import com.britetix.sdk.BritetixSdkException;
import com.britetix.sdk.api.DefaultListener;
import com.britetix.sdk.api.ICallControlHelper;
import com.britetix.sdk.api.BritetixDevice;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.Listener;
import com.britetix.sdk.api.mmi.ButtonEvent;
import com.britetix.sdk.api.mmi.IBritetixDeviceButtonEventSubscriber;
import com.britetix.sdk.impl.util.Logg;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

class CallControlHelper implements ICallControlHelper {

    /**
     * Action run when an event is accepted in a given state; each default one sets the next state
     * and may notify an action or change button subscriptions.
     */
    interface CallTransition {
        void execute();
    }

    private final BritetixDevice device;
    /**
     * Current call state, starting at IDLE; read by onEvent and the button listener and written
     * only through updateState.
     */
    private AtomicReference<CallState> state = new AtomicReference<>(CallState.IDLE);
    private final Handler callbackHandler;
    private final Handler workerHandler;

    /**
     * The same set is used for subscribing and unsubscribing, so both calls cover identical
     * events.
     */
    private Set<ButtonEvent> buttonEvents =
            new HashSet<>(
                    Arrays.asList(
                            ButtonEvent.MFB_PRESS,
                            ButtonEvent.MFB_TAP,
                            ButtonEvent.MFB_DOUBLETAP,
                            ButtonEvent.HOOK_ON_TAP,
                            ButtonEvent.HOOK_OFF_TAP));
    /**
     * Maps each state to the events it accepts and the transition each event runs; an event
     * missing from a state's map is ignored by onEvent.
     */
    private final Map<CallState, Map<CallEvent, CallTransition>> transitions;
    private Listener<CallAction> actionListener;
    private Listener<Void> errorListener;
    private Listener<CallState> stateListener;

    /**
     * Uses the default transition table built by createTransitions.
     */
    CallControlHelper(final BritetixDevice device, final Handler callbackHandler) {
        this(device, callbackHandler, null);
    }

    /**
     * A non-null transitionsMap replaces the default table; callbackHandler must be non-null,
     * since its looper is read here.
     */
    CallControlHelper(
            final BritetixDevice device,
            Handler callbackHandler,
            Map<CallState, Map<CallEvent, CallTransition>> transitionsMap) {
        this.device = device;
        this.callbackHandler = callbackHandler;
        workerHandler = new Handler(callbackHandler.getLooper());
        transitions =
                transitionsMap != null ? transitionsMap : createTransitions();
    }

    /**
     * Builds the default table. IDLE takes RING (to INCOMING) or INITIATE (to OPENING, opening
     * audio), and INCOMING takes ACCEPT (to OPENING, opening audio) or REJECT (back to IDLE).
     * OPENING waits for AUDIO_OPENED to reach INCALL, INCALL takes HANGUP (to CLOSING, closing
     * audio), and CLOSING waits for AUDIO_CLOSED to return to IDLE.
     */
    private Map<CallState, Map<CallEvent, CallTransition>> createTransitions() {
        Map<CallState, Map<CallEvent, CallTransition>> transitions = new ConcurrentHashMap<>();
        transitions.put(CallState.IDLE, new ConcurrentHashMap<>());
        transitions.put(CallState.INCOMING, new ConcurrentHashMap<>());
        transitions.put(CallState.OPENING, new ConcurrentHashMap<>());
        transitions.put(CallState.INCALL, new ConcurrentHashMap<>());
        transitions.put(CallState.CLOSING, new ConcurrentHashMap<>());

        transitions
                .get(CallState.IDLE)
                .put(
                        CallEvent.RING,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.INCOMING);
                                // Buttons are subscribed on entering INCOMING so a press can
                                // accept or reject the ringing call.
                                subscribeButtons();
                            }
                        });
        transitions
                .get(CallState.IDLE)
                .put(
                        CallEvent.INITIATE,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.OPENING);
                                notifyAction(CallAction.OPEN_AUDIO);
                                // An outgoing call also subscribes buttons, so a press can hang up
                                // once the call reaches INCALL.
                                subscribeButtons();
                            }
                        });
        transitions
                .get(CallState.INCOMING)
                .put(
                        CallEvent.ACCEPT,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.OPENING);
                                notifyAction(CallAction.OPEN_AUDIO);
                            }
                        });
        transitions
                .get(CallState.INCOMING)
                .put(
                        CallEvent.REJECT,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.IDLE);
                                // Rejecting returns to IDLE and drops the button subscriptions
                                // taken on RING.
                                unsubscribeButtons();
                            }
                        });
        transitions
                .get(CallState.OPENING)
                .put(
                        CallEvent.AUDIO_OPENED,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.INCALL);
                            }
                        });
        transitions
                .get(CallState.INCALL)
                .put(
                        CallEvent.HANGUP,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.CLOSING);
                                notifyAction(CallAction.CLOSE_AUDIO);
                                // Buttons are released when hanging up, so no button events are
                                // requested while the audio closes.
                                unsubscribeButtons();
                            }
                        });
        transitions
                .get(CallState.CLOSING)
                .put(
                        CallEvent.AUDIO_CLOSED,
                        new CallTransition() {
                            @Override
                            public void execute() {
                                updateState(CallState.IDLE);
                            }
                        });
        return transitions;
    }

    /**
     * Only devices that support button subscriptions are handled; for any other device this does
     * nothing, as in subscribeButtons.
     */
    private void unsubscribeButtons() {
        if (device instanceof IBritetixDeviceButtonEventSubscriber) {
            for (ButtonEvent buttonEvent : buttonEvents) {
                ((IBritetixDeviceButtonEventSubscriber) device).unsubscribeFromButtonEvent(buttonEvent, buttonListener);
            }
        }
    }

    /**
     * Throws BritetixSdkException when no action listener is set, after the transition has already
     * updated the state, so setActionListener must be called before INITIATE or ACCEPT. The
     * listener is read again on the handler thread, so clearing it in between drops the action.
     */
    private void notifyAction(CallAction event) {
        if (actionListener == null) throw new BritetixSdkException("Missing actionListener");
        callbackHandler.post(() -> {
            Listener<CallAction> listener = actionListener;
            if (listener != null) {
                listener.onProvided(event);
            }
        });
    }

    /**
     * Changes state and posts it to the state listener only when it differs from the current one,
     * so reset while already IDLE notifies nothing.
     */
    synchronized private void updateState(CallState newState) {
        if (newState != state.get()) {
            state.set(newState);
            callbackHandler.post(() -> {
                Listener<CallState> listener = stateListener;
                if (listener != null) {
                    listener.onProvided(newState);
                }
            });
            Logg.v("CallCtrlHelper", "State:" + newState);
        }
    }

    private void subscribeButtons() {
        if (device instanceof IBritetixDeviceButtonEventSubscriber) {
            for (ButtonEvent buttonEvent : buttonEvents) {
                ((IBritetixDeviceButtonEventSubscriber) device).subscribeToButtonEvent(buttonEvent, buttonListener);
            }
        }
    }

    /**
     * Returns a view of the keys of that state's transition map, or a new empty set for a state
     * absent from the table.
     */
    @Override
    public Set<CallEvent> getEvents(CallState state) {
        if (transitions.containsKey(state)) {
            return transitions.get(state).keySet();
        } else {
            return new HashSet<>();
        }
    }

    @Override
    synchronized public CallState getState() {
        return state.get();
    }

    @Override
    public void onEvent(final CallEvent event) {
        Logg.v("CallCtrlHelper", "onEvent " + event.name() + " in state " + state.get().name());
        CallState currentState = state.get();
        if (transitions.containsKey(currentState)) {
            if (transitions.get(currentState).containsKey(event)) {
                transitions.get(currentState).get(event).execute();
            }
        }
    }

    /**
     * Forces IDLE from any state and drops button subscriptions, without posting any audio action.
     */
    @Override
    synchronized public void reset() {
        updateState(CallState.IDLE);
        unsubscribeButtons();
    }

    @Override
    public void setActionListener(Listener<CallAction> listener) {
        actionListener = listener;
    }

    @Override
    public void setErrorListener(Listener<Void> listener) {
        errorListener = listener;
    }

    @Override
    public void setStateListener(Listener<CallState> listener) {
        stateListener = listener;
    }

    /**
     * One listener instance is passed to every subscribe and unsubscribe call, so unsubscribing
     * names the same listener that was subscribed.
     */
    final Listener buttonListener =
            new ButtonListener();

    private class ButtonListener extends DefaultListener<ButtonEvent> {
        @Override
        public void onError(BritetixError error, Bundle extras) {
            // Only BUSY errors are forwarded to the error listener, on the callback handler; other
            // errors are dropped.
            if (error == BritetixError.BUSY) {
                if (errorListener != null) {
                    callbackHandler.post(() -> {
                        if (errorListener != null) {
                            errorListener.onError(error, extras);
                        }
                    });
                }
            }
        }

        @Override
        public void onProvided(ButtonEvent event) {
            Logg.v("CallCtrlHelper", "Btn:" + event);
            // In INCOMING, a tap, press or off-hook tap accepts, and a double tap or on-hook tap
            // rejects. In INCALL, a tap, press or on-hook tap hangs up, and a double tap is
            // ignored. Presses in any other state do nothing.
            switch (state.get()) {
                case INCOMING:
                    switch (event) {
                        case MFB_TAP:
                        case MFB_PRESS:
                        case HOOK_OFF_TAP:
                            onEvent(CallEvent.ACCEPT);
                            break;
                        case MFB_DOUBLETAP:
                        case HOOK_ON_TAP:
                            onEvent(CallEvent.REJECT);
                            break;
                    }
                    break;
                case INCALL:
                    switch (event) {
                        case MFB_DOUBLETAP:
                            break;
                        case MFB_TAP:
                        case MFB_PRESS:
                        case HOOK_ON_TAP:
                            onEvent(CallEvent.HANGUP);
                            break;
                    }
                    break;
            }
        }
    }

}
