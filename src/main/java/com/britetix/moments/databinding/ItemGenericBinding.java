/*
 * Abstract base for the generic item binding, shaped like the barless one but tied to
 * R.layout.item_generic: it exposes the icon image, navigation frame and title views, holds a
 * GenericItemViewModel and offers static inflate and bind helpers. A subclass supplies the views
 * and implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel;

public abstract class ItemGenericBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final FrameLayout navigationIcon;

  public final TextView title;

  /**
   * Holds the last value given to setViewModel; null until then.
   */
  protected GenericItemViewModel mViewModel;

  protected ItemGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout navigationIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  public abstract void setViewModel(GenericItemViewModel viewModel);

  public GenericItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemGenericBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues with a null component; attachToRoot decides whether root receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemGenericBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the caller must add the returned root to a layout.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemGenericBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends in one of these two calls, which inflate R.layout.item_generic
    // and return its binding object.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_generic, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemGenericBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_generic, null, false, component
          );
  }

  public static ItemGenericBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemGenericBinding bind(View view, Object component) {
    // Binds an already inflated view using the item_generic layout id.
    return ViewDataBinding
         .bind(component, view, R.layout.item_generic);
  }
}
