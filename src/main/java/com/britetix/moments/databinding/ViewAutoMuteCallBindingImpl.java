/*
 * Binds an AutoMuteCallViewModel to the auto-mute layout, choosing which of four FrameLayout
 * controls and the header are visible from two observable capability flags, and giving each
 * FrameLayout its child view model. Changes only set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and recomputes. Here bit 0x1 tracks
 * boomArmSupported and 0x2 tracks autoMuteSupported, the reverse of the auto-answer binding's
 * order, while 0x4 marks a new view model and 0x8 a full invalidation. Visibility is recomputed
 * for any bit in 0xf; child view models are rebound only for 0x4 or 0x8.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallBoomArmCheckboxViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallBoomArmSwitchViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallCheckboxViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallSwitchViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewAutoMuteCallBindingImpl extends ViewAutoMuteCallBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  // holder for flag of the binding
  private long mDirtyFlags = -1L;

  public ViewAutoMuteCallBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Finds six tagged views under the root; slot 0 is the ConstraintLayout, 1 is the header text
    // and 2 to 5 are the FrameLayouts, cast in that order by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewAutoMuteCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots are reserved, one for each ObservableBoolean registered in
    // executeBindings.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.autoMuteBoomArmCheckbox.setTag(null);
    this.autoMuteBoomArmSwitch.setTag(null);
    this.autoMuteCheckbox.setTag(null);
    this.autoMuteSwitch.setTag(null);
    this.headerText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the root's tag, then marks everything dirty so the first
    // executeBindings applies both the visibility and the child view models.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 8, which falls inside both the 0xf and 0xc masks and so
      // forces every step of executeBindings.
      mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is handled, cast to AutoMuteCallViewModel, so a wrong type under that id
    // throws ClassCastException; other ids return false and change nothing.
    if (4 == variableId) {
      setViewModel((com.britetix.moments.ui.globalsettings.callexperience.muteunmutecallssection.automutecall.AutoMuteCallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AutoMuteCallViewModel ViewModel) {
    // The new view model takes effect at the next executeBindings; bit 0x4 makes that pass re-read
    // both the observables and the child view models.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 was registered with boomArmSupported and slot 1 with autoMuteSupported; unknown
        // slots are ignored.
        return onChangeViewModelBoomArmSupported((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelAutoMuteSupported((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBoomArmSupported(androidx.databinding.ObservableBoolean ViewModelBoomArmSupported, int fieldId) {
    // Slot 0 changes set bit 0x1, which recomputes visibility but leaves the child view models
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAutoMuteSupported(androidx.databinding.ObservableBoolean ViewModelAutoMuteSupported, int fieldId) {
    // Only field id 0, which ObservableBoolean.set sends, marks bit 0x2; other ids return false,
    // so no rebind is requested.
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
      // The snapshot and reset happen together under the lock, so a flag change during this pass
      // sets new bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AutoMuteCallBoomArmCheckboxViewModel viewModelAutoMuteCallBoomArmCheckboxViewModel = null;
    int viewModelAutoMuteCheckboxViewModelVisibility = 0;
    int viewModelAutoMuteSwitchViewModelVisibility = 0;
    int viewModelAutoMuteBoomArmSwitchViewModelVisibility = 0;
    int viewModelAutoMuteBoomArmCheckboxViewModelVisibility = 0;
    AutoMuteCallSwitchViewModel viewModelAutoMuteCallSwitchViewModel = null;
    boolean viewModelBoomArmSupported = false;
    AutoMuteCallBoomArmSwitchViewModel viewModelAutoMuteCallBoomArmSwitchViewModel = null;
    AutoMuteCallViewModel viewModel = mViewModel;
    AutoMuteCallCheckboxViewModel viewModelAutoMuteCallCheckboxViewModel = null;
    ObservableBoolean viewModelBoomArmSupported1 = null;
    ObservableBoolean viewModelAutoMuteSupported1 = null;
    boolean viewModelAutoMuteSupported = false;
    boolean viewModelAutoMuteNotSupported = false;
    boolean autoMuteWithoutBoomArm = false;

    if ((dirtyFlags & 0xfL) != 0) {
        // Child view models are read only for a new view model or a full invalidation; changing
        // either capability flag keeps the current ones on the FrameLayouts.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            // read viewModel.autoMuteCallBoomArmCheckboxViewModel
            viewModelAutoMuteCallBoomArmCheckboxViewModel = viewModel.getAutoMuteCallBoomArmCheckboxViewModel();
            // read viewModel.autoMuteCallSwitchViewModel
            viewModelAutoMuteCallSwitchViewModel = viewModel.getAutoMuteCallSwitchViewModel();
            // read viewModel.autoMuteCallCheckboxViewModel
            viewModelAutoMuteCallCheckboxViewModel = viewModel.getAutoMuteCallCheckboxViewModel();
            // read viewModel.autoMuteCallBoomArmSwitchViewModel
            viewModelAutoMuteCallBoomArmSwitchViewModel = viewModel.getAutoMuteCallBoomArmSwitchViewModel();
        }
        if (viewModel != null) {
            // read viewModel.boomArmSupported
            viewModelBoomArmSupported1 = viewModel.getBoomArmSupported();
            // read viewModel.autoMuteSupported
            viewModelAutoMuteSupported1 = viewModel.getAutoMuteSupported();
        }
        // Moves the listeners to the current view model's observables; a null view model leaves
        // both booleans false, which hides all five views.
        updateRegistration(0, viewModelBoomArmSupported1);
        updateRegistration(1, viewModelAutoMuteSupported1);

        if (viewModelBoomArmSupported1 != null) {
            // read viewModel.boomArmSupported.get()
            viewModelBoomArmSupported = viewModelBoomArmSupported1.get();
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelBoomArmSupported) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if (viewModelAutoMuteSupported1 != null) {
            // read viewModel.autoMuteSupported.get()
            viewModelAutoMuteSupported = viewModelAutoMuteSupported1.get();
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelAutoMuteSupported) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
            }
        }
        viewModelAutoMuteNotSupported = !viewModelAutoMuteSupported;
        if((dirtyFlags & 0xfL) != 0) {
            if(viewModelAutoMuteNotSupported) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Worked cases: boom arm true with auto mute true shows the auto-mute checkbox, the
        // boom-arm checkbox and the header; boom arm true with auto mute false shows only the
        // boom-arm switch. The two checkbox expressions are equal, only evaluated in opposite
        // order.
        boolean boomArmAndAutoMute = viewModelBoomArmSupported ? viewModelAutoMuteSupported : false;
        boolean boomArmWithoutAutoMute = viewModelAutoMuteNotSupported ? viewModelBoomArmSupported : false;
        boolean autoMuteAndBoomArm = viewModelAutoMuteSupported ? viewModelBoomArmSupported : false;
        if((dirtyFlags & 0xfL) != 0) {
            if(boomArmAndAutoMute) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(boomArmWithoutAutoMute) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(autoMuteAndBoomArm) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        viewModelAutoMuteBoomArmSwitchViewModelVisibility = ((boomArmWithoutAutoMute) ? (View.VISIBLE) : (View.GONE));
        viewModelAutoMuteCheckboxViewModelVisibility = ((autoMuteAndBoomArm) ? (View.VISIBLE) : (View.GONE));
        viewModelAutoMuteBoomArmCheckboxViewModelVisibility = ((boomArmAndAutoMute) ? (View.VISIBLE) : (View.GONE));
    }
    // flag 0x80000 is only set while auto mute is supported
    if ((dirtyFlags & 0x80000L) != 0) {
        autoMuteWithoutBoomArm = !viewModelBoomArmSupported;
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // With the 0x80000 step this gives autoMuteSupported && !boomArmSupported: auto mute true
        // and boom arm false makes the auto-mute switch VISIBLE, and any other pair leaves it
        // GONE.
        if (!viewModelAutoMuteSupported) {
            autoMuteWithoutBoomArm = false;
        }
        if((dirtyFlags & 0xfL) != 0) {
            if(autoMuteWithoutBoomArm) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        viewModelAutoMuteSwitchViewModelVisibility = ((autoMuteWithoutBoomArm) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xfL) != 0) {
          this.autoMuteBoomArmCheckbox.setVisibility(viewModelAutoMuteBoomArmCheckboxViewModelVisibility);
          this.autoMuteBoomArmSwitch.setVisibility(viewModelAutoMuteBoomArmSwitchViewModelVisibility);
          this.autoMuteCheckbox.setVisibility(viewModelAutoMuteCheckboxViewModelVisibility);
          this.autoMuteSwitch.setVisibility(viewModelAutoMuteSwitchViewModelVisibility);
          // The header shares the boom-arm checkbox's visibility and is shown only when both
          // features are supported.
          this.headerText.setVisibility(viewModelAutoMuteBoomArmCheckboxViewModelVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // With a null view model all four child view models passed here are null.
        FrameLayoutBindings.bindViewModel(this.autoMuteBoomArmCheckbox, viewModelAutoMuteCallBoomArmCheckboxViewModel);
        FrameLayoutBindings.bindViewModel(this.autoMuteBoomArmSwitch, viewModelAutoMuteCallBoomArmSwitchViewModel);
        FrameLayoutBindings.bindViewModel(this.autoMuteCheckbox, viewModelAutoMuteCallCheckboxViewModel);
        FrameLayoutBindings.bindViewModel(this.autoMuteSwitch, viewModelAutoMuteCallSwitchViewModel);
    }
  }
}
