/*
 * Keeps the wearing-detection views in step with a WearingDetectionViewModel by recording what
 * changed in a bit mask and reapplying only the affected views. setViewModel and the five
 * observable callbacks only set bits in mDirtyFlags; executeBindings later takes and clears the
 * mask, reads the needed model values, re-registers the observables it read, and writes to the
 * views. Bits 0x1 to 0x10 stand for checked, shouldSetAlpha, image, showDescription and
 * featureSupported. Bit 0x20 marks a new view model and 0x40 a full invalidation, so both refresh
 * every view. The switch's check listener is one reused OnCheckedChangeListenerImpl that forwards
 * to the current model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ViewWearingDetectionBindingImpl extends ViewWearingDetectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that carry an id but no binding expression, mapped to their slots in the bindings array:
   * guideline at 8 and divider at 9.
   */
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.divider, 9);
  }
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.FrameLayout mboundView2;
  /**
   * Created on the first rebind that has a non-null model and reused afterwards; later passes only
   * swap its target model.
   */
  private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x40.
   */
  private long mDirtyFlags = -1L;

  public ViewWearingDetectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Resolves the 10 views of the inflated layout into slots 0 to 9 before the private
    // constructor runs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewWearingDetectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, matching registration ids 0 to 4 in executeBindings.
    // Slot 0 (root LinearLayout) and slot 2 (FrameLayout) have no public field and are kept in
    // private fields below.
    super(bindingComponent, root, 5
        , (android.view.View) bindings[9]
        , (com.google.android.material.materialswitch.MaterialSwitch) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags that mapBindings used to locate these views during mapping.
    this.featureToggle.setTag(null);
    this.headerTitle.setTag(null);
    this.instructionImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.supportLayout.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    // Stores this binding on the root view so a later bind on that view can find it. invalidateAll
    // then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites instead of ORing. Because 0x40 lies inside every mask tested in
      // executeBindings, every view is recomputed.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a rebind was requested that executeBindings has not yet consumed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is handled. Any other id returns false and leaves the binding unchanged,
    // and a value of another type fails the cast.
    if (4 == variableId) {
      setViewModel((com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is inside every mask, so a new model, including null, refreshes every view on the
      // next rebind.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 checked, 1 shouldSetAlpha, 2 image,
    // 3 showDescription, 4 featureSupported. An unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelShouldSetAlpha((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelImage((androidx.databinding.ObservableField) object, fieldId);
      case 3 :
        return onChangeViewModelShowDescription((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelFeatureSupported((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
    // Only fieldId 0 sets the bit. A change reported under any other id is ignored and returns
    // false, the same as in the four handlers below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShouldSetAlpha(androidx.databinding.ObservableBoolean ViewModelShouldSetAlpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImage(androidx.databinding.ObservableField ViewModelImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowDescription(androidx.databinding.ObservableBoolean ViewModelShowDescription, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the mask under the lock, so a change arriving during this pass sets a fresh
    // bit and causes another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel viewModel = mViewModel;
    boolean viewModelCheckedGet = false;
    boolean viewModelShouldSetAlphaGet = false;
    String viewModelImageGet = null;
    int viewModelImageVisibility = 0;
    int viewModelHeaderTitle = 0;
    int viewModelShowHeaderVisibility = 0;
    int viewModelTitle = 0;
    int viewModelDescription = 0;
    int viewModelShowDescriptionVisibility = 0;
    int viewModelFeatureSupportedVisibility = 0;
    // Stays null when the model is null, so setListeners below then leaves the switch with no
    // check listener.
    OnCheckedChangeListenerImpl viewModelOnCheckedChangedListener = null;
    // 0x7f covers bits 0x1 to 0x40. When none is set, nothing is read, and every write block below
    // is skipped as well.
    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x61 = 0x40 | 0x20 | 0x1, so checked is reread after invalidateAll, after a new model,
        // or when checked itself changes. Each later block follows this pattern with its own bit.
        if (((dirtyFlags & 0x61L) != 0)) {
            ObservableBoolean viewModelChecked = null;
            if (viewModel != null) {
              // read viewModel.checked
              viewModelChecked = viewModel.getChecked();
            }
            // Registering under slot 0 routes future changes of this observable to
            // onChangeViewModelChecked. With a null model the slot gets null, which drops any
            // earlier registration.
            updateRegistration(0, viewModelChecked);
            if (viewModelChecked != null) {
              // read viewModel.checked.get()
              viewModelCheckedGet = viewModelChecked.get();
            }
        }
        if (((dirtyFlags & 0x62L) != 0)) {
            ObservableBoolean viewModelShouldSetAlpha = null;
            if (viewModel != null) {
              // read viewModel.shouldSetAlpha
              viewModelShouldSetAlpha = viewModel.getShouldSetAlpha();
            }
            updateRegistration(1, viewModelShouldSetAlpha);
            if (viewModelShouldSetAlpha != null) {
              // read viewModel.shouldSetAlpha.get()
              viewModelShouldSetAlphaGet = viewModelShouldSetAlpha.get();
            }
        }
        // Example: an image URL gives VISIBLE to the image, its FrameLayout container and
        // supportLayout. A null URL, a null observable or a null model gives GONE to all three.
        if (((dirtyFlags & 0x64L) != 0)) {
            ObservableField viewModelImage = null;
            if (viewModel != null) {
              // read viewModel.image
              viewModelImage = viewModel.getImage();
            }
            updateRegistration(2, viewModelImage);
            if (viewModelImage != null) {
              // read viewModel.image.get()
              viewModelImageGet = (String) viewModelImage.get();
            }
            // read viewModel.image.get() == null
            boolean viewModelImageGetNull = viewModelImageGet == null;
            if ((dirtyFlags & 0x64L) != 0) {
              dirtyFlags |= viewModelImageGetNull ? 0x400L : 0x200L;
            }
            viewModelImageVisibility = viewModelImageGetNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // headerTitle, showHeader, title, description and the listener come from plain getters
        // with no observable. They are reread only on a new model or invalidateAll (0x60), never
        // on a field change.
        if (((dirtyFlags & 0x60L) != 0)) {
            boolean viewModelShowHeader = false;
            if (viewModel != null) {
              // read viewModel.headerTitle
              viewModelHeaderTitle = viewModel.getHeaderTitle();
              // read viewModel.showHeader
              viewModelShowHeader = viewModel.getShowHeader();
              OnCheckedChangeListenerImpl listener = mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
              if (listener == null) {
                listener = new OnCheckedChangeListenerImpl();
                mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = listener;
              }
              viewModelOnCheckedChangedListener = listener.setValue(viewModel);
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
              // read viewModel.description
              viewModelDescription = viewModel.getDescription();
            }
            if ((dirtyFlags & 0x60L) != 0) {
              dirtyFlags |= viewModelShowHeader ? 0x1000L : 0x800L;
            }
            viewModelShowHeaderVisibility = viewModelShowHeader ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // showDescription drives only the description text's visibility: true gives VISIBLE, while
        // false, a missing observable or a null model gives GONE.
        if (((dirtyFlags & 0x68L) != 0)) {
            ObservableBoolean viewModelShowDescription = null;
            if (viewModel != null) {
              // read viewModel.showDescription
              viewModelShowDescription = viewModel.getShowDescription();
            }
            updateRegistration(3, viewModelShowDescription);
            boolean viewModelShowDescriptionGet = false;
            if (viewModelShowDescription != null) {
              // read viewModel.showDescription.get()
              viewModelShowDescriptionGet = viewModelShowDescription.get();
            }
            if ((dirtyFlags & 0x68L) != 0) {
              dirtyFlags |= viewModelShowDescriptionGet ? 0x100L : 0x80L;
            }
            viewModelShowDescriptionVisibility = viewModelShowDescriptionGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // featureSupported shows or hides the whole root layout. With a null model it reads false,
        // so the root becomes GONE.
        if (((dirtyFlags & 0x70L) != 0)) {
            ObservableBoolean viewModelFeatureSupported = null;
            if (viewModel != null) {
              // read viewModel.featureSupported
              viewModelFeatureSupported = viewModel.getFeatureSupported();
            }
            updateRegistration(4, viewModelFeatureSupported);
            boolean viewModelFeatureSupportedGet = false;
            if (viewModelFeatureSupported != null) {
              // read viewModel.featureSupported.get()
              viewModelFeatureSupportedGet = viewModelFeatureSupported.get();
            }
            if ((dirtyFlags & 0x70L) != 0) {
              dirtyFlags |= viewModelFeatureSupportedGet ? 0x4000L : 0x2000L;
            }
            viewModelFeatureSupportedVisibility = viewModelFeatureSupportedGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // Write phase: each block tests the same mask as the read block that produced its value, so
    // views whose inputs did not change are left alone.
    if ((dirtyFlags & 0x61L) != 0) {
      // CompoundButtonBindingAdapter.setChecked only calls setChecked when the switch's state
      // differs, so an unchanged value does not fire the check listener again.
      CompoundButtonBindingAdapter.setChecked(this.featureToggle, viewModelCheckedGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The second listener argument is null, so the model's onCheckedChanged is the only receiver
      // of check changes.
      CompoundButtonBindingAdapter.setListeners(this.featureToggle, viewModelOnCheckedChangedListener, null);
      this.headerTitle.setText(viewModelHeaderTitle);
      this.headerTitle.setVisibility(viewModelShowHeaderVisibility);
      TextViewBindings.bindText(this.text, viewModelDescription);
      TextViewBindings.bindText(this.title, viewModelTitle);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // The same visibility goes to the image, its FrameLayout container and supportLayout, so all
      // three hide and show together.
      this.instructionImage.setVisibility(viewModelImageVisibility);
      ImageViewBindings.bindImageFromURL(this.instructionImage, viewModelImageGet);
      this.mboundView2.setVisibility(viewModelImageVisibility);
      this.supportLayout.setVisibility(viewModelImageVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // Reapplied only when shouldSetAlpha or the model changes; ImageViewBindings decides the
      // resulting alpha.
      ImageViewBindings.bindAlpha(this.instructionImage, viewModelShouldSetAlphaGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.mboundView0.setVisibility(viewModelFeatureSupportedVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      this.text.setVisibility(viewModelShowDescriptionVisibility);
    }
  }
  /**
   * One instance serves across model changes by holding the current model. setValue returns this
   * for a non-null model and null otherwise.
   */
  public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
    private WearingDetectionViewModel value;
    public OnCheckedChangeListenerImpl setValue(WearingDetectionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
      // Forwards the button and its new checked state to the model that setValue last stored.
      this.value.onCheckedChanged(arg0, arg1);
    }
  }
}
