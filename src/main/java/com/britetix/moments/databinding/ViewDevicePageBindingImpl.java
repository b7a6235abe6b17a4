/*
 * Binds a layout made of a root LinearLayout and a RecyclerView to a DevicePageViewModel, giving
 * the RecyclerView the model's item binding and DiffObservableList. setViewModel and a whole-list
 * change set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits, re-reads both values from the model, moves the list listener to the current list and
 * sets the adapter again.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.ui.moments.home.devicepage.DevicePageViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ViewDevicePageBindingImpl extends ViewDevicePageBinding {

  /**
   * Both tables are null, so mapBindings looks for no included layouts and no extra id-only views;
   * only the two tagged views are mapped.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;

  public ViewDevicePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root for 2 tagged views and returns them in an array indexed by tag: 0 is
    // the LinearLayout, 1 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewDevicePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, slot 0, which onFieldChange and updateRegistration use for
    // the observed items list.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The binding tags are cleared once the views have been mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings sets the adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops earlier bits, but 0x4 alone still passes the 0x7 test in
      // executeBindings.
      mDirtyFlags = 0x4L;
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
    // 3 is the id of the viewModel variable
    if (3 == variableId) {
      setViewModel((DevicePageViewModel) variable);
    }
    else {
      // Any other id returns false, telling the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DevicePageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of the viewModel property, then schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((DiffObservableList<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(DiffObservableList<Object> ViewModelItems, int fieldId) {
    // 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
        // Only a whole-object change (fieldId 0) sets flag 0x1 and returns true; any other fieldId
        // returns false and causes no rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during binding set
      // fresh bits for the next pass. Example: after setViewModel the flags hold 0x2, and 0x2 &
      // 0x7 = 0x2, so the blocks below run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DevicePageViewModel viewModel = mViewModel;
    ItemBinding viewModelItemBinding = null;
    DiffObservableList viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // With a null viewModel both values stay null and are still passed on.
        if (viewModel != null) {
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.getItemBinding();
          // read viewModel.items
          viewModelItems = viewModel.getItems();
        }
        // Moves the slot-0 listener to the current list so later list changes reach onFieldChange;
        // a null list leaves slot 0 unobserved.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The nulls supply no custom adapter, item-id provider or view-holder factory.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
