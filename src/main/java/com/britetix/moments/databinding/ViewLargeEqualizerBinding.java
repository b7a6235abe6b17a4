/*
 * Exposes the large-equalizer layout's band container and EqualizerView as fields and holds the
 * AdvancedEqualizerViewModel they display. The static inflate and bind factories all resolve
 * R.layout.view_large_equalizer through ViewDataBinding. setViewModel is abstract, so the subclass
 * controls how a new model reaches the views, while getViewModel returns the shared mViewModel
 * field.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel;
import com.britetix.moments.ui.equalizer.view.EqualizerView;

public abstract class ViewLargeEqualizerBinding extends ViewDataBinding {
  public final LinearLayout bands;

  public final EqualizerView equalizer;

  /**
   * Null until setViewModel is called. The subclass reads it whenever it re-binds.
   */
  protected AdvancedEqualizerViewModel mViewModel;

  protected ViewLargeEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bands, EqualizerView equalizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bands = bands;
    this.equalizer = equalizer;
  }

  @Deprecated
  public static ViewLargeEqualizerBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewLargeEqualizerBinding>inflateInternal(inflater, R.layout.view_large_equalizer, null, false, component);
  }

  public static ViewLargeEqualizerBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ViewLargeEqualizerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewLargeEqualizerBinding>inflateInternal(inflater, R.layout.view_large_equalizer, root, attachToRoot, component);
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters.
   */
  public static ViewLargeEqualizerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ViewLargeEqualizerBinding bind(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.view_large_equalizer);
  }

  /**
   * Expects a view inflated from view_large_equalizer, since the layout id is fixed here.
   */
  public static ViewLargeEqualizerBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setViewModel(AdvancedEqualizerViewModel viewModel);

  public AdvancedEqualizerViewModel getViewModel() {
    return mViewModel;
  }
}
