/*
 * Drives a soundscape player widget: the icon switches between pause and play drawables following
 * the controller's isPlaying LiveData, the text shows the selected soundscape's name resource, and
 * tapping the icon calls the view model's onPlayPauseClicked. setViewModel, LiveData change
 * callbacks and invalidateAll set bits in mDirtyFlags (0x1 selected soundscape, 0x2 isPlaying, 0x4
 * view model, 0x8 full). executeBindings snapshots and clears them under synchronized(this),
 * re-reads just the affected values, re-registers the two LiveData observers and updates the
 * matching views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.britetix.moments.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class WidgetSoundscapeBindingImpl extends WidgetSoundscapeBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views are found by tag, so the bindings array has size 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public WidgetSoundscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetSoundscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 observes selectedSoundscape and 1 observes isPlaying.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches every mask in executeBindings, including the 0x8-only test that
                // attaches the click listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe, so a new view model refreshes both name and icon; the
            // listener is not reattached, but it reads mViewModel at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids from updateLiveDataRegistration select the handler; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSoundscapeControllerSelectedSoundscape((LiveData<com.britetix.moments.soundscapes.SoundscapeFile>) object, fieldId);
            case 1 :
                return onChangeViewModelSoundscapeControllerIsPlaying((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSoundscapeControllerSelectedSoundscape(LiveData<com.britetix.moments.soundscapes.SoundscapeFile> ViewModelSoundscapeControllerSelectedSoundscape, int fieldId) {
        // Only BR._all notifications mark the selection dirty and request a rebind.
        if (fieldId == com.britetix.moments.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundscapeControllerIsPlaying(LiveData<java.lang.Boolean> ViewModelSoundscapeControllerIsPlaying, int fieldId) {
        if (fieldId == com.britetix.moments.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeViewModel viewModel = mViewModel;
        LiveData<com.britetix.moments.soundscapes.SoundscapeFile> viewModelSoundscapeControllerSelectedSoundscape = null;
        com.britetix.moments.soundscapes.SoundscapeFile viewModelSoundscapeControllerSelectedSoundscapeGetValue = null;
        LiveData<java.lang.Boolean> viewModelSoundscapeControllerIsPlaying = null;
        java.lang.Boolean viewModelSoundscapeControllerIsPlayingGetValue = null;
        android.graphics.drawable.Drawable iconDrawable = null;
        int viewModelSoundscapeControllerSelectedSoundscapeNameResId = 0;
        boolean viewModelSoundscapeControllerIsPlayingBooleanValue = false;
        com.britetix.moments.soundscapes.livedata.SoundscapePlayerController viewModelSoundscapeController = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // The controller is read on every pass but not observed, so swapping it inside the
                // same view model goes unnoticed until the view model is set again or all is
                // invalidated.
                if (viewModel != null) {
                    // read viewModel.soundscapeController
                    viewModelSoundscapeController = viewModel.getSoundscapeController();
                }


                // 0xd covers a selection change, a new view model or a full pass.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelSoundscapeController != null) {
                            // read viewModel.soundscapeController.selectedSoundscape
                            viewModelSoundscapeControllerSelectedSoundscape = viewModelSoundscapeController.getSelectedSoundscape();
                        }
                        // Moves observer slot 0 to the current LiveData, or clears it when the
                        // controller or LiveData is null.
                        updateLiveDataRegistration(0, viewModelSoundscapeControllerSelectedSoundscape);


                        if (viewModelSoundscapeControllerSelectedSoundscape != null) {
                            // read viewModel.soundscapeController.selectedSoundscape.getValue()
                            viewModelSoundscapeControllerSelectedSoundscapeGetValue = viewModelSoundscapeControllerSelectedSoundscape.getValue();
                        }


                        // With no controller, LiveData or selected value, nameResId stays 0.
                        if (viewModelSoundscapeControllerSelectedSoundscapeGetValue != null) {
                            // read viewModel.soundscapeController.selectedSoundscape.getValue().nameResId
                            viewModelSoundscapeControllerSelectedSoundscapeNameResId = viewModelSoundscapeControllerSelectedSoundscapeGetValue.getNameResId();
                        }
                }


                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelSoundscapeController != null) {
                            // read viewModel.soundscapeController.isPlaying
                            viewModelSoundscapeControllerIsPlaying = viewModelSoundscapeController.isPlaying();
                        }
                        // Same re-registration for isPlaying in slot 1.
                        updateLiveDataRegistration(1, viewModelSoundscapeControllerIsPlaying);


                        // safeUnbox then turns a missing value into false, so an unset isPlaying
                        // selects the play drawable.
                        if (viewModelSoundscapeControllerIsPlaying != null) {
                            // read viewModel.soundscapeController.isPlaying.getValue()
                            viewModelSoundscapeControllerIsPlayingGetValue = viewModelSoundscapeControllerIsPlaying.getValue();
                        }


                        // read viewModel.soundscapeController.isPlaying.getValue().booleanValue()
                        viewModelSoundscapeControllerIsPlayingBooleanValue = ViewDataBinding.safeUnbox(viewModelSoundscapeControllerIsPlayingGetValue);
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelSoundscapeControllerIsPlayingBooleanValue) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                        // read viewModel.soundscapeController.isPlaying.getValue().booleanValue() ? @drawable/widget_player_pause : @drawable/widget_player_play
                        iconDrawable = viewModelSoundscapeControllerIsPlayingBooleanValue ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.widget_player_pause) : AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.widget_player_play);
                }
        }
        // Attached only on a full pass, which the constructor guarantees once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.icon.setOnClickListener(mCallback69);
        }
        // Example: isPlaying becomes true, the callback adds 0x2, and this pass, matching 0xe but
        // not 0xd, loads widget_player_pause with the icon's context and leaves the name text
        // alone.
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The int overload of setText treats the value as a string resource id.
            this.mboundView2.setText(viewModelSoundscapeControllerSelectedSoundscapeNameResId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPlayPauseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.soundscapeController.selectedSoundscape
        flag 1 (0x2L): viewModel.soundscapeController.isPlaying
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.soundscapeController.isPlaying.booleanValue() ? @drawable/widget_player_pause : @drawable/widget_player_play
        flag 5 (0x20L): viewModel.soundscapeController.isPlaying.booleanValue() ? @drawable/widget_player_pause : @drawable/widget_player_play
    flag mapping end*/
}
