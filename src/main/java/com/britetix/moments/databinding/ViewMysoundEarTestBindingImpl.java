/*
 * Binds the ear-test layout to a MySoundEarTestViewModel and sends three button clicks back to it.
 * It follows five observables of the view model, two headset image strings, two progress animators
 * and a broken-link flag, and pushes their values into the views. setViewModel or a change to one
 * observable ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bits are set. The side the view model reports
 * decides which progress ring is visible and which ear title is shown.
 */
package com.britetix.moments.databinding;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.jabralib.headset.mysound.ToneGenerator;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.ProgressBarBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;
import com.britetix.moments.ui.mysound.pages.MySoundEarTestViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing OnClickListener.Listener lets the three click listeners made in the constructor
 * call _internalCallbackOnClick with their source ids 1 to 3.
 */
public class ViewMysoundEarTestBindingImpl extends ViewMysoundEarTestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views take slots 9 to 14 of the bindings array by id; slots 0 to 8 are filled from
        // the other views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.imageViewLayout, 10);
        sViewsWithIds.put(R.id.progressViewLayout, 11);
        sViewsWithIds.put(R.id.feedbackImageview, 12);
        sViewsWithIds.put(R.id.button_text, 13);
        sViewsWithIds.put(R.id.button_image, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback269;
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    // Dirty bits: 0x1 headsetRightImage, 0x2 progressAnimatorRight, 0x4 showBrokenMILink,
    // 0x8 progressAnimatorLeft, 0x10 headsetLeftImage, 0x20 viewModel, 0x40 full rebind.
    private long mDirtyFlags = -1L;

    public ViewMysoundEarTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, one slot for each index 0 to 14 read by the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ViewMysoundEarTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can follow, matching local field ids 0 to 4
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ScrollView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // The tags only served to locate these views, so they are cleared once the views are held
        // in fields.
        this.heardBtn.setTag(null);
        this.leftImage.setTag(null);
        this.mySoundEarTestLayout.setTag(null);
        this.progressCircularLeft.setTag(null);
        this.progressCircularRight.setTag(null);
        this.rightImage.setTag(null);
        this.simulateBrokenMILink.setTag(null);
        this.simulateDoneTest.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback269 = new OnClickListener(this, 1);
        // Source ids map as follows in _internalCallbackOnClick: 1 is the heard button, 2 the
        // simulate-done button and 3 the simulate-broken-link button.
        mCallback271 = new OnClickListener(this, 3);
        mCallback270 = new OnClickListener(this, 2);
        // This must come after the listeners exist, because the full-rebind bit it sets makes the
        // first executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is overwritten rather than ORed, so the initial -1 and any pending bits
            // collapse to 0x40. Every mask in executeBindings contains 0x40, so everything is
            // still rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has been recorded that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the variable id this binding accepts, the same id passed to notifyPropertyChanged
        // in setViewModel. Any other id returns false, telling the caller the variable was not
        // taken.
        if (4 == variableId) {
            setViewModel((MySoundEarTestViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MySoundEarTestViewModel ViewModel) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every read mask in executeBindings, so a new view model makes all
            // five observables be fetched again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from 0 to 4;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeadsetRightImage((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelProgressAnimatorRight((ObservableField<android.animation.Animator>) object, fieldId);
            case 2:
                return onChangeViewModelShowBrokenMILink((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelProgressAnimatorLeft((ObservableField<android.animation.Animator>) object, fieldId);
            case 4:
                return onChangeViewModelHeadsetLeftImage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetRightImage(ObservableField<java.lang.String> ViewModelHeadsetRightImage, int fieldId) {
        // Only fieldId 0, the id for a change of the whole observable value, marks the right image
        // dirty. Other ids return false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressAnimatorRight(ObservableField<android.animation.Animator> ViewModelProgressAnimatorRight, int fieldId) {
        // Uses the same rule as the image handler; bit 0x2 reruns only the reading and binding of
        // the right ring's animator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBrokenMILink(ObservableBoolean ViewModelShowBrokenMILink, int fieldId) {
        // Bit 0x4 reruns the visibility of both simulate buttons together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressAnimatorLeft(ObservableField<android.animation.Animator> ViewModelProgressAnimatorLeft, int fieldId) {
        // Bit 0x8 reruns only the reading and binding of the left ring's animator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadsetLeftImage(ObservableField<java.lang.String> ViewModelHeadsetLeftImage, int fieldId) {
        // Bit 0x10 reruns only the loading of the left headset image.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that lands during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses one view model even if
        // setViewModel runs meanwhile.
        MySoundEarTestViewModel viewModel = mViewModel;
        int progressPlaceholderJavaLangStringViewModelSideLeftViewViewGONE = 0;
        int progressPlaceholderJavaLangStringViewModelSideRightViewViewGONE = 0;
        int viewModelProgressMax = 0;
        java.lang.String viewModelHeadsetRightImageJavaLangObjectNull = null;
        boolean viewModelSideLeftJavaLangStringViewModelSideRight = false;
        ToneGenerator.Side viewModelSide = null;
        java.lang.String textViewAndroidStringMsHdrRightEarTextViewAndroidStringMsHdrLeftEar = null;
        ObservableField<Animator> viewModelProgressAnimatorRight = null;
        ObservableField<java.lang.String> viewModelHeadsetRightImage = null;
        boolean viewModelShowBrokenMILink = false;
        ObservableField<Animator> viewModelProgressAnimatorLeft = null;
        ObservableField<java.lang.String> viewModelHeadsetLeftImage = null;
        java.lang.String viewModelHeadsetLeftImageJavaLangObjectNull = null;
        Animator viewModelProgressAnimatorRightAndroidxDatabindingObservableFieldAndroidAnimator = null;
        ObservableBoolean viewModelShowBrokenMILink1 = null;
        Animator viewModelProgressAnimatorLeftAndroidxDatabindingObservableFieldAndroidAnimator = null;

        // 0x7f covers all seven bits, so when nothing is dirty none of the reads below run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Side and progressMax come from plain getters, not observables, so they are read
            // again only for a new view model (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null view model, progressMax stays 0 and side stays null. Null is not
                // RIGHT, so the left ring shows, the right ring is hidden and the left-ear title
                // is used.
                if (viewModel != null) {
                    // read viewModel.progressMax
                    viewModelProgressMax = viewModel.getProgressMax();
                    // read viewModel.side
                    viewModelSide = viewModel.getSide();
                }

                    // read viewModel.side == ToneGenerator.Side.RIGHT
                    viewModelSideLeftJavaLangStringViewModelSideRight = (viewModelSide) == (ToneGenerator.Side.RIGHT);
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelSideLeftJavaLangStringViewModelSideRight) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.side == ToneGenerator.Side.RIGHT ? View.INVISIBLE : View.VISIBLE
                progressPlaceholderJavaLangStringViewModelSideLeftViewViewGONE = ((viewModelSideLeftJavaLangStringViewModelSideRight) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.side == ToneGenerator.Side.RIGHT ? View.VISIBLE : View.INVISIBLE
                progressPlaceholderJavaLangStringViewModelSideRightViewViewGONE = ((viewModelSideLeftJavaLangStringViewModelSideRight) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.side == ToneGenerator.Side.RIGHT ? @string/ms_hdr_right_ear : @string/ms_hdr_left_ear
                textViewAndroidStringMsHdrRightEarTextViewAndroidStringMsHdrLeftEar = ((viewModelSideLeftJavaLangStringViewModelSideRight) ? (title.getResources().getString(R.string.ms_hdr_right_ear)) : (title.getResources().getString(R.string.ms_hdr_left_ear)));
            }
        // For example, when only headsetRightImage changed, dirtyFlags is 0x1. 0x1 & 0x61 is
        // nonzero, so this block runs, while 0x60, 0x62, 0x64, 0x68 and 0x70 each give zero and
        // their reads are skipped.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headsetRightImage
                    viewModelHeadsetRightImage = viewModel.getHeadsetRightImage();
                }
                // Registers slot 0 against the observable the current view model returns, so later
                // changes to it reach onFieldChange as local field 0.
                updateRegistration(0, viewModelHeadsetRightImage);


                // A null observable leaves the URL null, and the null is still handed to
                // bindImageFromURL below.
                if (viewModelHeadsetRightImage != null) {
                    // read viewModel.headsetRightImage.get()
                    viewModelHeadsetRightImageJavaLangObjectNull = viewModelHeadsetRightImage.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressAnimatorRight
                    viewModelProgressAnimatorRight = viewModel.getProgressAnimatorRight();
                }
                // Slot 1 follows the right ring's animator field in the same way.
                updateRegistration(1, viewModelProgressAnimatorRight);


                if (viewModelProgressAnimatorRight != null) {
                    // read viewModel.progressAnimatorRight.get()
                    viewModelProgressAnimatorRightAndroidxDatabindingObservableFieldAndroidAnimator = viewModelProgressAnimatorRight.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showBrokenMILink
                    viewModelShowBrokenMILink1 = viewModel.getShowBrokenMILink();
                }
                // Slot 2 follows showBrokenMILink; when the observable or the view model is null,
                // the flag stays false and both simulate buttons get false.
                updateRegistration(2, viewModelShowBrokenMILink1);


                if (viewModelShowBrokenMILink1 != null) {
                    // read viewModel.showBrokenMILink.get()
                    viewModelShowBrokenMILink = viewModelShowBrokenMILink1.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressAnimatorLeft
                    viewModelProgressAnimatorLeft = viewModel.getProgressAnimatorLeft();
                }
                // Slot 3 follows the left ring's animator field.
                updateRegistration(3, viewModelProgressAnimatorLeft);


                if (viewModelProgressAnimatorLeft != null) {
                    // read viewModel.progressAnimatorLeft.get()
                    viewModelProgressAnimatorLeftAndroidxDatabindingObservableFieldAndroidAnimator = viewModelProgressAnimatorLeft.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headsetLeftImage
                    viewModelHeadsetLeftImage = viewModel.getHeadsetLeftImage();
                }
                // Slot 4 follows the left headset image URL.
                updateRegistration(4, viewModelHeadsetLeftImage);


                if (viewModelHeadsetLeftImage != null) {
                    // read viewModel.headsetLeftImage.get()
                    viewModelHeadsetLeftImageJavaLangObjectNull = viewModelHeadsetLeftImage.get();
                }
        }
        }
        // The listeners and the outline clipping do not depend on data, so they are applied only
        // on a full rebind, which the constructor's invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            ConstraintLayoutBindings.bindGetTouchInView(this.heardBtn, mCallback269);
            ConstraintLayoutBindings.bindsetClipToOutLine(this.heardBtn, true);
            this.simulateBrokenMILink.setOnClickListener(mCallback271);
            this.simulateDoneTest.setOnClickListener(mCallback270);
        }
        // Each view update below uses the same mask as the read that produced its value, so a
        // value left at its default because its read was skipped is never written.
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindings.bindImageFromURL(this.leftImage, viewModelHeadsetLeftImageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Max and secondary progress both take progressMax, so each ring's secondary track is
            // drawn full.
            this.progressCircularLeft.setMax(viewModelProgressMax);
            this.progressCircularLeft.setSecondaryProgress(viewModelProgressMax);
            // INVISIBLE rather than GONE keeps the hidden ring's space in the layout, and the two
            // rings always get opposite visibility. For example, side RIGHT hides the left ring
            // and shows the right ring.
            this.progressCircularLeft.setVisibility(progressPlaceholderJavaLangStringViewModelSideLeftViewViewGONE);
            this.progressCircularRight.setMax(viewModelProgressMax);
            this.progressCircularRight.setSecondaryProgress(viewModelProgressMax);
            this.progressCircularRight.setVisibility(progressPlaceholderJavaLangStringViewModelSideRightViewViewGONE);
            TextViewBindingAdapter.setText(this.title, textViewAndroidStringMsHdrRightEarTextViewAndroidStringMsHdrLeftEar);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Each ring gets its own animator; null is passed when the observable or the view
            // model is null.
            ProgressBarBindings.bindAnimator(this.progressCircularLeft, viewModelProgressAnimatorLeftAndroidxDatabindingObservableFieldAndroidAnimator);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ProgressBarBindings.bindAnimator(this.progressCircularRight, viewModelProgressAnimatorRightAndroidxDatabindingObservableFieldAndroidAnimator);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageViewBindings.bindImageFromURL(this.rightImage, viewModelHeadsetRightImageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // One flag drives both simulate buttons, so they are always shown or hidden together.
            TextViewBindings.bindVisible(this.simulateBrokenMILink, viewModelShowBrokenMILink);
            TextViewBindings.bindVisible(this.simulateDoneTest, viewModelShowBrokenMILink);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and drops the click when it is null, so a
        // click with no view model set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MySoundEarTestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 1, the listener attached to heardBtn through bindGetTouchInView.
                    viewModel.onHeardClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MySoundEarTestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 3, the listener on simulateBrokenMILink.
                    viewModel.onBrokenMILinkClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MySoundEarTestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2, the listener on simulateDoneTest.
                    viewModel.simulateTestDoneClicked();
                }
                break;
            }
        }
    }
}
