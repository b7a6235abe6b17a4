/*
 * Declares the binding base for the soundscape selection list item: it holds the
 * SoundscapeSelectionItemViewModel and offers static helpers that inflate or bind the
 * item_soundscape_selection layout, leaving setViewModel to the concrete binding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.items.SoundscapeSelectionItemViewModel;

public abstract class ItemSoundscapeSelectionBinding extends ViewDataBinding {

  /**
   * Model shared with the concrete binding, which reads it during binding and on clicks.
   */
  protected SoundscapeSelectionItemViewModel mViewModel;

  protected ItemSoundscapeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count tells the data binding base how many observables the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SoundscapeSelectionItemViewModel viewModel);

  public SoundscapeSelectionItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemSoundscapeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches the default component but passes null on; the returned value is not used.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemSoundscapeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.item_soundscape_selection and wraps the resulting views in a binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_soundscape_selection, root, attachToRoot, component);
  }

  public static ItemSoundscapeSelectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemSoundscapeSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_soundscape_selection, null, false, component);
  }

  public static ItemSoundscapeSelectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSoundscapeSelectionBinding bind(View view, Object component) {
    return bind(component, view, R.layout.item_soundscape_selection);
  }
}
