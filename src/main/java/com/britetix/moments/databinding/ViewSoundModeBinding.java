/*
 * Gives callers a typed binding for view_sound_mode, holding three views and the bound
 * SoundModeViewModel. The views are a SeekBar from the app's ui.util package, a MaterialSwitch and
 * a TextView. They are handed in once through the protected constructor and kept in final fields,
 * so they stay fixed for the binding's life. The static overloads without a component take
 * DataBindingUtil's default component and forward. Those with a component pass
 * R.layout.view_sound_mode to ViewDataBinding, and setViewModel is left to a subclass.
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
import com.britetix.moments.ui.home.momentspage.widgets.soundmode.SoundModeViewModel;
import com.britetix.moments.ui.util.SeekBar;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Base binding for the view_sound_mode layout, with the views it gives ids to. Subclasses store the model in mViewModel from setViewModel.
 */
public abstract class ViewSoundModeBinding extends ViewDataBinding {
    /**
     * Typed as com.britetix.moments.ui.util.SeekBar, as the import shows, not
     * android.widget.SeekBar.
     */
    @NonNull
    public final SeekBar hearthroughLevelSeekbar;
    /**
     * A MaterialSwitch from the Material components library.
     */
    @NonNull
    public final MaterialSwitch soundSwitch;
    @NonNull
    public final TextView text;

    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    protected SoundModeViewModel mViewModel;

    /**
     * A subclass passes these views from its bindings array, and _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected ViewSoundModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SeekBar hearthroughLevelSeekbar,
            MaterialSwitch soundSwitch,
            TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hearthroughLevelSeekbar = hearthroughLevelSeekbar;
        this.soundSwitch = soundSwitch;
        this.text = text;
    }

    /**
     * Null is accepted, which clears the model the subclass holds.
     */
    public abstract void setViewModel(@Nullable SoundModeViewModel viewModel);

    @Nullable
    public SoundModeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSoundModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoundModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic, so its result takes this method's return type without a
        // cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSoundModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSoundModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sound_mode, null, false, component);
    }

    public static ViewSoundModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSoundModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating one.
        return bind(component, view, R.layout.view_sound_mode);
    }
}
