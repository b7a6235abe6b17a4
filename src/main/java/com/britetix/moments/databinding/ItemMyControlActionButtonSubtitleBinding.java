/*
 * Typed handle for the action button layout with a subtitle: it holds the image, text and title
 * views and the current view model, and provides static helpers that inflate
 * item_my_control_action_button_subtitle or attach to an existing view of it. A concrete subclass
 * fills the views and implements setViewModel; getViewModel returns whatever was last stored in
 * mViewModel, which may be null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsActionWrapper;

@SuppressWarnings("unused")
public abstract class ItemMyControlActionButtonSubtitleBinding extends ViewDataBinding {
    public final AppCompatImageView image;
    public final TextView text;
    public final TextView title;
    protected MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel mViewModel;

    /**
     * The views arrive already found in the layout; the subclass must pass them in the order
     * image, text, title.
     */
    protected ItemMyControlActionButtonSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView image, TextView text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
this.image = image;
this.text = text;
this.title = title;
    }
    /**
     * Implementations store the view model and schedule a rebind rather than updating the views at
     * once.
     */
    public abstract void setViewModel(@Nullable MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel viewModel);
    @Nullable
    public MyControlsActionWrapper.MyControlsActionButtonSubtitleItemViewModel getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static ItemMyControlActionButtonSubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.item_my_control_action_button_subtitle, null, false, component);
    }
    @NonNull
    public static ItemMyControlActionButtonSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * With attachToRoot true the new layout is added to root; with false, root only supplies
     * layout parameters, and root may be null.
     */
    @Deprecated
    @NonNull
    public static ItemMyControlActionButtonSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_control_action_button_subtitle, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyControlActionButtonSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The layout id tells the library which binding class to create for the given view.
     */
    @Deprecated
    public static ItemMyControlActionButtonSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_my_control_action_button_subtitle);
    }
    public static ItemMyControlActionButtonSubtitleBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
