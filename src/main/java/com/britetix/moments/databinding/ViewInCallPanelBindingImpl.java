/*
 * Binds an InCallPanelViewModel to a ConstraintLayout panel of five FrameLayouts and a title
 * TextView. Setting the view model, or a change in one of its three ObservableBoolean visibility
 * flags, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of those bits and refreshes only the views they cover. Bits 0x1, 0x2 and 0x4 track the spatial
 * sound, ambience mode and sound mode info flags, 0x8 the view model and 0x10 a full invalidation.
 * Child view models reach the FrameLayouts through FrameLayoutBindings.bindViewModel, and the
 * flags through FrameLayoutBindings.bindVisible.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;

import androidx.databinding.DataBindingComponent;

public class ViewInCallPanelBindingImpl extends ViewInCallPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title view has an id but no binding tag, so it is found by id and stored at index 6 of
     * the bindings array; that is why mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewInCallPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 7-entry array: index 0 is the root
        // ConstraintLayout, 1 to 5 are the tagged FrameLayouts and 6 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewInCallPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, 0 to 2, that executeBindings registers with
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags were only needed by mapBindings to find the views, so they are cleared
        // once each view is held in a field.
        this.ambienceMode.setTag(null);
        this.inCallEqualizer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sideTone.setTag(null);
        this.soundModeInfo.setTag(null);
        this.spatialSound.setTag(null);
        // Stores this binding on the root view so the library can hand back the same binding for
        // it later.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the full-invalidation bit, so the first
        // executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask executeBindings
                // tests (0x1f, 0x18, 0x19, 0x1a, 0x1c). This single bit therefore already forces
                // every read and every view update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts, and it matches the id
        // notifyPropertyChanged uses in setViewModel; any other id returns false and is left
        // unset.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside the masks 0x18, 0x19, 0x1a and 0x1c. A new view model therefore
            // makes the next pass re-read all five child view models and move the three observable
            // registrations onto the new model's flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        // Only schedules a pass; the views change when executeBindings runs, not before this
        // returns.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSpatialSoundInfoView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowAmbienceModeView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowSoundModeInfoView((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSpatialSoundInfoView(androidx.databinding.ObservableBoolean ViewModelShowSpatialSoundInfoView, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports when it is set.
        // Returning true tells the library to schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAmbienceModeView(androidx.databinding.ObservableBoolean ViewModelShowAmbienceModeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSoundModeInfoView(androidx.databinding.ObservableBoolean ViewModelShowSoundModeInfoView, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets a fresh bit and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpatialSoundInfoView = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowAmbienceModeView = false;
        com.britetix.moments.ui.home.momentspage.widgets.ambiencemode.AmbienceModeViewModel viewModelAmbienceModeViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowSpatialSoundInfoView = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSoundModeInfoView = false;
        androidx.databinding.ObservableBoolean viewModelShowAmbienceModeView = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.callequalizer.InCallEqualizerViewModel viewModelInCallAudioViewModel = null;
        com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel viewModelSpatialSoundViewModel = null;
        com.britetix.moments.ui.globalsettings.callexperience.callqualitysection.soundmodeinfo.SoundModeANCForcedViewModel viewModelSoundModeANCForcedViewModel = null;
        com.britetix.moments.ui.globalsettings.callexperience.myvoiceinacallsection.sidetone.SideToneViewModel viewModelSideToneFeatureViewModel = null;
        com.britetix.moments.ui.home.momentspage.widgets.call.InCallPanelViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowSoundModeInfoView = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The child view models are re-read only when the view model was replaced or
            // everything was invalidated. A flag-only change leaves them null, which matches the
            // bindViewModel block below because it uses the same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ambienceModeViewModel
                        viewModelAmbienceModeViewModel = viewModel.getAmbienceModeViewModel();
                        // read viewModel.sideToneFeatureViewModel
                        viewModelSideToneFeatureViewModel = viewModel.getSideToneFeatureViewModel();
                        // read viewModel.soundModeANCForcedViewModel
                        viewModelSoundModeANCForcedViewModel = viewModel.getSoundModeANCForcedViewModel();
                        // read viewModel.spatialSoundViewModel
                        viewModelSpatialSoundViewModel = viewModel.getSpatialSoundViewModel();
                        // read viewModel.inCallAudioViewModel
                        viewModelInCallAudioViewModel = viewModel.getInCallAudioViewModel();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSpatialSoundInfoView
                        viewModelShowSpatialSoundInfoView = viewModel.getShowSpatialSoundInfoView();
                    }
                    // Runs even when the observable is null, so the listener on a previous view
                    // model's flag is dropped and that old flag stops dirtying this binding.
                    updateRegistration(0, viewModelShowSpatialSoundInfoView);


                    if (viewModelShowSpatialSoundInfoView != null) {
                        // read viewModel.showSpatialSoundInfoView.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpatialSoundInfoView = viewModelShowSpatialSoundInfoView.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAmbienceModeView
                        viewModelShowAmbienceModeView = viewModel.getShowAmbienceModeView();
                    }
                    updateRegistration(1, viewModelShowAmbienceModeView);


                    if (viewModelShowAmbienceModeView != null) {
                        // read viewModel.showAmbienceModeView.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowAmbienceModeView = viewModelShowAmbienceModeView.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSoundModeInfoView
                        viewModelShowSoundModeInfoView = viewModel.getShowSoundModeInfoView();
                    }
                    updateRegistration(2, viewModelShowSoundModeInfoView);


                    if (viewModelShowSoundModeInfoView != null) {
                        // read viewModel.showSoundModeInfoView.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowSoundModeInfoView = viewModelShowSoundModeInfoView.get();
                    }
            }
        }
        // Example: toggling only showAmbienceModeView sets 0x2, which passes 0x1f and 0x1a but
        // fails 0x18, 0x19 and 0x1c. The pass re-reads that one flag, and only the ambienceMode
        // visibility is bound again.
        if ((dirtyFlags & 0x18L) != 0) {

            FrameLayoutBindings.bindViewModel(this.ambienceMode, viewModelAmbienceModeViewModel);
            FrameLayoutBindings.bindViewModel(this.inCallEqualizer, viewModelInCallAudioViewModel);
            FrameLayoutBindings.bindViewModel(this.sideTone, viewModelSideToneFeatureViewModel);
            FrameLayoutBindings.bindViewModel(this.soundModeInfo, viewModelSoundModeANCForcedViewModel);
            FrameLayoutBindings.bindViewModel(this.spatialSound, viewModelSpatialSoundViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindVisible(this.ambienceMode, androidxDatabindingViewDataBindingSafeUnboxViewModelShowAmbienceModeView);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindVisible(this.soundModeInfo, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSoundModeInfoView);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindVisible(this.spatialSound, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpatialSoundInfoView);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showSpatialSoundInfoView
        flag 1 (0x2L): viewModel.showAmbienceModeView
        flag 2 (0x4L): viewModel.showSoundModeInfoView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
