/*
 * Abstract base for the equalizer preset row binding: it holds the EqualizerPresetItemViewModel
 * and offers static inflate and bind helpers that all resolve to R.layout.item_equalizer_preset
 * through ViewDataBinding, leaving view updates to a subclass's setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetItemViewModel;

public abstract class ItemEqualizerPresetBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel; getViewModel returns whatever was last set, null until
   * then.
   */
  protected EqualizerPresetItemViewModel mViewModel;

  protected ItemEqualizerPresetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(EqualizerPresetItemViewModel viewModel);

  public EqualizerPresetItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemEqualizerPresetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component lookup's result is discarded and the call continues with a null
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemEqualizerPresetBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a layout itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemEqualizerPresetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equalizer_preset, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemEqualizerPresetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_equalizer_preset, null, false, component
          );
  }

  public static ItemEqualizerPresetBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemEqualizerPresetBinding bind(View view, Object component) {
    // Uses the item_equalizer_preset layout id to bind a view that is already inflated.
    return ViewDataBinding
         .bind(component, view, R.layout.item_equalizer_preset);
  }
}
