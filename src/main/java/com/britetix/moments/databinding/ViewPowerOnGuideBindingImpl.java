/*
 * Binds a PowerOnGuideViewModel to the power-on guide layout: a toolbar title, a title resource,
 * two description texts that hide when empty, a headset image loaded from an observable URL
 * string, and two click handlers. setViewModel, invalidateAll and the image observable each OR a
 * bit into mDirtyFlags (0x2, 0x4 and 0x1) and request a rebind. executeBindings snapshots those
 * bits and updates only the views whose inputs are dirty. Clicks go through OnClickListener
 * instances that call _internalCallbackOnClick with their source id, which then forwards to
 * whatever model is bound at that moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.connectguide.PowerOnGuideViewModel;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPowerOnGuideBindingImpl extends ViewPowerOnGuideBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding tags, so mapBindings finds them by id and
        // stores them in array slots 8, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.headsetImage, 9);
        sViewsWithIds.put(R.id.buttonWrapper, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final CenteredTitleToolbar mboundView1;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback59;

    public ViewPowerOnGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: slots 0 to 7 from tagged views and slots 8 to 10
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPowerOnGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the pair-start image field.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[10]
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.description1.setTag(null);
        this.headsetImageView.setTag(null);
        this.mboundView1 = (CenteredTitleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.powerOnGuideLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        mCallback59 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies every guard in executeBindings (0x7, 0x6 and 0x4), so it triggers
                // a full pass that includes attaching the listeners.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 4, the id also passed to notifyPropertyChanged, and returns
        // false for any other id.
        if (4 == variableId) {
            setViewModel((PowerOnGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PowerOnGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPairStartImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPairStartImage(ObservableField<String> ViewModelPairStartImage, int fieldId) {
        // Only the whole-value notification (field id 0) marks the image dirty, and returning true
        // lets the base class schedule the rebind.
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
        // Copying and clearing the flags under the lock keeps any change made during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PowerOnGuideViewModel viewModel = mViewModel;
        ObservableField<String> viewModelPairStartImage = null;
        String deviceName = null;
        String description1 = null;
        int viewModelDescription2IsEmptyBooleanViewGoneInt0 = 0;
        String description2 = null;
        String viewModelPairStartImageGet = null;
        int viewModelTitle = 0;
        int viewModelDescription16IsEmptyBooleanViewGoneInt0 = 0;
        boolean viewModelDescription2IsEmpty = false;
        boolean viewModelDescription16IsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // The texts and title are read only when the model is replaced or everything is
            // invalidated (0x6); they are not observed, so this is the only place they are read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        deviceName = viewModel.getDeviceName();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.description2
                        description2 = viewModel.getDescription2();
                        // read viewModel.description1
                        description1 = viewModel.getDescription1();
                    }


                    // A null description leaves isEmpty false, so the view stays VISIBLE with null
                    // text; only a non-null string of length 0 hides it.
                    if (description2 != null) {
                        // read viewModel.description2.isEmpty()
                        viewModelDescription2IsEmpty = description2.isEmpty();
                    }


                    if (description1 != null) {
                        // read viewModel.description1.isEmpty()
                        viewModelDescription16IsEmpty = description1.isEmpty();
                    }
                // Bits 0x8 to 0x40 exist only in the local copy and record which branch each
                // isEmpty test took.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDescription2IsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDescription16IsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.description2.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelDescription2IsEmptyBooleanViewGoneInt0 = ((viewModelDescription2IsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.description1.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelDescription16IsEmptyBooleanViewGoneInt0 = ((viewModelDescription16IsEmpty) ? (View.GONE) : (View.VISIBLE));
            }


                if (viewModel != null) {
                    // read viewModel.pairStartImage
                    viewModelPairStartImage = viewModel.getPairStartImage();
                }
                // Registration follows the current observable, so replacing the model moves the
                // listener; the image is reread when any of the three low bits is dirty.
                updateRegistration(0, viewModelPairStartImage);


                if (viewModelPairStartImage != null) {
                    // read viewModel.pairStartImage.get()
                    viewModelPairStartImageGet = viewModelPairStartImage.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.description1, description1);
            this.description1.setVisibility(viewModelDescription16IsEmptyBooleanViewGoneInt0);
            this.mboundView1.setTitle(deviceName);
            TextViewBindingAdapter.setText(this.mboundView6, description2);
            this.mboundView6.setVisibility(viewModelDescription2IsEmptyBooleanViewGoneInt0);
            // viewModelTitle is passed to TextView.setText(int), so it is used as a string
            // resource id.
            this.title.setText(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindings.bindImageFromURL(this.headsetImageView, viewModelPairStartImageGet);
        }
        // Listeners are attached only on a full invalidation; because the callbacks read
        // mViewModel at click time, a new model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, mCallback58);
            this.mboundView7.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The model is read when the click happens, so with no model bound the click does
                // nothing; source 1 closes the screen and source 2 calls onNextClicked.
                PowerOnGuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeScreen();
                }
                break;
            }
            case 2: {
                PowerOnGuideViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
