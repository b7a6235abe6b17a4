/*
 * Binds the view_mysound_done layout to a MySoundDoneViewModel. It shows which ear's test finished
 * through check-mark visibility and a title, dims one headset image by alpha, and loads both
 * headset images from URL strings. Changes are tracked in the bitmask mDirtyFlags. setViewModel,
 * invalidateAll and the three observable callbacks set bits, and executeBindings takes the mask,
 * clears it and updates only the views whose bits are set. The model's two image fields and its
 * isLeftTestDone flag are registered as local fields 0, 1 and 2, so onFieldChange can route each
 * change event to its own bit.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.mysound.pages.MySoundDoneViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewMysoundDoneBindingImpl extends ViewMysoundDoneBinding {

  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps views that have an id but no binding expression to their slot in the bindings array. Here
   * imageViewLayout goes to slot 8 of 9.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewLayout, 8);
  }

  /**
   * These views have no public field. The constructor takes them from bindings[4] and bindings[7],
   * and they mirror the visibility of the left and right check marks.
   */
  private final ImageView leftMarkView;
  private final ImageView rightMarkView;
  // 0x1: headsetRightImage, 0x2: isLeftTestDone, 0x4: headsetLeftImage, 0x8: viewModel, 0x10: invalidate all
  private long mDirtyFlags = -1;

  public ViewMysoundDoneBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings walks the root once and fills a 9-slot array. Tagged views go to their slots,
    // and sViewsWithIds places imageViewLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
        sViewsWithIds));
  }

  private ViewMysoundDoneBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 3 is the count of observable slots (0 headsetRightImage, 1 isLeftTestDone, 2
    // headsetLeftImage). The array indices must match the layout's view order.
    super(bindingComponent, root, 3
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
    );
    // Clears the layout tags that marked these views for lookup during mapBindings.
    this.RightCheckMark.setTag(null);
    this.leftCheckMark.setTag(null);
    this.leftImage.setTag(null);
    this.leftMarkView = (ImageView) bindings[4];
    this.leftMarkView.setTag(null);
    this.rightMarkView = (ImageView) bindings[7];
    this.rightMarkView.setTag(null);
    this.mySoundTestDoneLayout.setTag(null);
    this.rightImage.setTag(null);
    this.title.setTag(null);
    // Associates this binding with the root so it can be found again from the view.
    setRootTag(root);
    // Sets the full-refresh bit so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x10 lies inside every test mask (0x1f, 0x19, 0x1a, 0x18,
      // 0x1c), so every branch runs on the next pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including bits set by setViewModel before the scheduled
      // rebind has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the viewModel variable, and setViewModel notifies with the same id. Other
    // ids return false, which tells the caller this layout has no such variable.
    if (4 == variableId) {
      setViewModel((MySoundDoneViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MySoundDoneViewModel ViewModel) {
    // Bit 0x8 is in every test mask, so a new model, or null, re-reads all values and re-registers
    // all three observables.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // The case numbers match the slot indices passed to updateRegistration. When this returns
    // true, ViewDataBinding schedules a rebind. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelHeadsetRightImage((ObservableField) object, fieldId);
      case 1:
        return onChangeViewModelIsLeftTestDone((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeViewModelHeadsetLeftImage((ObservableField) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelHeadsetRightImage(final ObservableField ViewModelHeadsetRightImage,
      final int fieldId) {
    // fieldId 0 is the notification an observable sends when its whole value changes. Other
    // property ids leave the flags alone and cause no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsLeftTestDone(final ObservableBoolean ViewModelIsLeftTestDone,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHeadsetLeftImage(final ObservableField ViewModelHeadsetLeftImage,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock. A change that arrives while views are being
    // set then raises fresh bits and another pass, instead of being wiped.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelHeadsetRightImageGet = null;
    MySoundDoneViewModel viewModel = mViewModel;
    String titleText = null;
    boolean viewModelIsLeftTestDoneGet = false;
    ObservableField viewModelHeadsetLeftImage = null;
    ObservableField viewModelHeadsetRightImage = null;
    ObservableBoolean viewModelIsLeftTestDone = null;
    float viewModelIsLeftTestDoneFloat0f5f1f = 0f;
    int rightMarkVisibility = 0;
    float viewModelIsLeftTestDoneFloat1f0f5f = 0f;
    boolean viewModelSideRight = false;
    int leftMarkVisibility = 0;
    String viewModelHeadsetLeftImageGet = null;
    boolean viewModelSideLeft = false;
    ToneGenerator.Side viewModelSide = null;

    // 0x1f covers all five tracked bits. Without any of them, no value is read and no view is
    // touched.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x19 means right image (0x1), model (0x8) or full refresh (0x10).
      if ((dirtyFlags & 0x19L) != 0) {

        // read viewModel.headsetRightImage
        viewModelHeadsetRightImage = (viewModel != null) ? viewModel.getHeadsetRightImage() : null;
        // Points slot 0's listener at the current observable. With a null model the observable is
        // null and the old listener is dropped.
        updateRegistration(0, viewModelHeadsetRightImage);

        // read viewModel.headsetRightImage.get()
        if (viewModelHeadsetRightImage != null) {
          viewModelHeadsetRightImageGet = (String) viewModelHeadsetRightImage.get();
        }
      }

      // 0x1a means the isLeftTestDone flag, model or full refresh. For example, left done true
      // gives leftImage alpha 0.5 and rightImage 1.0, and false gives the reverse. A null model or
      // flag reads as false.
      if ((dirtyFlags & 0x1aL) != 0) {

        // read viewModel.isLeftTestDone
        viewModelIsLeftTestDone = (viewModel != null) ? viewModel.isLeftTestDone() : null;
        updateRegistration(1, viewModelIsLeftTestDone);

        // read viewModel.isLeftTestDone.get()
        viewModelIsLeftTestDoneGet = viewModelIsLeftTestDone != null ?
            viewModelIsLeftTestDone.get() : false;
        if ((dirtyFlags & 0x1aL) != 0) {
          if (viewModelIsLeftTestDoneGet) {
            dirtyFlags |= 0x500L;
          } else {
            dirtyFlags |= 0x280L;
          }
        }

        // read viewModel.isLeftTestDone.get() ? 1.0f : 0.5f
        viewModelIsLeftTestDoneFloat1f0f5f = viewModelIsLeftTestDoneGet ? 1.0f : 0.5f;

        // read viewModel.isLeftTestDone.get() ? 0.5f : 1.0f
        viewModelIsLeftTestDoneFloat0f5f1f = viewModelIsLeftTestDoneGet ? 0.5f : 1.0f;
      }

      // 0x18 means model or full refresh. side is read without registering a listener, so a change
      // to side alone does not trigger a rebind.
      if ((dirtyFlags & 0x18L) != 0) {

        // read viewModel.side
        viewModelSide = (viewModel != null) ? viewModel.getSide() : null;

        // read viewModel.side == ToneGenerator.Side.LEFT
        viewModelSideLeft = viewModelSide == ToneGenerator.Side.LEFT;

        // read viewModel.side == ToneGenerator.Side.RIGHT
        viewModelSideRight = viewModelSide == ToneGenerator.Side.RIGHT;
        if ((dirtyFlags & 0x18L) != 0) {
          if (viewModelSideLeft) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        if ((dirtyFlags & 0x18L) != 0) {
          if (viewModelSideRight) {
            dirtyFlags |= 0x5000L;
          } else {
            dirtyFlags |= 0x2800L;
          }
        }

        // read viewModel.side == ToneGenerator.Side.LEFT ? View.VISIBLE : View.INVISIBLE
        leftMarkVisibility = viewModelSideLeft ?
            View.VISIBLE :
            View.INVISIBLE;

        // read viewModel.side == ToneGenerator.Side.RIGHT ? @string/ms_hdr_right_ear_done : @string/ms_hdr_left_ear_done
        titleText = viewModelSideRight ?
            title.getResources().getString(R.string.ms_hdr_right_ear_done) :
            title.getResources().getString(R.string.ms_hdr_left_ear_done);

        // read viewModel.side == ToneGenerator.Side.RIGHT ? View.VISIBLE : View.INVISIBLE
        rightMarkVisibility = viewModelSideRight ?
            View.VISIBLE :
            View.INVISIBLE;
      }

      // 0x1c means left image (0x4), model or full refresh, so the left URL is re-read and slot 2
      // is re-registered.
      if ((dirtyFlags & 0x1cL) != 0) {

        // read viewModel.headsetLeftImage
        viewModelHeadsetLeftImage = (viewModel != null) ? viewModel.getHeadsetLeftImage() : null;
        updateRegistration(2, viewModelHeadsetLeftImage);

        // read viewModel.headsetLeftImage.get()
        if (viewModelHeadsetLeftImage != null) {
          viewModelHeadsetLeftImageGet = (String) viewModelHeadsetLeftImage.get();
        }
      }
    }
    // For example, side LEFT makes both left marks VISIBLE, both right marks INVISIBLE and the
    // title the left-ear string. RIGHT gives the mirror. A null side hides all four marks and uses
    // the left-ear title.
    if ((dirtyFlags & 0x18L) != 0) {
      this.RightCheckMark.setVisibility(rightMarkVisibility);
      this.leftCheckMark.setVisibility(leftMarkVisibility);
      this.leftMarkView.setVisibility(leftMarkVisibility);
      this.rightMarkView.setVisibility(rightMarkVisibility);
      TextViewBindingAdapter.setText(this.title, titleText);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // View.setAlpha(float) exists only from API level 11, so older platforms keep the default
      // alpha.
      if (getBuildSdkInt() >= 11) {

        this.leftImage.setAlpha(viewModelIsLeftTestDoneFloat0f5f1f);
        this.rightImage.setAlpha(viewModelIsLeftTestDoneFloat1f0f5f);
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The URL is null when the model or its field is null, and it is still passed through to
      // bindImageFromURL.
      ImageViewBindings.bindImageFromURL(this.leftImage, viewModelHeadsetLeftImageGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      ImageViewBindings.bindImageFromURL(this.rightImage, viewModelHeadsetRightImageGet);
    }
  }
}
