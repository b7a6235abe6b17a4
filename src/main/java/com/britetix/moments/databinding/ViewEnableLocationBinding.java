/*
 * Declares the view fields and the view model slot for the location enable layout, plus static
 * factories that inflate R.layout.view_enable_location or bind an existing view to it. A subclass
 * supplies the matched views, and the constructor stores them once in the final fields. The
 * EnableLocationViewModel lives in mViewModel: the abstract setViewModel writes it and
 * getViewModel returns it. The non-deprecated overloads fetch the default component, then delegate
 * with a null component to the deprecated ones, which call inflateInternal or bind.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel;

public abstract class ViewEnableLocationBinding extends ViewDataBinding {

  @NonNull
  public final TextView desc1TextView;

  @NonNull
  public final ConstraintLayout enableLocationLayout;

  @NonNull
  public final ScrollView enableLocationScrollview;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton turnOnLocationButton;

  @Bindable
  protected EnableLocationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register; the
   * views arrive already cast and are stored as given.
   */
  protected ViewEnableLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView desc1TextView, ConstraintLayout enableLocationLayout,
                                      ScrollView enableLocationScrollview, TextView title,
                                      MaterialButton turnOnLocationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc1TextView = desc1TextView;
    this.enableLocationLayout = enableLocationLayout;
    this.enableLocationScrollview = enableLocationScrollview;
    this.title = title;
    this.turnOnLocationButton = turnOnLocationButton;
  }

  /**
   * ViewEnableLocationBindingImpl stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(
      @Nullable com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel viewModel);

  @Nullable
  public com.britetix.moments.ui.videosetup.pages.EnableLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The component argument is passed unchanged to inflateInternal together with the layout id.
   */
  @Deprecated
  @NonNull
  public static ViewEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
    return ViewDataBinding.<ViewEnableLocationBinding>inflateInternal(inflater, R.layout.view_enable_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
    return ViewDataBinding.<ViewEnableLocationBinding>inflateInternal(inflater, R.layout.view_enable_location, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from view_enable_location instead of inflating a
   * new one.
   */
  @Deprecated
  public static ViewEnableLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return bind(component, view, R.layout.view_enable_location);
  }

  @NonNull
  public static ViewEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched, but the call below passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Same pattern for bind: the deprecated overload receives a null component.
   */
  public static ViewEnableLocationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
