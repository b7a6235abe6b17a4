/*
 * Wraps the item_diagnostics_entry layout with no view-model variable. It only exposes the row
 * container, the navigation cue image and the two text views so that callers can set them
 * directly. The static inflate and bind overloads forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the short forms pass a null binding component.
 * Callers fill the title, subtitle and cue themselves, because no binding pass writes to these
 * views.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

public abstract class ItemDiagnosticsEntryBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout item;
    @androidx.annotation.NonNull
    public final ImageView navCue;
    @androidx.annotation.NonNull
    public final TextView subTitle;
    @androidx.annotation.NonNull
    public final TextView title;
    protected ItemDiagnosticsEntryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout item, ImageView navCue, TextView subTitle,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        // item is the root LinearLayout; the other three views are found by id, not by binding
        // tags.
        this.item = item;
        this.navCue = navCue;
        this.subTitle = subTitle;
        this.title = title;
    }
    @androidx.annotation.NonNull
    public static ItemDiagnosticsEntryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is fetched and ignored, and a null component is passed on.
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    public static ItemDiagnosticsEntryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // No parent is given, so the row is created detached.
        return inflate(inflater, null);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemDiagnosticsEntryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // attachToRoot decides whether the row is added to root, and root supplies layout params
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_diagnostics_entry, root, attachToRoot, bindingComponent);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemDiagnosticsEntryBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates without any parent, so no parent layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_diagnostics_entry, null, false, bindingComponent);
    }
    public static ItemDiagnosticsEntryBinding bind(@androidx.annotation.NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    
    @Deprecated
    public static ItemDiagnosticsEntryBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The given view should be the root of an item_diagnostics_entry layout.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_diagnostics_entry);
    }
    
}
