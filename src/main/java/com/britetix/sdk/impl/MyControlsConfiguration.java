package com.britetix.sdk.impl;

import com.britetix.sdk.api.mycontrols.IMyControls;
import com.britetix.sdk.impl.jni.MyControlsConfigurationNative;

/**
 * MyControlsConfiguration holds the different details for a MyControls configuration.
 */
public class MyControlsConfiguration {
    /**
     * These fields are package-private, so code in com.britetix.sdk.impl can read and change them
     * without going through the setters.
     */
    IMyControls.MyControlsContext context;
    IMyControls.MyControlsButton button;
    IMyControls.ButtonGesture gesture;
    IMyControls.ButtonAction action;

    /**
     * Constructor used to create a MyControlsConfiguration from a MyControlsConfigurationNative.
     * @param nativeConfig Native configuration from which to create the configuration.
     */
    public MyControlsConfiguration(MyControlsConfigurationNative nativeConfig) {
        // Each native int is used as an index into the enum's values(). A value below 0 or at
        // least the constant count throws ArrayIndexOutOfBoundsException. Reordering the enum
        // constants silently changes which native value maps to which constant, so the enum order
        // must match the native numbering.
        this(IMyControls.MyControlsContext.values()[nativeConfig.context],
             IMyControls.MyControlsButton.values()[nativeConfig.button],
             IMyControls.ButtonGesture.values()[nativeConfig.gesture],
             IMyControls.ButtonAction.values()[nativeConfig.action]);
    }

    /**
     * @return get button's Action
     */
    public IMyControls.ButtonAction getAction() {
        return action;
    }

    /**
     * @return get MyControls Button
     */
    public IMyControls.MyControlsButton getButton() {
        return button;
    }

    /**
     * @return MyControls Context
     */
    public IMyControls.MyControlsContext getContext() {
        return context;
    }

    /**
     * @return get button's Gesture
     */
    public IMyControls.ButtonGesture getGesture() {
        return gesture;
    }

    /**
     * set action
     * @param action sets the button's action
     */
    public void setAction(IMyControls.ButtonAction action) {
        this.action = action;
    }

    /**
     * set button
     * @param button MyControls button
     */
    public void setButton(IMyControls.MyControlsButton button) {
        this.button = button;
    }

    /**
     * set context
     * @param context MyControls context
     */
    public void setContext(IMyControls.MyControlsContext context) {
        this.context = context;
    }

    /**
     * set gesture
     * @param gesture button's gesture
     */
    public void setGesture(IMyControls.ButtonGesture gesture) {
        this.gesture = gesture;
    }

    /**
     * Stores the four values exactly as given, nulls included, and is reachable only from within
     * this package.
     */
    MyControlsConfiguration(IMyControls.MyControlsContext context,
                            IMyControls.MyControlsButton button,
                            IMyControls.ButtonGesture gesture,
                            IMyControls.ButtonAction action) {
        this.context = context;
        this.button = button;
        this.gesture = gesture;
        this.action = action;
    }
}
