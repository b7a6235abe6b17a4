/*
 * Binds the onboarding layout to an OnboardingViewModel: it looks up the views once, records what
 * changed as bits in mDirtyFlags, and on each pass pushes content state, connection state and
 * debug-menu visibility into the views through OnboardingViewBindings binders. Changes arrive
 * through setViewModel, through the two ObservableField properties registered in slots 0 and 1,
 * and through invalidateAll; each one sets a bit and requests a rebind. executeBindings takes and
 * clears the flags under the object lock and updates only the views whose bits are set. Clicks on
 * the progress text and the emulator button pass through numbered callbacks into
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewOnboardingBindingImpl extends ViewOnboardingBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id rather than by tag. Each id maps to its slot in the bindings
        // array, 11 to 16, which are the slots the constructor reads for the divider, the spacers
        // and dividerSpace.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.backgroundSpacer, 12);
        sViewsWithIds.put(R.id.topTitleSpace, 13);
        sViewsWithIds.put(R.id.leftTitleSpace, 14);
        sViewsWithIds.put(R.id.rightTitleSpace, 15);
        sViewsWithIds.put(R.id.dividerSpace, 16);
    }
    /**
     * Created once in the constructor and attached only on a full refresh. The number given to
     * each OnClickListener is the sourceId that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback133;

    public ViewOnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array, indices 0 to 16, with views found under root: slots 0
        // to 10 by tag and 11 to 16 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable slot count and matches the two cases in onFieldChange. Each cast
        // must match the slot its view was mapped to; for example, slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Space) bindings[13]
            );
        // Clears the lookup tags on the mapped views. setRootTag then tags the root with this
        // binding so it can be found from the view again.
        this.circleBackground1.setTag(null);
        this.circleBackground2.setTag(null);
        this.circleBackground3.setTag(null);
        this.connectionIssueText.setTag(null);
        this.connectionProgressText.setTag(null);
        this.contentStateTitle.setTag(null);
        this.emulatorButton.setTag(null);
        this.headsetImageBackground.setTag(null);
        this.image.setTag(null);
        this.onboardingLayout.setTag(null);
        this.splashImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new OnClickListener(this, 2);
        mCallback133 = new OnClickListener(this, 1);
        // Forces the first binding pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask in executeBindings includes it, so
                // the next pass rebinds all views and reattaches listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 belongs to this layout. Any other id returns false so the caller can
        // tell the variable was not applied.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.onboarding.connection.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.britetix.moments.ui.onboarding.connection.OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks a new view model. The masks 0xd, 0xc and 0xe all include it, so the next
            // pass rereads content state, the debug flag and connection state from the new model
            // but does not reattach listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies this binding's observers under the same id that setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones passed to updateRegistration in executeBindings: 0 is content
        // state and 1 is connection state. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentState((androidx.databinding.ObservableField<com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectionState((androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.AdvancedConnectionState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentState(androidx.databinding.ObservableField<com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState> ViewModelContentState, int fieldId) {
        // ObservableField notifies a new value with field id 0. Any other id is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectionState(androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.AdvancedConnectionState> ViewModelConnectionState, int fieldId) {
        // Same rule as content state, but it sets 0x2, which only the connection mask 0xe tests.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowDebugMenu = false;
        com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState viewModelContentStateGet = null;
        androidx.databinding.ObservableField<com.britetix.moments.ui.onboarding.connection.livedata.OnboardingContentState> viewModelContentState = null;
        androidx.databinding.ObservableField<com.britetix.moments.jabralib.livedata.AdvancedConnectionState> viewModelConnectionState = null;
        // Read once into a local so the whole pass sees one view model. When it is null, every
        // value below keeps its default: binders receive null and the emulator button becomes
        // GONE.
        com.britetix.moments.ui.onboarding.connection.OnboardingViewModel viewModel = mViewModel;
        com.britetix.moments.jabralib.livedata.AdvancedConnectionState viewModelConnectionStateGet = null;
        int viewModelShowDebugMenuViewVISIBLEViewGONE = 0;

        // 0xf is the union of the four source bits; if none is set, nothing is read from the
        // model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so this reruns on a content-state change, a new view model or a
            // full refresh. updateRegistration moves slot 0's listener to the current field, or
            // drops it when the field is null.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentState
                        viewModelContentState = viewModel.getContentState();
                    }
                    updateRegistration(0, viewModelContentState);

                    if (viewModelContentState != null) {
                        // read viewModel.contentState.get()
                        viewModelContentStateGet = viewModelContentState.get();
                    }
                }
            // 0xc = 0x4|0x8. The debug flag comes from a plain getter and is not observed, so it
            // is reread only when a view model is set or on a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDebugMenu
                        viewModelShowDebugMenu = viewModel.getShowDebugMenu();
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        dirtyFlags |= viewModelShowDebugMenu ? 0x20L : 0x10L;
                    }

                    viewModelShowDebugMenuViewVISIBLEViewGONE = viewModelShowDebugMenu ? View.VISIBLE : View.GONE;
                }
            // 0xe = 0x2|0x4|0x8. Example: if only connection state fires, the flags are 0x2, so
            // this block and the connection-text binding run while the content views and the
            // emulator button stay untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.connectionState
                        viewModelConnectionState = viewModel.getConnectionState();
                    }
                    updateRegistration(1, viewModelConnectionState);

                    if (viewModelConnectionState != null) {
                        // read viewModel.connectionState.get()
                        viewModelConnectionStateGet = viewModelConnectionState.get();
                    }
                }
        }
        // Every content-state view receives the same value read above, so they all reflect one
        // state within a pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateCircleBackground(this.circleBackground1, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateCircleBackground(this.circleBackground2, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateCircleBackground(this.circleBackground3, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindConnectionIssuesText(this.connectionIssueText, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateTitle(this.contentStateTitle, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateGradientBackground(this.headsetImageBackground, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentState(this.image, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateLayout(this.onboardingLayout, viewModelContentStateGet);
            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindContentStateSplashImage(this.splashImage, viewModelContentStateGet);
        }
        // The listeners depend on no model value, so they are set only on a full refresh. They
        // read mViewModel at click time, so a later setViewModel needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.connectionProgressText.setOnClickListener(mCallback133);
            this.emulatorButton.setOnClickListener(mCallback134);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.britetix.moments.ui.onboarding.connection.OnboardingViewBindings.bindConnectionStateText(this.connectionProgressText, viewModelConnectionStateGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // VISIBLE when the debug flag is true, otherwise GONE, so the hidden button takes no
            // layout space.
            this.emulatorButton.setVisibility(viewModelShowDebugMenuViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to OnClickListener in the constructor: 2 for the emulator
        // button, 1 for the connection progress text.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.britetix.moments.ui.onboarding.connection.OnboardingViewModel viewModel = mViewModel;



                // mViewModel is read once into a local and null-checked, so a click before any
                // view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEmulatedDeviceClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.onboarding.connection.OnboardingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click on the connection progress text calls onSkipClicked, behind the same
                // null guard as the emulator case.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSkipClicked();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
