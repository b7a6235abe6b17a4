/*
 * Binds one list row to an EditWidgetsItemViewModel. The FrameLayout editWidgetsButton gets a
 * large or zero padding from the model's observable supportsSmartSound flag, and clicks on the
 * TextView mboundView1 go to the model's onClicked. Setters and change callbacks only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later reads and clears those bits under the
 * lock and updates the views. Bit 0x1 marks a change of the observed flag, 0x2 a new view model
 * and 0x4 a full invalidation, which is the only case that also attaches the click listener.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemEditWidgetsBindingImpl extends ItemEditWidgetsBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.TextView mboundView1;
  private final android.view.View.OnClickListener mCallback204;

  private long mDirtyFlags = -1L;

  public ItemEditWidgetsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemEditWidgetsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observable slot that updateRegistration(0, ...) uses
    // for supportsSmartSound; bindings[0] is the root FrameLayout and bindings[1] the TextView.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
    );
    this.editWidgetsButton.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback204 = new OnClickListener(this, 1);
    // Runs after mCallback204 exists, so the first binding pass sees bit 0x4 and attaches the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    // Only id 4 is accepted, the same id that setViewModel reports through notifyPropertyChanged;
    // any other id leaves the binding untouched and returns false.
    if (4 == variableId) {
      setViewModel((EditWidgetsItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(EditWidgetsItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModelSupportsSmartSound(((androidx.databinding.ObservableBoolean) object), fieldId);
      }
    }
    return false;
  }
  private boolean onChangeViewModelSupportsSmartSound(androidx.databinding.ObservableBoolean ViewModelSupportsSmartSound, int fieldId) {
    // Only a change notified with field id 0 marks bit 0x1; other ids return false, so no rebind
    // is requested for them.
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
    // Copying and zeroing the flags under the lock means a change that lands while views are being
    // updated sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel viewModel = mViewModel;
    ObservableBoolean viewModelSupportsSmartSound = null;
    boolean viewModelSupportsSmartSoundGet = false;
    float viewModelPadding = 0f;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.supportsSmartSound
          viewModelSupportsSmartSound = viewModel.getSupportsSmartSound();
        }
        // Called even when the observable is null, which drops the listener from a previous view
        // model's flag so a replaced model no longer triggers rebinds.
        updateRegistration(0, viewModelSupportsSmartSound);
        if (viewModelSupportsSmartSound != null) {
          // read viewModel.supportsSmartSound.get()
          viewModelSupportsSmartSoundGet = viewModelSupportsSmartSound.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelSupportsSmartSoundGet) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // With supportsSmartSound true the button gets padding_large; false, or no view model at
        // all, leaves the read value false and selects padding_null.
        viewModelPadding = viewModelSupportsSmartSoundGet ? editWidgetsButton.getResources().getDimension(R.dimen.padding_large) : editWidgetsButton.getResources().getDimension(R.dimen.padding_null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ViewBindingAdapter.setPadding(this.editWidgetsButton, viewModelPadding);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView1.setOnClickListener(mCallback204);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.britetix.moments.ui.home.momentspage.contents.EditWidgetsItemViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click while no view model is set does nothing; sourceId is not checked because
    // mCallback204 is the only callback created here.
    if (viewModelJavaLangObjectNull) {

      viewModel.onClicked();
    }
  }
}
