/*
 * Binds a LicensesListViewModel's item list and item binding to a RecyclerView and routes the
 * toolbar's navigation click to closeScreen. One observable slot watches the items; it and
 * setViewModel set dirty bits and request a rebind. executeBindings snapshots the bits, re-reads
 * the model's values and resets the adapter, and it wires the toolbar listener only on the setup
 * pass.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.licences.LicensesListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewLicensesBindingImpl extends ViewLicensesBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll replaces them with 0x4 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CenteredTitleToolbar mboundView1;
  private final View.OnClickListener mCallback67;

  public ViewLicensesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped, indexed 0 root layout, 1 toolbar and 2 list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewLicensesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, holds the item list.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.licensesListLayout.setTag(null);
    this.licensesListView.setTag(null);
    this.mboundView1 = (CenteredTitleToolbar) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback67 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the setup bit, and it is the only bit that wires the toolbar listener.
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
      // 4 is the viewModel variable id. Other ids return false.
      if (4 == variableId) {
        setViewModel((LicensesListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable LicensesListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 falls inside the 0x7 mask, so a new model, or null, rebinds the list.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((ObservableList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
    // Only fieldId 0, reported for any list change, marks the items dirty.
    if (fieldId == 0) {
      synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList viewModelItems = null;
    ItemBinding viewModelItemBinding = null;
    com.britetix.moments.ui.licences.LicensesListViewModel viewModel = mViewModel;

    // 0x7 is every bit, so any change re-reads both values. For example, an added licence sets
    // 0x1, which passes the mask and calls setAdapter again with the same list.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.itemBinding
        viewModelItemBinding = viewModel.getItemBinding();
        // read viewModel.items
        viewModelItems = viewModel.getItems();
      }
      // Moves slot 0's listener onto the current list so that its changes reach
      // onChangeViewModelItems.
      updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      BindingRecyclerViewAdapters.setAdapter(this.licensesListView, viewModelItemBinding, viewModelItems, null, null, null, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, mCallback67);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.britetix.moments.ui.licences.LicensesListViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    // The model is read once into a local so that the check and the call see the same instance. A
    // click without a model is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.closeScreen();
    }
  }
  // flag mapping
  //   flag 0 (0x1L): viewModel.items
  //   flag 1 (0x2L): viewModel
  //   flag 2 (0x4L): null
}
