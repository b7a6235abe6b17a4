/*
 * Typed binding for the save-preset dialog layout, exposing description, editText and title and
 * holding a SavePresetDialog as its variable. Static factories inflate R.layout.view_preset_dialog
 * or bind an existing view of it. The plain overloads pass a null component to the deprecated
 * ones, which hand the work to ViewDataBinding so it can create the concrete subclass. After
 * obtaining an instance, callers supply the dialog object through setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.equalizer.presets.SavePresetDialog;

public abstract class ViewPresetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView title;

  /**
   * Holds the SavePresetDialog passed to setViewModel; getViewModel returns it, and it is null
   * until then.
   */
  protected SavePresetDialog mViewModel;

  protected ViewPresetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, EditText editText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.editText = editText;
    this.title = title;
  }

  /**
   * The concrete binding stores the dialog here and marks every binding that reads from it as
   * dirty.
   */
  public abstract void setViewModel(@Nullable SavePresetDialog viewModel);

  @Nullable
  public SavePresetDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this call is not used; the overload below always receives a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_preset_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no parent-derived layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_preset_dialog, null, false, component);
  }

  public static ViewPresetDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPresetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_preset_dialog. The layout id lets ViewDataBinding choose
    // the matching binding class.
    return ViewDataBinding.bind(component, view, R.layout.view_preset_dialog);
  }
}
