/*
 * Concrete binding for the video setup screen, whose root layout holds a toolbar and a content
 * FrameLayout. It observes three fields of the view model: currentView, showBackAnimation and
 * showBackButton are registered in slots 0, 1 and 2, and their changes set dirty bits 0x1, 0x2 and
 * 0x4. Bit 0x8 marks a new view model and 0x10 a full invalidation. executeBindings tests these
 * bits to decide whether to swap the content, attach the toolbar listener or update the back icon.
 * Toolbar navigation clicks call onBackClicked on the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;

import androidx.databinding.DataBindingComponent;

public class ViewVideoSetupBindingImpl extends ViewVideoSetupBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, every entry of the bindings array comes from views that carry binding
        // tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ViewVideoSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the toolbar and 2 the content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVideoSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count so the base keeps one observer slot for each
        // observable, matching slots 0 to 2 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[2]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.content.setTag(null);
        this.toolbar.setTag(null);
        this.videoSetupLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Invalidates only after the listener exists, because the first pass attaches it to the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which is part of every mask in executeBindings (0x1f, 0x1b, 0x1c
                // and 0x10); for example 0x10 & 0x1b = 0x10, so one pass redoes the content, the
                // listener and the back icon.
                mDirtyFlags = 0x10L;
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
        // Only variable id 4 is handled; any other id returns false and the binding is left
        // unchanged.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.videosetup.VideoSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.videosetup.VideoSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of both 0x1b and 0x1c, so a new view model rereads and reregisters all
            // three observables; 0x8 & 0x10 = 0, so the toolbar listener is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true lets the base
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentView((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelShowBackAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentView(androidx.databinding.ObservableField ViewModelCurrentView, int fieldId) {
        // fieldId 0 signals a change of the observable's whole value; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackAnimation(androidx.databinding.ObservableBoolean ViewModelShowBackAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take the pending bits and reset them under one lock, so a change that arrives during the
        // pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelCurrentView = null;
        com.britetix.moments.ui.videosetup.VideoSetupViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowBackAnimation = null;
        boolean viewModelShowBackButtonGet = false;
        boolean viewModelShowBackAnimationGet = false;
        com.britetix.moments.ui.util.viewmodels.ViewModel viewModelCurrentViewGet = null;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b covers currentView, showBackAnimation, a new view model and full invalidation;
            // if only showBackButton changed, 0x4 & 0x1b = 0 and the content is not swapped.
            if ((dirtyFlags & 0x1bL) != 0) {




                if (viewModel != null) {
                    // read viewModel.currentView
                    viewModelCurrentView = viewModel.getCurrentView();
                    // read viewModel.showBackAnimation
                    viewModelShowBackAnimation = viewModel.getShowBackAnimation();
                }
                // Registration runs even when the values are null, so the observers in slots 0 and
                // 1 follow the current view model rather than an earlier one.
                updateRegistration(0, viewModelCurrentView);
                updateRegistration(1, viewModelShowBackAnimation);


                // A missing observable leaves the defaults, so content gets a null model and false
                // for the animation flag.
                if (viewModelCurrentView != null) {
                    // read viewModel.currentView.get()
                    viewModelCurrentViewGet = (com.britetix.moments.ui.util.viewmodels.ViewModel) viewModelCurrentView.get();
                }
                if (viewModelShowBackAnimation != null) {
                    // read viewModel.showBackAnimation.get()
                    viewModelShowBackAnimationGet = viewModelShowBackAnimation.get();
                }
            }
            // 0x1c covers showBackButton, a new view model and full invalidation; if only
            // currentView changed, 0x1 & 0x1c = 0 and this block is skipped.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        viewModelShowBackButton = viewModel.getShowBackButton();
                    }
                    updateRegistration(2, viewModelShowBackButton);


                    // When the view model or its showBackButton field is null, false is what
                    // reaches the toolbar call.
                    if (viewModelShowBackButton != null) {
                        // read viewModel.showBackButton.get()
                        viewModelShowBackButtonGet = viewModelShowBackButton.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {

                // The child model and the animation flag are read in the same pass, so a change to
                // the flag alone also resends the current child model.
                com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModelWithAnimation(this.content, viewModelCurrentViewGet, viewModelShowBackAnimationGet, false);
            }
            if ((dirtyFlags & 0x10L) != 0) {

                // Only the full-invalidation bit attaches the listener, which is reached from the
                // constructor or a later invalidateAll.
                CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback32);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                // The up_arrow drawable is always passed; only the visibility flag changes from
                // pass to pass.
                com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, viewModelShowBackButtonGet);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.videosetup.VideoSetupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied into a local so the null check and the call use the same
        // object; a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The back action is left to the view model; this binding changes no view itself here.
            viewModel.onBackClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentView
        flag 1 (0x2L): viewModel.showBackAnimation
        flag 2 (0x4L): viewModel.showBackButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
