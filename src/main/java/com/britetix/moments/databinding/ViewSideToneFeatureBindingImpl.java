/*
 * Connects a SideToneFeatureViewModel to a card holding a switch, a description, a seek bar and
 * the seek bar's caption. Six observable fields of the view model are registered in slots 0 to 5,
 * and a change in any of them sets its own dirty bit. setViewModel sets 0x40 and invalidateAll
 * sets 0x80. executeBindings reads only the fields whose bit, or 0x40 or 0x80, is set and writes
 * them to the views. User moves of the seek bar flow back into seekBarProgress through an inverse
 * listener. Switch toggles reach the view model's onCheckedChanged through a reused listener
 * object.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel;

public class ViewSideToneFeatureBindingImpl extends ViewSideToneFeatureBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the title is found by id, as index 6. The other six bound views come from layout tags
    // at indices 0 to 5.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Index 1, shown or hidden according to viewModel.featureSupported.
   */
  @NonNull
  private final ConstraintLayout mboundView1;
  // variables
  private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener sidetoneLevelSeekbarandroidProgressAttrChanged = new InverseBindingListener() {
    // Runs when the seek bar's progress changes, and does nothing if either the view model or its
    // seekBarProgress field is null. Setting the ObservableInt notifies slot 2, which marks 0x4
    // and leads to a pass that writes the value back to the seek bar.
    @Override
    public void onChange() {
      // Writes the seek bar progress back into viewModel.getSeekBarProgress()
      int progress = sidetoneLevelSeekbar.getProgress();
      // viewModel.getSeekBarProgress()
      ObservableInt viewModelSeekBarProgress = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getSeekBarProgress() != null
      boolean viewModelSeekBarProgressJavaLangObjectNull = false;
      // Read at call time, so the listener keeps working after setViewModel without being
      // reinstalled.
      SideToneFeatureViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelSeekBarProgress = viewModel.getSeekBarProgress();

        viewModelSeekBarProgressJavaLangObjectNull = (viewModelSeekBarProgress) != (null);
        if (viewModelSeekBarProgressJavaLangObjectNull) {




          viewModelSeekBarProgress.set(progress);
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x20 stand for the six observable fields, 0x40 for the view model and 0x80 for a
   * full invalidation. Starts all set until the constructor's invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1L;

  public ViewSideToneFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven entries: the six tagged views plus the title from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewSideToneFeatureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observer slots, one per observable field. Bindings 2 to 6 are the switch, description,
    // seek bar caption, seek bar and title, in that order.
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[3]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags are cleared only on views found by tag. The title, found by id, is left alone.
    this.sidetoneDescription.setTag(null);
    this.sidetoneLevelSeekbar.setTag(null);
    this.sidetoneLevelSeekbarDescription.setTag(null);
    this.sidetoneSwitch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is part of every mask in executeBindings, so this reruns every section. It is also
      // the only bit that installs the seek bar listener.
      mDirtyFlags = 0x80L;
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
    if (3 == variableId) {
      setViewModel((com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SideToneFeatureViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask except the listener one, so a new model rereads all six fields and
      // rebuilds the switch listener.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 checked, 1
    // showSeekBar, 2 seekBarProgress, 3 text, 4 featureSupported, 5 seekBarSteps.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelShowSeekBar((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelSeekBarProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelSeekBarSteps((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
    // Only field id 0 sets the bit. True tells the base class to schedule a rebind; false leaves
    // the flags unchanged. The five handlers below follow the same pattern, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowSeekBar(ObservableBoolean ViewModelShowSeekBar,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSeekBarProgress(ObservableInt ViewModelSeekBarProgress,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelText(ObservableField<java.lang.String> ViewModelText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFeatureSupported(ObservableBoolean ViewModelFeatureSupported,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSeekBarSteps(ObservableInt ViewModelSeekBarSteps, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes made during the pass mark bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelFeatureSupported = false;
    int viewModelSeekBarSteps = 0;
    boolean viewModelChecked = false;
    boolean viewModelShowSeekBar = false;
    com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel viewModel = mViewModel;
    java.lang.String viewModelTextGet = null;
    int viewModelSeekBarProgressGet = 0;
    boolean viewModelSeekBarVisibilityViewVISIBLEViewGONE = false;
    int viewModelSeekBarVisibilityViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
    OnCheckedChangeListenerImpl viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
    androidx.databinding.ObservableBoolean viewModelChecked1 = null;
    androidx.databinding.ObservableBoolean viewModelShowSeekBar1 = null;
    androidx.databinding.ObservableInt viewModelSeekBarProgress = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
    androidx.databinding.ObservableBoolean viewModelFeatureSupported1 = null;
    androidx.databinding.ObservableInt viewModelSeekBarSteps1 = null;

    // 0xff spans every bit that is set outside this method.
    if ((dirtyFlags & 0xffL) != 0) {


      // Each section tests its field's bit together with 0xc0, which stands for the view model or
      // a full invalidation. Example: toggling checked sets only 0x1, so only this section and the
      // setChecked write below run.
      if ((dirtyFlags & 0xc1L) != 0) {

          if (viewModel != null) {
            // read viewModel.getChecked()
            viewModelChecked1 = viewModel.getChecked();
          }
          // Moves slot 0 to the model's current field, or stops observing when there is none.
          updateRegistration(0, viewModelChecked1);
          // A missing field leaves checked false.
          if (viewModelChecked1 != null) {
            // read viewModel.getChecked().get()
            viewModelChecked = viewModelChecked1.get();
          }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

          if (viewModel != null) {
            // read viewModel.getShowSeekBar()
            viewModelShowSeekBar1 = viewModel.getShowSeekBar();
          }
          updateRegistration(1, viewModelShowSeekBar1);
          if (viewModelShowSeekBar1 != null) {
            // read viewModel.getShowSeekBar().get()
            viewModelShowSeekBar = viewModelShowSeekBar1.get();
          }
        if((dirtyFlags & 0xc2L) != 0) {
          if(viewModelShowSeekBar) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }


          viewModelSeekBarVisibilityViewVISIBLEViewGONE = viewModelShowSeekBar;
        // read viewModel.getShowSeekBar().get() ? View.VISIBLE : View.GONE
        viewModelSeekBarVisibilityViewVISIBLEViewGONEViewVISIBLEViewGONE = ((viewModelSeekBarVisibilityViewVISIBLEViewGONE) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0xc4L) != 0) {

          if (viewModel != null) {
            // read viewModel.getSeekBarProgress()
            viewModelSeekBarProgress = viewModel.getSeekBarProgress();
          }
          updateRegistration(2, viewModelSeekBarProgress);
          if (viewModelSeekBarProgress != null) {
            // read viewModel.getSeekBarProgress().get()
            viewModelSeekBarProgressGet = viewModelSeekBarProgress.get();
          }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

          if (viewModel != null) {
            // read viewModel.getText()
            viewModelText = viewModel.getText();
          }
          updateRegistration(3, viewModelText);
          if (viewModelText != null) {
            // read viewModel.getText().get()
            viewModelTextGet = viewModelText.get();
          }
      }
      // The switch listener depends only on the view model. One OnCheckedChangeListenerImpl is
      // created on first use, then reused and pointed at the current model. With no model,
      // setValue returns null and the switch gets no listener.
      if ((dirtyFlags & 0xc0L) != 0) {

          if (viewModel != null) {
            // read viewModel::onCheckedChanged
            viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
          }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

          if (viewModel != null) {
            // read viewModel.getFeatureSupported()
            viewModelFeatureSupported1 = viewModel.getFeatureSupported();
          }
          updateRegistration(4, viewModelFeatureSupported1);
          if (viewModelFeatureSupported1 != null) {
            // read viewModel.getFeatureSupported().get()
            viewModelFeatureSupported = viewModelFeatureSupported1.get();
          }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

          if (viewModel != null) {
            // read viewModel.getSeekBarSteps()
            viewModelSeekBarSteps1 = viewModel.getSeekBarSteps();
          }
          updateRegistration(5, viewModelSeekBarSteps1);
          if (viewModelSeekBarSteps1 != null) {
            // read viewModel.getSeekBarSteps().get()
            viewModelSeekBarSteps = viewModelSeekBarSteps1.get();
          }
      }
    }
    // When featureSupported is false or missing, ConstraintLayoutBindings.bindVisible gets false
    // for the whole container.
    if ((dirtyFlags & 0xd0L) != 0) {

      com.britetix.moments.ui.moments.bindings.ConstraintLayoutBindings.bindVisible(this.mboundView1, viewModelFeatureSupported);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sidetoneDescription, viewModelTextGet);
    }
    // Max is applied before progress because SeekBar clamps progress to max. Example: with steps
    // 10 and progress 8 arriving together after an old max of 5, reversing these two writes would
    // leave the bar at 5.
    if ((dirtyFlags & 0xe0L) != 0) {

      this.sidetoneLevelSeekbar.setMax(viewModelSeekBarSteps);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sidetoneLevelSeekbar, viewModelSeekBarProgressGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // The bar uses SeekBarBindings.bindVisible, while its caption gets the VISIBLE or GONE value
      // computed above; both come from showSeekBar.
      com.britetix.moments.ui.moments.bindings.SeekBarBindings.bindVisible(this.sidetoneLevelSeekbar, viewModelShowSeekBar);
      this.sidetoneLevelSeekbarDescription.setVisibility(viewModelSeekBarVisibilityViewVISIBLEViewGONEViewVISIBLEViewGONE);
    }
    // Installed only on a full invalidation, the first pass included. The inverse listener reads
    // mViewModel itself, so it need not change when the model does.
    if ((dirtyFlags & 0x80L) != 0) {

      androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sidetoneLevelSeekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sidetoneLevelSeekbarandroidProgressAttrChanged);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sidetoneSwitch, viewModelChecked);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // No inverse listener is passed, so the binding does not write checked back. The model hears
      // toggles through onCheckedChanged instead.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sidetoneSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // Listener Stub Implementations
  public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
    /**
     * The view model that switch events are forwarded to.
     */
    private com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel value;
    /**
     * Returns itself only for a non-null model, so the caller can use the result directly as the
     * switch listener or as null.
     */
    public OnCheckedChangeListenerImpl setValue(com.britetix.moments.ui.moments.settings.callexperience.SideToneFeatureViewModel aValue) {
      value = aValue;
      return value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
      // Passes the switch and its new checked state straight to the view model.
      value.onCheckedChanged(arg0, arg1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.checked
      flag 1 (0x2L): viewModel.showSeekBar
      flag 2 (0x4L): viewModel.seekBarProgress
      flag 3 (0x8L): viewModel.text
      flag 4 (0x10L): viewModel.featureSupported
      flag 5 (0x20L): viewModel.seekBarSteps
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
      flag 8 (0x100L): viewModel.showSeekBar.get() ? View.VISIBLE : View.GONE
      flag 9 (0x200L): viewModel.showSeekBar.get() ? View.VISIBLE : View.GONE
  flag mapping end*/
}
