/*
 * Turns the showMap flag into the visibility of the root MapView. Setting the flag, or changing
 * its value, marks bit 0x1 of mDirtyFlags and schedules a rebind. executeBindings then clears the
 * flags under the lock and reads the flag. It sets VISIBLE when the flag is true and INVISIBLE
 * otherwise, so the map keeps its layout space while hidden. Bit 0x2 is the invalidate-all bit set
 * at construction, which forces the first pass.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ViewGoogleMapBindingImpl extends ViewGoogleMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final com.google.android.gms.maps.MapView mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll replaces it; any nonzero value means a rebind is
   * pending.
   */
  private long mDirtyFlags = -1L;

  public ViewGoogleMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for one view slot; with no includes and no id'd views, slot 0 is the root
    // MapView itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewGoogleMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (com.google.android.gms.maps.MapView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is showMap; any other id is rejected by returning false without touching
    // state.
    if (1 == variableId) {
      setShowMap((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowMap(@Nullable ObservableBoolean ShowMap) {
    // Registers the flag in local field slot 0, replacing any previous registration, so later
    // changes to its value reach onFieldChange as slot 0.
    updateRegistration(0, ShowMap);
    this.mShowMap = ShowMap;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the flag registered in setShowMap; no other slot exists here.
        return onChangeShowMap((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeShowMap(ObservableBoolean ShowMap, int fieldId) {
    // Field id 0 means the observable's own value changed; only then is the view marked dirty.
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
      // Copying and then zeroing under the lock means changes arriving during this pass set fresh
      // bits and trigger another rebind rather than being lost.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean showMap = mShowMap;
    boolean showMapGet = false;
    int androidxDatabindingViewDataBindingSafeUnboxShowMapViewVISIBLEViewINVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null flag reads as false. Example: after setShowMap(null), dirtyFlags is 0x1 and
        // showMapGet stays false, so setVisibility(INVISIBLE) runs.
        if (showMap != null) {
          // read ShowMap.get()
          showMapGet = showMap.get();
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (showMapGet) {
                  dirtyFlags |= 0x8L;
              }
          else {
                  dirtyFlags |= 0x4L;
              }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(ShowMap.get())
        androidxDatabindingViewDataBindingSafeUnboxShowMapViewVISIBLEViewINVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(showMapGet)) ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMapViewVISIBLEViewINVISIBLE);
    }
  }
}
