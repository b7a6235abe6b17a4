/*
 * Abstract binding for the side-tone layout. It holds the seek bar, switch and title views and the
 * bound SideToneFeatureViewModel. Static inflate and bind factories all resolve through layout
 * view_simple_side_tone_feature, and a subclass fills in the view fields and supplies
 * setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel;

public abstract class ViewSimpleSideToneFeatureBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar sidetoneLevelSeekbar;
    @NonNull
    public final SwitchCompat sidetoneSwitch;
    @NonNull
    public final TextView title;
    /**
     * Null until setViewModel assigns it in a subclass. getViewModel only returns this field.
     */
    @Bindable
    protected SideToneFeatureViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * come already resolved from the inflated layout.
     */
    protected ViewSimpleSideToneFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar sidetoneLevelSeekbar, SwitchCompat sidetoneSwitch, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sidetoneLevelSeekbar = sidetoneLevelSeekbar;
        this.sidetoneSwitch = sidetoneSwitch;
        this.title = title;
    }

    @Nullable
    public SideToneFeatureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSimpleSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the
        // deprecated ones that take a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSimpleSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for this layout is this type. When
        // attachToRoot is true, the view is also added to root.
        return (ViewSimpleSideToneFeatureBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_simple_side_tone_feature, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSimpleSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSimpleSideToneFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller places the returned root
        // view.
        return (ViewSimpleSideToneFeatureBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_simple_side_tone_feature, null, false, component);
    }

    public static ViewSimpleSideToneFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSimpleSideToneFeatureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return (ViewSimpleSideToneFeatureBinding) bind(bindingComponent, view, R.layout.view_simple_side_tone_feature);
    }

    public abstract void setViewModel(@Nullable SideToneFeatureViewModel ViewModel);
}
