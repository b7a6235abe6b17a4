/*
 * Declares the binding type for the ambience status-indicator layout: it exposes the layout's
 * image and text views and holds the AmbienceStatusIndicatorViewModel that a subclass pushes into
 * them. The static inflate and bind methods create or attach an instance for that layout, passing
 * through to ViewDataBinding with the layout's resource id.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.statusindicators.AmbienceStatusIndicatorViewModel;

public abstract class ViewStatusIndicatorAmbienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView textView;

  @Bindable
  protected AmbienceStatusIndicatorViewModel mViewModel;

  /**
   * The two views are supplied by the subclass, which finds them in the inflated layout;
   * _localFieldCount sets how many observable slots it may register.
   */
  protected ViewStatusIndicatorAmbienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView statusImage, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.textView = textView;
  }

  /**
   * Each implementation stores the model and schedules a rebind of the views.
   */
  public abstract void setViewModel(@Nullable AmbienceStatusIndicatorViewModel viewModel);

  @Nullable
  public AmbienceStatusIndicatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStatusIndicatorAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewStatusIndicatorAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStatusIndicatorAmbienceBinding>inflateInternal(inflater, R.layout.view_status_indicator_ambience, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStatusIndicatorAmbienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewStatusIndicatorAmbienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewStatusIndicatorAmbienceBinding>inflateInternal(inflater, R.layout.view_status_indicator_ambience, null, false, component);
  }

  public static ViewStatusIndicatorAmbienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewStatusIndicatorAmbienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the view is bound as this layout; the cast holds because that id
    // maps to this type.
    return (ViewStatusIndicatorAmbienceBinding)bind(component, view, R.layout.view_status_indicator_ambience);
  }
}
