/*
 * Drives the view_ff_anc screen from its view model. The content frame shows the current child
 * view model, optionally animated, and the toolbar's visibility, back icon and back click follow
 * observable values. Four observables are watched as local fields 0 to 3: currentView,
 * showToolbar, showBackAnimation and showBackButton. Each owns one dirty bit (0x1, 0x2, 0x4, 0x8),
 * while 0x10 marks a new view model and 0x20 a full invalidation. executeBindings groups reads by
 * mask so each change rebinds only the views that depend on it.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewFfAncBindingImpl extends ViewFfAncBinding implements OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback147;

    public ViewFfAncBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three bound views: root layout in slot 0, toolbar in 1, content frame in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewFfAncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 matches the four observable local fields handled by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.content.setTag(null);
        this.ffANCLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask below, so a full invalidation rebinds everything,
                // including the navigation listener.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.ffanc.FFANCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.ffanc.FFANCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x10, which is in every mask except the listener-only 0x20
            // check, so all observables are re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a local field id to its own dirty bit. Unknown ids return false and are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentView((androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.ViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowToolbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowBackAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentView(androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.ViewModel> ViewModelCurrentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowToolbar(androidx.databinding.ObservableBoolean ViewModelShowToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackAnimation(androidx.databinding.ObservableBoolean ViewModelShowBackAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.util.viewmodels.ViewModel viewModelCurrentViewGet = null;
        boolean viewModelShowToolbarGet = false;
        androidx.databinding.ObservableField<com.britetix.moments.ui.util.viewmodels.ViewModel> viewModelCurrentView = null;
        boolean viewModelShowBackAnimationGet = false;
        com.britetix.moments.ui.ffanc.FFANCViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;
        int viewModelShowToolbarGetViewGONEViewVISIBLE = 0;
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowToolbar = null;
        androidx.databinding.ObservableBoolean viewModelShowBackAnimation = null;

        // 0x35 combines 0x20, 0x10, 0x4 and 0x1, so the current view and back-animation flag are
        // read together because both feed one content binding. For example, a showBackAnimation
        // change sets 0x4: 0x4 & 0x35 is nonzero, while 0x4 & 0x32 and 0x4 & 0x38 are zero, so the
        // toolbar is untouched.
        if ((dirtyFlags & 0x35L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentView
                    viewModelCurrentView = viewModel.getCurrentView();
                    // read viewModel.showBackAnimation
                    viewModelShowBackAnimation = viewModel.getShowBackAnimation();
                }
                updateRegistration(0, viewModelCurrentView);
                // With no view model, both registrations receive null, which drops old
                // subscriptions.
                updateRegistration(2, viewModelShowBackAnimation);


                if (viewModelCurrentView != null) {
                    // read viewModel.currentView.get()
                    viewModelCurrentViewGet = viewModelCurrentView.get();
                }
                if (viewModelShowBackAnimation != null) {
                    // read viewModel.showBackAnimation.get()
                    viewModelShowBackAnimationGet = viewModelShowBackAnimation.get();
                }
        }
        // 0x32 adds bit 0x2 for showToolbar to the view-model and invalidation bits. A showToolbar
        // change alone therefore leaves the content frame as it is.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showToolbar
                    viewModelShowToolbar = viewModel.getShowToolbar();
                }
                updateRegistration(1, viewModelShowToolbar);


                // A missing view model or field leaves the flag false, which maps to GONE, so the
                // toolbar is hidden.
                if (viewModelShowToolbar != null) {
                    // read viewModel.showToolbar.get()
                    viewModelShowToolbarGet = viewModelShowToolbar.get();
                }


                // read viewModel.showToolbar ? View.VISIBLE : View.GONE
                viewModelShowToolbarGetViewGONEViewVISIBLE = ((viewModelShowToolbarGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x38 adds bit 0x8 for showBackButton to the view-model and invalidation bits.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showBackButton
                    viewModelShowBackButton = viewModel.getShowBackButton();
                }
                updateRegistration(3, viewModelShowBackButton);


                if (viewModelShowBackButton != null) {
                    // read viewModel.showBackButton.get()
                    viewModelShowBackButtonGet = viewModelShowBackButton.get();
                }
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The last argument is always false, and a null current view is passed through
            // unchanged.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModelWithAnimation(this.content, viewModelCurrentViewGet, viewModelShowBackAnimationGet, false);
        }
        // Only a full invalidation sets the navigation listener, because the callback reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback147);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbar.setVisibility(viewModelShowToolbarGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The up_arrow drawable is fixed, and only its visible flag varies; the flag is false
            // when the view model or field is missing.
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconVisible(this.toolbar, R.drawable.up_arrow, viewModelShowBackButtonGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.britetix.moments.ui.ffanc.FFANCViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the back click is dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
