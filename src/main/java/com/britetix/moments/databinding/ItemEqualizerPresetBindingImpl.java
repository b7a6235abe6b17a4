/*
 * Binds one equalizer preset row, a single TextView, to an EqualizerPresetItemViewModel: text,
 * selected state, text style and text color come from the model, and clicks go to the model's
 * onClick. No observables are registered, so the row refreshes only when setViewModel marks bit
 * 0x1 or invalidateAll marks bit 0x2, after which executeBindings reads and clears the bits under
 * the lock. Later changes inside the same view model stay invisible until one of those calls.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.ButtonBindings;
import com.britetix.moments.ui.equalizer.presets.EqualizerPresetItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemEqualizerPresetBindingImpl extends ItemEqualizerPresetBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.TextView mboundView0;
  private final android.view.View.OnClickListener mCallback275;

  private long mDirtyFlags = -1L;

  public ItemEqualizerPresetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemEqualizerPresetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange has no cases and always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback275 = new OnClickListener(this, 1);
    // Runs after mCallback275 exists so the first binding pass sees bit 0x2 and attaches it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 4, the id setViewModel passes to notifyPropertyChanged, is accepted; other ids
    // return false.
    if (4 == variableId) {
      setViewModel((EqualizerPresetItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(EqualizerPresetItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so that a setViewModel arriving mid-pass sets bits for a
    // later pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.britetix.moments.ui.equalizer.presets.EqualizerPresetItemViewModel viewModel = mViewModel;
    boolean viewModelSelected = false;
    java.lang.String viewModelText = null;
    int viewModelSelectedTextStyle = 0;
    int viewModelTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // With no view model the text stays null and selected stays false, so the row binds null
        // text, text style 0 and the light color.
        if (viewModel != null) {
            // read viewModel.text
            viewModelText = viewModel.getText();
            // read viewModel.selected
            viewModelSelected = viewModel.getSelected();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelSelected) {
                    dirtyFlags |= 0x28L;
            }
            else {
                    dirtyFlags |= 0x14L;
            }
        }


        // read viewModel.selected ? 1 : 0
        viewModelSelectedTextStyle = viewModelSelected ? 1 : 0;
        // read viewModel.selected ? @color/britetix_black : @color/light
        viewModelTextColor = ViewDataBinding.getColorFromResource(mboundView0, viewModelSelected ? R.color.britetix_black : R.color.light);
    }
    // Selected state, text style and color all come from the same flag. Selected gives style 1 and
    // britetix_black, unselected gives style 0 and light.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        this.mboundView0.setSelected(viewModelSelected);
        ButtonBindings.bindTextStyle(this.mboundView0, viewModelSelectedTextStyle);
        this.mboundView0.setTextColor(viewModelTextColor);
    }
    // Bit 0x2 is set only by invalidateAll, so swapping the view model never re-attaches the
    // listener.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setOnClickListener(mCallback275);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.britetix.moments.ui.equalizer.presets.EqualizerPresetItemViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click while no view model is set is dropped; sourceId is not checked since mCallback275 is
    // the only callback.
    if (viewModelJavaLangObjectNull) {

      viewModel.onClick();
    }
  }
}
