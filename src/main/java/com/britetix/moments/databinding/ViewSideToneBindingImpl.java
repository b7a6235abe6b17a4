/*
 * Keeps the side tone view in step with a SideToneViewModel in both directions. Each of seven
 * observables on the view model is registered in its own slot, 0 to 6. A change marks that slot's
 * dirty bit, and executeBindings re-reads only the values whose masks hit and pushes them into the
 * views. Two inverse listeners, attached on the first full pass, write user changes to the seek
 * bar and switch back into the view model. Visibility of the level controls combines
 * showSideToneLevel and showInfoText.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel;
import com.britetix.moments.ui.util.SeekBar;
import com.britetix.moments.ui.util.observables.SmartObservableBoolean;
import com.britetix.moments.ui.util.observables.SmartObservableInt;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewSideToneBindingImpl extends ViewSideToneBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the title has an id without a binding; it takes slot 6 of the array mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
  }

  // writes the seek bar's progress back into viewModel.sideToneLevelProgress
  private InverseBindingListener sideToneLevelandroidProgressAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // mViewModel is read at callback time, so a listener attached once keeps writing into
      // whichever view model is current. A null view model or null observable drops the user's
      // change.
      int progress = ViewSideToneBindingImpl.this.sideToneLevel.getProgress();
      SideToneViewModel viewModel = ViewSideToneBindingImpl.this.mViewModel;
      if (viewModel != null) {
        ObservableInt sideToneLevelProgress = viewModel.getSideToneLevelProgress();
        if (sideToneLevelProgress != null) {
          sideToneLevelProgress.set(progress);
        }
      }
    }
  };

  // writes the switch's checked state back into viewModel.sideToneEnabled
  private InverseBindingListener sideToneSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // If the observable reports the change, slot 3 is marked dirty. The next pass then calls
      // setChecked with the value the switch already shows, and the adapter skips it.
      boolean checked = ViewSideToneBindingImpl.this.sideToneSwitch.isChecked();
      SideToneViewModel viewModel = ViewSideToneBindingImpl.this.mViewModel;
      if (viewModel != null) {
        SmartObservableBoolean sideToneEnabled = viewModel.getSideToneEnabled();
        if (sideToneEnabled != null) {
          sideToneEnabled.set(checked);
        }
      }
    }
  };

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits 0x1 to 0x40 mark slots 0 to 6: steps, description, showInfoText, enabled,
   * featureSupported, showSideToneLevel and progress. 0x80 marks a new view model and 0x100 a full
   * invalidation. The starting -1 keeps hasPendingBindings true until the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewSideToneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewSideToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, stored separately below. The 7 is the observable slot
    // count, matching onFieldChange's cases.
    super(bindingComponent, root, 7, (TextView) bindings[5], (TextView) bindings[2], (SeekBar) bindings[4], (TextView) bindings[3], (MaterialSwitch) bindings[1], (TextView) bindings[6]);
    this.infoTextInCall.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sideToneDescription.setTag(null);
    this.sideToneLevel.setTag(null);
    this.sideToneLevelDescription.setTag(null);
    this.sideToneSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is in every mask in executeBindings. A full pass therefore re-reads everything, and
      // it is the only pass that attaches the inverse listeners.
      mDirtyFlags = 0x100L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 4, the view model, is accepted; other ids return false.
    if (4 == variableId) {
      setViewModel((SideToneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SideToneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in every mask, so a new view model re-reads and re-registers all seven
      // observables. The listeners are not reattached because they read mViewModel themselves.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered observable notifies. Slot n sets dirty bit 1<<n, so slot 5 sets
    // 0x20, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSideToneLevelSteps((com.britetix.moments.ui.util.observables.SmartObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelSideToneDescription((ObservableField) object, fieldId);
      case 2 :
        return onChangeViewModelShowInfoText((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelSideToneEnabled((com.britetix.moments.ui.util.observables.SmartObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelShowSideToneLevel((androidx.databinding.ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelSideToneLevelProgress((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSideToneLevelSteps(com.britetix.moments.ui.util.observables.SmartObservableInt ViewModelSideToneLevelSteps, int fieldId) {
    // Only field id 0, a change of the observable's whole value, marks the slot dirty. Returning
    // true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSideToneDescription(ObservableField ViewModelSideToneDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowInfoText(androidx.databinding.ObservableBoolean ViewModelShowInfoText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSideToneEnabled(com.britetix.moments.ui.util.observables.SmartObservableBoolean ViewModelSideToneEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFeatureSupported(androidx.databinding.ObservableBoolean ViewModelFeatureSupported, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowSideToneLevel(androidx.databinding.ObservableBoolean ViewModelShowSideToneLevel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSideToneLevelProgress(androidx.databinding.ObservableInt ViewModelSideToneLevelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A change arriving mid-pass sets mDirtyFlags
    // again and leads to another pass, so it is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // With a null view model every value below keeps its default. The root is hidden because
    // featureSupported is false, max and progress become 0, and the description is null.
    SideToneViewModel viewModel = mViewModel;
    ObservableInt viewModelSideToneLevelSteps = null;
    int ViewModelSideToneLevelStepsGet = 0;
    ObservableField viewModelSideToneDescription = null;
    java.lang.String ViewModelSideToneDescriptionGet = null;
    androidx.databinding.ObservableBoolean viewModelShowInfoText = null;
    boolean viewandroidVisibleViewModelInfoTextHidden = false;
    boolean viewandroidVisibleViewModelShowInfoText = false;
    com.britetix.moments.ui.util.observables.SmartObservableBoolean viewModelSideToneEnabled = null;
    boolean ViewModelSideToneEnabledGet = false;
    androidx.databinding.ObservableBoolean viewModelFeatureSupported = null;
    boolean ViewModelFeatureSupportedGet = false;
    androidx.databinding.ObservableBoolean viewModelShowSideToneLevel = null;
    boolean ViewModelShowSideToneLevelGet = false;
    boolean viewModelSideToneLevelProgressViewandroidMaxViewModelSideToneLevelSteps = false;
    androidx.databinding.ObservableInt viewModelSideToneLevelProgress = null;
    int ViewModelSideToneLevelProgressGet = 0;

    // 0x1ff covers the nine stored bits. 0x200 and 0x400 live only in this local copy, as branch
    // markers.
    if ((dirtyFlags & 0x1ffL) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {
          if (viewModel != null) {
            // read viewModel.sideToneLevelSteps
            viewModelSideToneLevelSteps = viewModel.getSideToneLevelSteps();
          }
        // Registering on every pass, even with null, ties slot 0 to the current view model's
        // observable and drops any earlier one.
        updateRegistration(0, viewModelSideToneLevelSteps);
          if (viewModelSideToneLevelSteps != null) {
            // read viewModel.sideToneLevelSteps.get()
            ViewModelSideToneLevelStepsGet = viewModelSideToneLevelSteps.get();
          }
      }
      if ((dirtyFlags & 0x182L) != 0) {
          if (viewModel != null) {
            // read viewModel.sideToneDescription
            viewModelSideToneDescription = viewModel.getSideToneDescription();
          }
        updateRegistration(1, viewModelSideToneDescription);
          if (viewModelSideToneDescription != null) {
            // read viewModel.sideToneDescription.get()
            ViewModelSideToneDescriptionGet = (java.lang.String) viewModelSideToneDescription.get();
          }
      }
      // showInfoText shows the info text when true, and shows the description and the switch when
      // false.
      if ((dirtyFlags & 0x184L) != 0) {
          if (viewModel != null) {
            // read viewModel.showInfoText
            viewModelShowInfoText = viewModel.getShowInfoText();
          }
        updateRegistration(2, viewModelShowInfoText);
          if (viewModelShowInfoText != null) {
            // read viewModel.showInfoText.get()
            viewandroidVisibleViewModelShowInfoText = viewModelShowInfoText.get();
          }

          // read !viewModel.showInfoText.get()
          viewandroidVisibleViewModelInfoTextHidden = !viewandroidVisibleViewModelShowInfoText;
      }
      if ((dirtyFlags & 0x188L) != 0) {
          if (viewModel != null) {
            // read viewModel.sideToneEnabled
            viewModelSideToneEnabled = viewModel.getSideToneEnabled();
          }
        updateRegistration(3, viewModelSideToneEnabled);
          if (viewModelSideToneEnabled != null) {
            // read viewModel.sideToneEnabled.get()
            ViewModelSideToneEnabledGet = viewModelSideToneEnabled.get();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
          if (viewModel != null) {
            // read viewModel.featureSupported
            viewModelFeatureSupported = viewModel.getFeatureSupported();
          }
        updateRegistration(4, viewModelFeatureSupported);
          if (viewModelFeatureSupported != null) {
            // read viewModel.featureSupported.get()
            ViewModelFeatureSupportedGet = viewModelFeatureSupported.get();
          }
      }
      // This mask includes 0x4 as well as 0x20 because the level's visibility also depends on
      // showInfoText.
      if ((dirtyFlags & 0x1a4L) != 0) {
          if (viewModel != null) {
            // read viewModel.showSideToneLevel
            viewModelShowSideToneLevel = viewModel.getShowSideToneLevel();
          }
        updateRegistration(5, viewModelShowSideToneLevel);
          if (viewModelShowSideToneLevel != null) {
            // read viewModel.showSideToneLevel.get()
            ViewModelShowSideToneLevelGet = viewModelShowSideToneLevel.get();
        }


        if((dirtyFlags & 0x1a4L) != 0) {
          if(ViewModelShowSideToneLevelGet) {
                // Marks the true branch so showInfoText is read below even when its own block was
                // skipped, for example when only 0x20 is dirty. 0x200 is set but never tested.
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
          if (viewModel != null) {
            // read viewModel.sideToneLevelProgress
            viewModelSideToneLevelProgress = viewModel.getSideToneLevelProgress();
          }
        updateRegistration(6, viewModelSideToneLevelProgress);
          if (viewModelSideToneLevelProgress != null) {
            // read viewModel.sideToneLevelProgress.get()
            ViewModelSideToneLevelProgressGet = viewModelSideToneLevelProgress.get();
          }
      }
    }
    // the level is shown, so showInfoText must be known even when it did not change
    if ((dirtyFlags & 0x400L) != 0) {
        if (viewModel != null) {
          // read viewModel.showInfoText
          viewModelShowInfoText = viewModel.getShowInfoText();
        }
      updateRegistration(2, viewModelShowInfoText);
        if (viewModelShowInfoText != null) {
          // read viewModel.showInfoText.get()
          viewandroidVisibleViewModelShowInfoText = viewModelShowInfoText.get();
        }

        // read !viewModel.showInfoText.get()
        viewandroidVisibleViewModelInfoTextHidden = !viewandroidVisibleViewModelShowInfoText;
    }
    // The level shows only when showSideToneLevel is true and showInfoText is false. Both true
    // gives false, and showSideToneLevel false always gives false.
    if ((dirtyFlags & 0x1a4L) != 0) {
        // read viewModel.showSideToneLevel.get() ? !viewModel.showInfoText.get() : false
        viewModelSideToneLevelProgressViewandroidMaxViewModelSideToneLevelSteps = ((ViewModelShowSideToneLevelGet) ? (viewandroidVisibleViewModelInfoTextHidden) : (false));
    }

    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindings.bindVisible(this.infoTextInCall, viewandroidVisibleViewModelShowInfoText);
      TextViewBindings.bindVisible(this.sideToneDescription, viewandroidVisibleViewModelInfoTextHidden);
      // MaterialSwitch extends TextView, so the same helper sets its visibility.
      TextViewBindings.bindVisible(this.sideToneSwitch, viewandroidVisibleViewModelInfoTextHidden);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      // featureSupported controls the root, so false hides every child.
      LinearLayoutBindings.bindVisible(this.mboundView0, ViewModelFeatureSupportedGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.sideToneDescription, ViewModelSideToneDescriptionGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // Max is set before progress so a new progress is not clamped to the old max. For example,
      // with max going from 10 to 20 and progress 15, the reverse order would leave 10.
      this.sideToneLevel.setMax(ViewModelSideToneLevelStepsGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      SeekBarBindingAdapter.setProgress(this.sideToneLevel, ViewModelSideToneLevelProgressGet);
    }
    if ((dirtyFlags & 0x1a4L) != 0) {
      SeekBarBindings.bindVisible(this.sideToneLevel, viewModelSideToneLevelProgressViewandroidMaxViewModelSideToneLevelSteps);
      TextViewBindings.bindVisible(this.sideToneLevelDescription, viewModelSideToneLevelProgressViewandroidMaxViewModelSideToneLevelSteps);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // The null arguments leave the start, stop and progress callbacks unset, keeping only the
      // inverse listener.
      SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sideToneLevel, null, null, null, sideToneLevelandroidProgressAttrChanged);
      CompoundButtonBindingAdapter.setListeners(this.sideToneSwitch, null, sideToneSwitchandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      // This runs after the listener is attached, so on the first pass a state change here can
      // call the inverse listener, which writes the same value back.
      CompoundButtonBindingAdapter.setChecked(this.sideToneSwitch, ViewModelSideToneEnabledGet);
    }
  }
}
