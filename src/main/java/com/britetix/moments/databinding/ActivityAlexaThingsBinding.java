/*
 * Holds the four views of activity_alexa_things as public fields and the bound
 * AlexaThingsViewModel, read back through getViewModel. The static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with the R.layout.activity_alexa_things id, and
 * the shorter ones supply DataBindingUtil.getDefaultComponent(). setViewModel is left abstract, so
 * storing the model and scheduling the rebind belong to the subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.alexa.AlexaThingsViewModel;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding for the activity_alexa_things layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ActivityAlexaThingsBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found; final, so these
     * references never change for the binding's life.
     */
    @NonNull
    public final CenteredTitleToolbar toolbar;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final TextView alexaAppLink;

    /**
     * Protected so the subclass's setViewModel can write it; stays null until that runs.
     */
    @Bindable
    protected AlexaThingsViewModel mViewModel;

    /**
     * _localFieldCount is how many observable slots ViewDataBinding tracks here;
     * ActivityAlexaThingsBindingImpl passes 1.
     */
    protected ActivityAlexaThingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenteredTitleToolbar toolbar,
            MaterialButton nextButton,
            MaterialButton doneButton,
            TextView alexaAppLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.nextButton = nextButton;
        this.doneButton = doneButton;
        this.alexaAppLink = alexaAppLink;
    }

    public abstract void setViewModel(@Nullable AlexaThingsViewModel viewModel);

    /**
     * Returns the last model stored, without taking the lock the subclass uses for its dirty
     * flags.
     */
    @Nullable
    public AlexaThingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAlexaThingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlexaThingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alexa_things, root, attachToRoot, component);
    }

    /**
     * No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityAlexaThingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAlexaThingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_alexa_things, null, false, component);
    }

    public static ActivityAlexaThingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlexaThingsBinding bind(@NonNull View view, @Nullable Object component) {
        return bind(component, view, R.layout.activity_alexa_things);
    }
}
