/*
 * Declares the typed binding for the Alexa pre-selection layout: four view references passed in by
 * a subclass constructor, a protected slot for the PreSelectAlexaViewModel, and static factories
 * that inflate R.layout.view_preselect_alexa or bind an already inflated view of it. Each plain
 * factory forwards to its deprecated twin with a null component, and ViewDataBinding then builds
 * the concrete subclass. Callers get an instance from a factory and then hand it a model through
 * setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.settings.voiceassistant.PreSelectAlexaViewModel;

public abstract class ViewPreselectAlexaBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final CenteredTitleToolbar toolbar;

  /**
   * The setter's implementation assigns this field, and getViewModel returns it unchanged. It
   * stays null until setViewModel is called.
   */
  protected PreSelectAlexaViewModel mViewModel;

  protected ViewPreselectAlexaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNo, MaterialButton buttonYes, FrameLayout header, CenteredTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.header = header;
    this.toolbar = toolbar;
  }

  /**
   * This is abstract so the concrete binding can record which of its bindings the new model makes
   * dirty.
   */
  public abstract void setViewModel(@Nullable PreSelectAlexaViewModel viewModel);

  @Nullable
  public PreSelectAlexaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPreselectAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this call is not used; the overload below always receives a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewPreselectAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_preselect_alexa, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreselectAlexaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewPreselectAlexaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_preselect_alexa, null, false, component);
  }

  public static ViewPreselectAlexaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewPreselectAlexaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_preselect_alexa. The layout id lets ViewDataBinding pick
    // the matching binding class.
    return ViewDataBinding.bind(component, view, R.layout.view_preselect_alexa);
  }
}
