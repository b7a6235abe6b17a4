/*
 * Abstract binding for the equalizer header layout. It holds the EqualizerHeaderViewModel variable
 * and offers static factories that inflate or bind R.layout.view_equalizer_header. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with that layout id, and the library returns the
 * concrete subclass for it.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ViewEqualizerHeaderBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel mViewModel;

    // methods
    public abstract void setViewModel(@Nullable com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel ViewModel);
    @Nullable
    public com.britetix.moments.ui.equalizer.EqualizerHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No view fields are passed down; only the observable slot count reaches ViewDataBinding.
     */
    protected ViewEqualizerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    @NonNull
    public static ViewEqualizerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component's result is not used here; this overload then passes a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ViewEqualizerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // parent and attachToRoot behave as in LayoutInflater.inflate; the layout id selects this
        // binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_equalizer_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewEqualizerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ViewEqualizerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is never attached and its layout params come from
        // no container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_equalizer_header, null, false, bindingComponent);
    }
    public static ViewEqualizerHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewEqualizerHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from view_equalizer_header rather than inflating a new
        // one.
        return bind(bindingComponent, view, R.layout.view_equalizer_header);
    }

}
