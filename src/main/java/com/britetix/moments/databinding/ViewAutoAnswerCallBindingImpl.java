/*
 * Binds an AutoAnswerCallViewModel to the auto-answer layout, showing only the controls that match
 * two observable capability flags and handing each FrameLayout its own child view model.
 * setViewModel and the two ObservableBoolean listeners only mark bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock, re-reads the flags and
 * applies visibility. Bit 0x1 means autoAnswerSupported changed, 0x2 means boomArmSupported
 * changed, 0x4 means a new view model and 0x8 means a full invalidation. Child view models are
 * re-read and rebound only for 0x4 or 0x8, while any bit in 0xf recomputes visibility.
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
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallBoomArmCheckboxViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallBoomArmSwitchViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallCheckbokViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallSwitchViewModel;
import com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewAutoAnswerCallBindingImpl extends ViewAutoAnswerCallBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mboundView0;

  // holder for flag of the binding
  private long mDirtyFlags = -1L;

  public ViewAutoAnswerCallBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Looks up six tagged views under the inflated root: index 0 is the root ConstraintLayout, 1
    // is the header and 2 to 5 are the four FrameLayouts, in the order the private constructor
    // casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewAutoAnswerCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observables this binding listens to, matching the local field ids 0
    // and 1 used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.autoAnswerBoomArmCheckbox.setTag(null);
    this.autoAnswerBoomArmSwitch.setTag(null);
    this.autoAnswerCheckbox.setTag(null);
    this.autoAnswerSwitch.setTag(null);
    this.headerText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it from the view; invalidateAll
    // then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the pending bits rather than ORing into them; 8 alone is enough because every
      // step of executeBindings tests against 0xf or 0xc, and both masks include it.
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
    // Variable id 4 is the only one this binding accepts; a value of another type under that id
    // fails the cast with ClassCastException, and any other id returns false without changing
    // anything.
    if (4 == variableId) {
      setViewModel((com.britetix.moments.ui.globalsettings.callexperience.incomingcallssection.autoanswercall.AutoAnswerCallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AutoAnswerCallViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies property-change callbacks registered on this binding with id 4 before scheduling
    // the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 holds autoAnswerSupported and 1 holds boomArmSupported, as registered in
        // executeBindings; any other id is not tracked and returns false.
        return onChangeViewModelAutoAnswerSupported((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelBoomArmSupported((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAutoAnswerSupported(androidx.databinding.ObservableBoolean ViewModelAutoAnswerSupported, int fieldId) {
    // ObservableBoolean.set reports its change with field id 0; returning true tells the framework
    // that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBoomArmSupported(androidx.databinding.ObservableBoolean ViewModelBoomArmSupported, int fieldId) {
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
      // Copying and zeroing the bits in one synchronized block means a change that arrives during
      // this pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelAutoAnswerSwitchViewModelVisibility = 0;
    boolean viewModelAutoAnswerSupported = false;
    AutoAnswerCallBoomArmCheckboxViewModel viewModelAutoAnswerCallBoomArmCheckboxViewModel = null;
    AutoAnswerCallBoomArmSwitchViewModel viewModelAutoAnswerCallBoomArmSwitchViewModel = null;
    int viewModelAutoAnswerCheckboxViewModelVisibility = 0;
    int viewModelAutoAnswerBoomarmCheckboxViewModelVisibility = 0;
    int viewModelAutoAnswerBoomarmSwitchViewModelVisibility = 0;
    AutoAnswerCallSwitchViewModel viewModelAutoAnswerCallSwitchViewModel = null;
    AutoAnswerCallViewModel viewModel = mViewModel;
    AutoAnswerCallCheckbokViewModel viewModelAutoAnswerCallCheckboxViewModel = null;
    ObservableBoolean viewModelAutoAnswerSupported1 = null;
    ObservableBoolean viewModelBoomArmSupported = null;
    boolean viewModelBoomArmSupportedGet = false;
    boolean viewModelAutoAnswerNotSupported = false;
    boolean autoAnswerWithoutBoomArm = false;

    if ((dirtyFlags & 0xfL) != 0) {

      if (viewModel != null) {
        // read viewModel.autoAnswerSupported
        viewModelAutoAnswerSupported1 = viewModel.getAutoAnswerSupported();
        // read viewModel.boomArmSupported
        viewModelBoomArmSupported = viewModel.getBoomArmSupported();
      }
      // Re-points listener slots 0 and 1 at the current view model's observables; with a null view
      // model both are null, the booleans stay false and every control ends up GONE.
      updateRegistration(0, viewModelAutoAnswerSupported1);
      updateRegistration(1, viewModelBoomArmSupported);

      if (viewModelAutoAnswerSupported1 != null) {
        // read viewModel.autoAnswerSupported.get()
        viewModelAutoAnswerSupported = viewModelAutoAnswerSupported1.get();
      }
      if((dirtyFlags & 0xfL) != 0) {
        if(viewModelAutoAnswerSupported) {
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
        }
        else {
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
        }
      }
      if (viewModelBoomArmSupported != null) {
        // read viewModel.boomArmSupported.get()
        viewModelBoomArmSupportedGet = viewModelBoomArmSupported.get();
      }
      if((dirtyFlags & 0xfL) != 0) {
        if(viewModelBoomArmSupportedGet) {
            dirtyFlags |= 0x80000L;
        }
        else {
            dirtyFlags |= 0x40000L;
        }
      }

      viewModelAutoAnswerNotSupported = !viewModelAutoAnswerSupported;
      if((dirtyFlags & 0xfL) != 0) {
        if(viewModelAutoAnswerNotSupported) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      // Child view models are fetched only when the view model itself changed or everything was
      // invalidated; a flip of either capability flag alone leaves the four FrameLayouts bound to
      // their existing child view models.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        // read viewModel.autoAnswerCallSwitchViewModel
        viewModelAutoAnswerCallSwitchViewModel = viewModel.getAutoAnswerCallSwitchViewModel();
        // read viewModel.autoAnswerCallCheckboxViewModel
        viewModelAutoAnswerCallCheckboxViewModel = viewModel.getAutoAnswerCallCheckboxViewModel();
        // read viewModel.autoAnswerCallBoomArmSwitchViewModel
        viewModelAutoAnswerCallBoomArmSwitchViewModel = viewModel.getAutoAnswerCallBoomArmSwitchViewModel();
        // read viewModel.autoAnswerCallBoomArmCheckboxViewModel
        viewModelAutoAnswerCallBoomArmCheckboxViewModel = viewModel.getAutoAnswerCallBoomArmCheckboxViewModel();
      }
    }
    // flag 0x8000 is only set while auto answer is supported
    if ((dirtyFlags & 0x8000L) != 0) {
      autoAnswerWithoutBoomArm = !viewModelBoomArmSupportedGet;
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Visibility rules for each flag pair: auto answer true and boom arm true shows the
      // auto-answer checkbox, the boom-arm checkbox and the header; boom arm alone shows the
      // boom-arm switch; auto answer alone shows the auto-answer switch (computed below); both
      // false hides all five views.
      boolean boomArmWithoutAutoAnswer = viewModelAutoAnswerNotSupported ? viewModelBoomArmSupportedGet : false;
      boolean autoAnswerAndBoomArm = viewModelAutoAnswerSupported ? viewModelBoomArmSupportedGet : false;
      boolean boomArmAndAutoAnswer = viewModelBoomArmSupportedGet ? viewModelAutoAnswerSupported : false;
      if((dirtyFlags & 0xfL) != 0) {
        if(boomArmWithoutAutoAnswer) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xfL) != 0) {
        if(autoAnswerAndBoomArm) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0xfL) != 0) {
        if(boomArmAndAutoAnswer) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      viewModelAutoAnswerBoomarmSwitchViewModelVisibility = ((boomArmWithoutAutoAnswer) ? (View.VISIBLE) : (View.GONE));
      viewModelAutoAnswerCheckboxViewModelVisibility = ((autoAnswerAndBoomArm) ? (View.VISIBLE) : (View.GONE));
      viewModelAutoAnswerBoomarmCheckboxViewModelVisibility = ((boomArmAndAutoAnswer) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xfL) != 0) {
      if (!viewModelAutoAnswerSupported) {
        // Combined with the 0x8000 step above, this yields autoAnswerSupported &&
        // !boomArmSupported; for example true/false gives VISIBLE, while false/false stays false
        // because 0x8000 was never set.
        autoAnswerWithoutBoomArm = false;
      }
      if((dirtyFlags & 0xfL) != 0) {
        if(autoAnswerWithoutBoomArm) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      viewModelAutoAnswerSwitchViewModelVisibility = ((autoAnswerWithoutBoomArm) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xfL) != 0) {
      this.autoAnswerBoomArmCheckbox.setVisibility(viewModelAutoAnswerBoomarmCheckboxViewModelVisibility);
      this.autoAnswerBoomArmSwitch.setVisibility(viewModelAutoAnswerBoomarmSwitchViewModelVisibility);
      this.autoAnswerCheckbox.setVisibility(viewModelAutoAnswerCheckboxViewModelVisibility);
      this.autoAnswerSwitch.setVisibility(viewModelAutoAnswerSwitchViewModelVisibility);
      // The header follows the boom-arm checkbox, so it appears only when both capabilities are
      // supported.
      this.headerText.setVisibility(viewModelAutoAnswerBoomarmCheckboxViewModelVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null view model all four child view models passed here are null.
      FrameLayoutBindings.bindViewModel(this.autoAnswerBoomArmCheckbox, viewModelAutoAnswerCallBoomArmCheckboxViewModel);
      FrameLayoutBindings.bindViewModel(this.autoAnswerBoomArmSwitch, viewModelAutoAnswerCallBoomArmSwitchViewModel);
      FrameLayoutBindings.bindViewModel(this.autoAnswerCheckbox, viewModelAutoAnswerCallCheckboxViewModel);
      FrameLayoutBindings.bindViewModel(this.autoAnswerSwitch, viewModelAutoAnswerCallSwitchViewModel);
    }
  }
}
