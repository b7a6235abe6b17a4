/*
 * Keeps a dirty-flag word that setViewModel, onFieldChange and invalidateAll raise under the
 * object's lock and that executeBindings reads and zeroes before pushing the view model's state
 * into the views. The isOnboarding ObservableBoolean is watched as local slot 0, so flipping it
 * rebinds the Next button without setting the model again. Clicks come through four
 * OnClickListener objects whose ids route in _internalCallbackOnClick to whichever model is
 * current at click time.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.alexa.AlexaThingsViewModel;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

/**
 * Binds AlexaThingsViewModel: the Next button shows only while onboarding, the done button reads
 * doneText, and the toolbar, Next, done and Alexa-app clicks go to the view model. Dirty bits are
 * 0x1 isOnboarding changed, 0x2 view model replaced and 0x4 full rebind.
 */
public class ActivityAlexaThingsBindingImpl extends ActivityAlexaThingsBinding implements OnClickListener.Listener {

    /**
     * Null: no included layouts and no id-only views, so all five views come from the layout's
     * binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallbackClose;
    private final View.OnClickListener mCallbackNext;
    private final View.OnClickListener mCallbackDone;
    private final View.OnClickListener mCallbackAlexaApp;
    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityAlexaThingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array size: the root at index 0, then the four views at 1 to 4 in the
        // order the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAlexaThingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0: the view model's isOnboarding flag.
        super(bindingComponent, root, 1, (CenteredTitleToolbar) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.nextButton.setTag(null);
        this.doneButton.setTag(null);
        this.alexaAppLink.setTag(null);
        setRootTag(root);
        mCallbackClose = new OnClickListener(this, 1);
        mCallbackNext = new OnClickListener(this, 2);
        mCallbackDone = new OnClickListener(this, 3);
        mCallbackAlexaApp = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 4, the one setViewModel notifies; any other id returns false and leaves
        // the binding untouched.
        if (4 != variableId) {
            return false;
        }
        setViewModel((AlexaThingsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(AlexaThingsViewModel viewModel) {
        // The model is stored before 0x2 is raised, so a pass that sees the bit also reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 marks 0x1; returning false for anything else means no
        // rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so a change arriving mid-pass raises fresh bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlexaThingsViewModel viewModel = mViewModel;
        boolean isOnboarding = false;
        int doneText = 0;
        // Example: setViewModel on a bound screen leaves 0x2, which passes this 0x7 test but fails
        // the 0x4 test below, so only the visibility and the label are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelIsOnboarding = null;
            if (viewModel != null) {
                viewModelIsOnboarding = viewModel.isOnboarding();
                doneText = viewModel.getDoneText();
            }
            // Moves the slot 0 watch to the current model's flag, or drops it when there is none.
            updateRegistration(0, viewModelIsOnboarding);
            if (viewModelIsOnboarding != null) {
                isOnboarding = viewModelIsOnboarding.get();
            }
        }
        // Listeners are set only on a full rebind; since they read mViewModel at click time, a new
        // model needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallbackClose);
            this.nextButton.setOnClickListener(mCallbackNext);
            this.doneButton.setOnClickListener(mCallbackDone);
            this.alexaAppLink.setOnClickListener(mCallbackAlexaApp);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Next is part of the onboarding flow only; outside it the screen just closes.
            this.nextButton.setVisibility(isOnboarding ? View.VISIBLE : View.GONE);
            // No view model leaves the label as the layout set it.
            if (doneText != 0) {
                this.doneButton.setText(doneText);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AlexaThingsViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids 1 to 4 mean close, Next, done and Alexa app, matching the constructor; an unknown id
        // matches no case and does nothing.
        switch (sourceId) {
            case 1:
                viewModel.closeScreen();
                break;
            case 2:
                viewModel.onNextClicked();
                break;
            case 3:
                viewModel.onDoneClicked();
                break;
            case 4:
                viewModel.onAlexaAppNavigationClicked();
                break;
        }
    }
}
