/*
 * Binds a push-notification dialog layout to a PushNotificationDialogViewModel: title, body, two
 * image views, the confirm button's text, the cancel button's visibility and two click handlers.
 * Each observable field read from the view model is registered in its own numbered slot. A change
 * to one of them reaches onFieldChange, sets a single bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Setting the view model or calling invalidateAll sets a bit that every view check includes,
 * and clicks come back through _internalCallbackOnClick, which forwards them to whatever view
 * model is current at that moment.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPushNotificationDialogBindingImpl extends ViewPushNotificationDialogBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two guideline ids to slots 8 and 9 of the bindings array, so mapBindings can
        // locate these views by id; slots 0 to 7 hold the root and the seven bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideRightBg, 8);
        sViewsWithIds.put(R.id.guideLeftBg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for confrimBtn; it reports source id 1 back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Click listener for cancelButton; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 to 0x80 are the eight observable slots in onFieldChange order, 0x100 is a
     * new view model and 0x200 is a full invalidation. 0x400 and 0x800 are added only inside
     * executeBindings. The starting value of -1 is replaced by the invalidateAll call at the end
     * of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewPushNotificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 7 are the bound views, and 8 and 9 are
        // the guidelines from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPushNotificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 of onFieldChange and the
        // registration ids used in executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view is stored in a field and its tag is then cleared.
        this.cancelButton.setTag(null);
        this.confrimBtn.setTag(null);
        this.headsetImageBackground.setTag(null);
        this.imageUrl.setTag(null);
        this.imageview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, so the first executeBindings pass sees 0x200,
        // installs the click listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, because 0x200 alone is enough: every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a change, a new view model or an invalidation has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted, as the view model. Any other id leaves the binding untouched
     * and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.pushnotification.PushNotificationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.pushnotification.PushNotificationDialogViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new view model. Bit
        // 0x100 is in every mask, so all fields are re-read and every registration moves to the
        // new view model's observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. An
        // unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUrlImageView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelUrlImageView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowCancel((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBody((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All eight handlers follow this pattern. Only fieldId 0 sets the slot's bit and returns true;
     * any other id leaves the flags unchanged and returns false.
     */
    private boolean onChangeViewModelShowUrlImageView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowUrlImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<com.britetix.moments.ui.home.discoverpage.StringWrapper> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlImageView(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCancel(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBody(androidx.databinding.ObservableField<java.lang.String> ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits, which are handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.pushnotification.PushNotificationDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowUrlImageViewGet = null;
        java.lang.String viewModelUrlImageViewGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCancelGet = null;
        boolean viewModelShowImageGet1 = false;
        com.britetix.moments.ui.home.discoverpage.StringWrapper viewModelButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageGet = null;
        java.lang.String viewModelImageGet1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet = false;
        java.lang.String viewModelBodyGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleGet = null;
        androidx.databinding.ObservableField<? extends com.britetix.moments.ui.home.discoverpage.StringWrapper> viewModelButtonTextGet1 = null;
        int viewModelShowUrlImageViewInt4GoneInt8 = 0;
        boolean viewModelShowCancelAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowCancelGet = false;
        java.lang.String viewModelTitleGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBodyGet = null;
        androidx.databinding.ObservableField<? extends java.lang.CharSequence> viewModelUrlImageViewGet2 = null;

        // 0x3ff covers only the ten low bits. The derived bits 0x400 and 0x800 cannot be present
        // yet, because they are added below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x381 combines showUrlImageView, showImage, the view model and invalidation: a
            // change to any of these means both the imageUrl visibility and the combined
            // visibility of the other two images must be recomputed.
            if ((dirtyFlags & 0x381L) != 0) {
                    // read viewModel.showUrlImageView
                    viewModelShowUrlImageViewGet = viewModel != null ? viewModel.getShowUrlImageView() : null;

                    // Moves slot 0's listener onto this observable, or drops it when the value is
                    // null, so a later set on it arrives as localFieldId 0.
                    updateRegistration(0, viewModelShowUrlImageViewGet);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUrlImageView.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUrlImageViewGet != null ? viewModelShowUrlImageViewGet.get() : null);
                if((dirtyFlags & 0x381L) != 0) {
                    // Records which branch the combined condition takes. 0x400 (false) means
                    // showImage must still be read below; 0x800 (true) means it can be skipped.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUrlImageView.get()) ? View.VISIBLE : View.GONE
                    viewModelShowUrlImageViewInt4GoneInt8 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Every block below reads and registers one observable only when its own bit, the
            // view-model bit or the invalidation bit is set.
            if ((dirtyFlags & 0x302L) != 0) {


                    // read viewModel.buttonText
                    viewModelButtonTextGet1 = viewModel != null ? viewModel.getButtonText() : null;

                    updateRegistration(1, viewModelButtonTextGet1);


                    // read viewModel.buttonText.get()
                    viewModelButtonTextGet = viewModelButtonTextGet1 != null ? viewModelButtonTextGet1.get() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    // read viewModel.urlImageView
                    viewModelUrlImageViewGet2 = viewModel != null ? viewModel.getUrlImageView() : null;

                    updateRegistration(2, viewModelUrlImageViewGet2);


                    // read viewModel.urlImageView.get()
                    viewModelUrlImageViewGet = viewModelUrlImageViewGet2 != null && viewModelUrlImageViewGet2.get() != null ? viewModelUrlImageViewGet2.get().toString() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    // read viewModel.image
                    viewModelImageGet = viewModel != null ? viewModel.getImage() : null;

                    updateRegistration(3, viewModelImageGet);


                    // read viewModel.image.get()
                    viewModelImageGet1 = viewModelImageGet != null ? viewModelImageGet.get() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    // read viewModel.showCancel
                    viewModelShowCancelGet = viewModel != null ? viewModel.getShowCancel() : null;

                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset showCancel gives false.
                    updateRegistration(4, viewModelShowCancelGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCancel.get())
                    viewModelShowCancelAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowCancelGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCancelGet != null ? viewModelShowCancelGet.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    // read viewModel.body
                    viewModelBodyGet = viewModel != null ? viewModel.getBody() : null;

                    updateRegistration(5, viewModelBodyGet);


                    // read viewModel.body.get()
                    viewModelBodyGet1 = viewModelBodyGet != null ? viewModelBodyGet.get() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    // read viewModel.title
                    viewModelTitleGet = viewModel != null ? viewModel.getTitle() : null;

                    updateRegistration(6, viewModelTitleGet);


                    // read viewModel.title.get()
                    viewModelTitleGet1 = viewModelTitleGet != null ? viewModelTitleGet.get() : null;
            }
        }

        // Reads showImage only when showUrlImageView is false. Example: with showUrlImageView
        // true, 0x800 is set, showImage is neither read nor registered, and the combined value is
        // true. With it false, 0x400 is set and the combined value equals showImage.
        if ((dirtyFlags & 0x400L) != 0) {
                // read viewModel.showImage
                viewModelShowImageGet = viewModel != null ? viewModel.getShowImage() : null;

                updateRegistration(7, viewModelShowImageGet);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showImage.get())
                viewModelShowImageGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowImageGet != null ? viewModelShowImageGet.get() : null);
        }

        boolean viewModelShowUrlImageViewBooleanTrueViewModelShowImageGet = false;
        // Result is true if showUrlImageView is true; otherwise it is the showImage value read
        // above.
        if ((dirtyFlags & 0x381L) != 0) {

                // read safeUnbox(viewModel.showUrlImageView.get()) ? true : safeUnbox(viewModel.showImage.get())
                viewModelShowUrlImageViewBooleanTrueViewModelShowImageGet = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowUrlImageViewGet) ? (true) : (viewModelShowImageGet1));
        }
        // Listeners are installed only on a full invalidation. They look up mViewModel on each
        // click, so swapping the view model needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.confrimBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindVisible(this.cancelButton, viewModelShowCancelAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowCancelGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.britetix.moments.ui.bindings.TextViewBindings.bindText(this.confrimBtn, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x381L) != 0) {

            // headsetImageBackground and imageview share one combined flag, so they are always
            // bound to the same value.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.headsetImageBackground, viewModelShowUrlImageViewBooleanTrueViewModelShowImageGet);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.imageview, viewModelShowUrlImageViewBooleanTrueViewModelShowImageGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // imageUrl uses View.GONE when showUrlImageView is false and View.VISIBLE when it is
            // true.
            this.imageUrl.setVisibility(viewModelShowUrlImageViewInt4GoneInt8);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.loadImage(this.imageUrl, viewModelUrlImageViewGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // imageview loads from the image field, while imageUrl loads from urlImageView; the
            // two sources are independent.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.imageview, viewModelImageGet1);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.subTitle, viewModelBodyGet1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleGet1);
        }
    }
    /**
     * sourceId 1 comes from mCallback1 (confirm) and 2 from mCallback2 (cancel). A null view model
     * makes the click a no-op, and any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.britetix.moments.ui.pushnotification.PushNotificationDialogViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onCancelledClicked();
                }
                break;
            }
        }
    }

}
