/*
 * Declares the binding type for the view_legal_details layout, which carries a
 * LegalDetailsViewModel and provides static factories for creating or attaching the binding. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one. As a result, inflating goes through ViewDataBinding.inflateInternal and
 * attaching goes through ViewDataBinding's bind, both with this layout id. Subclasses implement
 * setViewModel to fill mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.legaldetails.LegalDetailsViewModel;

@SuppressWarnings("ALL")
public abstract class ViewLegalDetailsBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called with a view model. getViewModel returns it as stored,
   * without any check.
   */
  @Bindable
  protected LegalDetailsViewModel mViewModel;

  //variables
  public abstract void setViewModel(@Nullable LegalDetailsViewModel viewModel);

  @Nullable
  public LegalDetailsViewModel getViewModel() {
    return mViewModel;
  }

  protected ViewLegalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLegalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLegalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the inflated view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ViewLegalDetailsBinding>inflateInternal(inflater, R.layout.view_legal_details, null, false, component);
  }

  @NonNull
  public static ViewLegalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLegalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLegalDetailsBinding>inflateInternal(inflater, R.layout.view_legal_details, root, attachToRoot, component);
  }

  public static ViewLegalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLegalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_legal_details, since that layout id is what
    // bind checks against.
    return (ViewLegalDetailsBinding)bind(component, view, R.layout.view_legal_details);
  }
}
