/*
 * Feeds an AdvancedEqualizerViewModel's header models and band count into a LinearLayout of bands,
 * and its gain percentages and itself, as listener, into an EqualizerView. setViewModel and the
 * two observable-list slots each set a dirty bit and request a rebind. executeBindings then
 * re-reads only the values whose mask matches those bits and pushes them to the views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewLargeEqualizerBindingImpl extends ViewLargeEqualizerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView3;

  public ViewLargeEqualizerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The four bound views arrive indexed 0 root layout, 1 bands, 2 equalizer and 3 an inner
    // LinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewLargeEqualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 holds the gain percentages and 1 the header view models.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (com.britetix.moments.ui.equalizer.view.EqualizerView) bindings[2]
        );
    this.bands.setTag(null);
    this.equalizer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the setup bit and is included in every mask, so the first pass binds everything.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (4 == variableId) {
        setViewModel((AdvancedEqualizerViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable AdvancedEqualizerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 appears in all three masks, so a new model refreshes the bands, the equalizer values
      // and the listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGainPercentages((ObservableList) object, fieldId);
      case 1 :
        return onChangeViewModelHeaderViewModels((ObservableList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGainPercentages(ObservableList ViewModelGainPercentages, int fieldId) {
    // Only fieldId 0, which list observers report for any list change, marks the gains dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHeaderViewModels(ObservableList ViewModelHeaderViewModels, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are cleared together with the snapshot so that changes during the update schedule
      // another pass.
      mDirtyFlags = 0;
    }
    ObservableList viewModelGainPercentages = null;
    com.britetix.moments.ui.equalizer.AdvancedEqualizerViewModel viewModel = mViewModel;
    // Constant weight of 1.0 handed to bindViewModels with the band count; it is never read from
    // the model.
    float bindingsViewModelBandsLayoutWeight = 1.0f;

    ObservableList viewModelHeaderViewModels = null;
    int viewModelBandCount = 0;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is gains 0x1, model 0x4 and setup 0x8.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.gainPercentages
          viewModelGainPercentages = viewModel.getGainPercentages();
        }
        updateRegistration(0, viewModelGainPercentages);
      }
      // 0xe is headers 0x2, model and setup. bandCount has no observable slot, so a new count
      // reaches the layout only when the header list changes or the model is replaced.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.headerViewModels
          viewModelHeaderViewModels = viewModel.getHeaderViewModels();
          // read viewModel.bandCount
          viewModelBandCount = viewModel.getBandCount();
        }
        updateRegistration(1, viewModelHeaderViewModels);
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // With a null model, bindViewModels receives a null list and a count of 0.
      LinearLayoutBindings.bindViewModels(this.bands, viewModelHeaderViewModels, bindingsViewModelBandsLayoutWeight, viewModelBandCount);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.equalizer.setEqualizerBands(viewModelGainPercentages);
    }
    // 0xc is model and setup, so list changes do not reset the listener; a null model sets a null
    // listener.
    if ((dirtyFlags & 0xcL) != 0) {

      this.equalizer.setListener(viewModel);
    }
  }
  // flag mapping
  //   flag 0 (0x1L): viewModel.gainPercentages
  //   flag 1 (0x2L): viewModel.headerViewModels
  //   flag 2 (0x4L): viewModel
  //   flag 3 (0x8L): null
}
