/*
 * Binds the container layout's three FrameLayouts to a ConnectOverviewContainerViewmodel. The
 * second and third frames each receive a child view model and a visibility driven by an observable
 * boolean. mDirtyFlags tracks four bits: two observables, a replaced view model and a full
 * refresh. The change callbacks and setViewModel set these bits, and executeBindings copies and
 * clears them, then refreshes only the affected frames. Visibility switches between VISIBLE and
 * INVISIBLE, so a hidden frame keeps its space in the layout.
 */
package com.britetix.moments.databinding;

public class ViewConnectOverviewContainerBindingImpl extends ViewConnectOverviewContainerBinding  {

    /**
     * With both null there are no included layouts and no views found by id, so only the three
     * bound frames fill the binding array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 showFirstScreen changed, 0x2 showConnectionAnimation changed, 0x4 view model
     * replaced, 0x8 full refresh; the constructor's invalidateAll replaces the all-ones start
     * value with 0x8.
     */
    private long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView2;

    public ViewConnectOverviewContainerBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewConnectOverviewContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 2 observable slots: showFirstScreen registers at 0 and showConnectionAnimation at 1.
        super(bindingComponent, root, 2
            );
        // mboundView0 is the root frame; it is stored and untagged, but nothing is bound to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings, so this one bit refreshes every
                // frame.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the masks 0xc, 0xd and 0xe, so replacing the view model refreshes both
            // frames and re-registers on the new observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFirstScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowConnectionAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowFirstScreen(androidx.databinding.ObservableBoolean ViewModelShowFirstScreen, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConnectionAnimation(androidx.databinding.ObservableBoolean ViewModelShowConnectionAnimation, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change during binding sets fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.connectionparing.ConnectionParingViewModel viewModelConnectionParingViewModel = null;
        com.britetix.moments.ui.connectoverview.ConnectOverviewViewModel viewModelConnectOverviewViewModel = null;
        // With a null view model, both frames end up INVISIBLE and receive null child view models.
        int viewModelShowFirstScreenInt0ViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowFirstScreen = null;
        boolean viewModelShowFirstScreenBoolean = false;
        androidx.databinding.ObservableBoolean viewModelShowConnectionAnimation = null;
        boolean viewModelShowConnectionAnimationBoolean = false;
        int viewModelShowConnectionAnimationInt1ViewVISIBLEViewINVISIBLE = 0;
        com.britetix.moments.ui.connectoverview.ConnectOverviewContainerViewmodel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: a full refresh, a new view model or a showFirstScreen change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFirstScreen
                        viewModelShowFirstScreen = viewModel.getShowFirstScreen();
                    }
                // Passing null here drops any observer left from an earlier view model.
                updateRegistration(0, viewModelShowFirstScreen);


                if (viewModelShowFirstScreen != null) {
                    // read viewModel.showFirstScreen.get()
                    viewModelShowFirstScreenBoolean = viewModelShowFirstScreen.get();
                }
                // 0x80 and 0x40 (and 0x20 and 0x10 below) are set only in the local copy to record
                // which branch was taken; mDirtyFlags is not touched.
                if ((dirtyFlags & 0xdL) != 0) {
                    // Example: showFirstScreen true gives View.VISIBLE for mboundView1; false, or
                    // a missing observable, gives View.INVISIBLE.
                    if(viewModelShowFirstScreenBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.showFirstScreen ? View.VISIBLE : View.INVISIBLE
                    viewModelShowFirstScreenInt0ViewVISIBLEViewINVISIBLE = ((viewModelShowFirstScreenBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xe = 0x8 | 0x4 | 0x2, the showConnectionAnimation counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConnectionAnimation
                        viewModelShowConnectionAnimation = viewModel.getShowConnectionAnimation();
                    }
                updateRegistration(1, viewModelShowConnectionAnimation);


                if (viewModelShowConnectionAnimation != null) {
                    // read viewModel.showConnectionAnimation.get()
                    viewModelShowConnectionAnimationBoolean = viewModelShowConnectionAnimation.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowConnectionAnimationBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showConnectionAnimation ? View.VISIBLE : View.INVISIBLE
                    viewModelShowConnectionAnimationInt1ViewVISIBLEViewINVISIBLE = ((viewModelShowConnectionAnimationBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xc holds no observable bit, so the child view models are read again only on a full
            // refresh or when a new view model is set.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectionParingViewModel
                        viewModelConnectionParingViewModel = viewModel.getConnectionParingViewModel();
                        // read viewModel.connectOverviewViewModel
                        viewModelConnectOverviewViewModel = viewModel.getConnectOverviewViewModel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView1 gets its visibility before its child view model when both blocks run.
            this.mboundView1.setVisibility(viewModelShowFirstScreenInt0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each frame receives its own child view model: the overview one goes to mboundView1
            // and the pairing one to mboundView2.
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView1, viewModelConnectOverviewViewModel);
            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelConnectionParingViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView2 follows showConnectionAnimation independently of mboundView1, so both
            // frames can be visible at once or both hidden.
            this.mboundView2.setVisibility(viewModelShowConnectionAnimationInt1ViewVISIBLEViewINVISIBLE);
        }
    }
}
