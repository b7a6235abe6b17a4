/*
 * Binds a music-player row of one linear container, three frames and an image to a
 * MusicPlayerViewModel. Dirty bits record what must be refreshed: 0x1 means the observed
 * showPlayCommand flag changed, 0x2 means a new view model was set, and 0x4 means a full
 * invalidation. executeBindings takes a snapshot of the bits, clears them under the lock, and
 * refreshes only the views those bits cover. When showPlayCommand is true, frames 1 and 4 are
 * hidden and the image shows the play drawable; otherwise they are visible and it shows pause.
 * Three listener stubs forward clicks on the frames to the view model's previous, toggle and next
 * handlers.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.R;

public class ViewMusicPlayerBindingImpl extends ViewMusicPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings collects only the five tagged views, indexed 0 to 4
        // to match the mboundView fields, with no included layouts and no views found by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnNextClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnPreviousClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener;

    public ViewMusicPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the array mapBindings fills, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves a single observable slot, slot 0, which holds showPlayCommand.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each layout tag was needed only for mapBindings to find its view, so it is cleared once
        // the view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, nothing from the view model is on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x4 alone satisfies both the
                // 0x7 and 0x6 tests in executeBindings and so refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 maps to viewModel; any other id returns false and the call has no effect.
        if (3 == variableId) {
            setViewModel((com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel viewModel) {
        // The field is stored before the 0x2 bit is set, so the rebind that follows reads the new
        // model. notifyPropertyChanged(3) tells observers of this binding that viewModel changed.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the showPlayCommand flag, is observed; changes in any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPlayCommand((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPlayCommand(androidx.databinding.ObservableBoolean ViewModelShowPlayCommand, int fieldId) {
        // Only a whole-value change (id 0) marks bit 0x1 and returns true; any other id returns
        // false and schedules nothing.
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
        // Taking a snapshot and clearing it under the lock means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayViewModelPauseBgAndroidDrawablePause = null;
        boolean viewModelShowPlayCommandGet = false;
        android.graphics.drawable.Drawable viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayAndroidGraphicsDrawableDrawableNullViewModelPauseBgAndroidDrawablePauseAndroidGraphicsDrawableDrawableNull = null;
        com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowPlayCommand = null;
        OnClickListenerImpl viewModelOnNextClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnPreviousClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener = null;

        int viewModelShowPlayCommandAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showPlayCommand
                    viewModelShowPlayCommand = viewModel.getShowPlayCommand();
                }
                // updateRegistration points slot 0 at the current flag. When it is null (no view
                // model), the old flag stops being observed, so swapping view models does not
                // leave the old flag driving this view.
                updateRegistration(0, viewModelShowPlayCommand);


                // With a null view model or a null flag, the value stays false, so frames 1 and 4
                // show and the image gets the pause drawable.
                if (viewModelShowPlayCommand != null) {
                    // read viewModel.showPlayCommand.get()
                    viewModelShowPlayCommandGet = viewModelShowPlayCommand.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowPlayCommandGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.showPlayCommand.get() ? View.GONE : View.VISIBLE
                viewModelShowPlayCommandAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelShowPlayCommandGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.showPlayCommand.get() ? @drawable/play : @drawable/pause
                viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayViewModelPauseBgAndroidDrawablePause = ((viewModelShowPlayCommandGet) ? (getDrawableFromResource(mboundView3, R.drawable.play)) : (getDrawableFromResource(mboundView3, R.drawable.pause)));

                // read (viewModel.showPlayCommand.get() ? @drawable/play : @drawable/pause)
                viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayAndroidGraphicsDrawableDrawableNullViewModelPauseBgAndroidDrawablePauseAndroidGraphicsDrawableDrawableNull = viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayViewModelPauseBgAndroidDrawablePause;
        }
        // Listeners are rebuilt only for a new view model or a full invalidation; a change in the
        // flag alone leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, all three listener locals stay null, and the calls below
                // then clear the click listeners on the frames.
                if (viewModel != null) {
                    // read viewModel::onNextClicked
                    viewModelOnNextClickedAndroidViewViewOnClickListener = (((mViewModelOnNextClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnNextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onPreviousClicked
                    viewModelOnPreviousClickedAndroidViewViewOnClickListener = (((mViewModelOnPreviousClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPreviousClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPreviousClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onTogglePlaybackClicked
                    viewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener = (((mViewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Example: when showPlayCommand is true, the visibility is GONE, so frames 1 and 4 vanish
        // and the image shows play; frame 2's visibility is never set here.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelShowPlayCommandAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelShowPlayCommandViewModelPlayBgAndroidDrawablePlayAndroidGraphicsDrawableDrawableNullViewModelPauseBgAndroidDrawablePauseAndroidGraphicsDrawableDrawableNull);
            this.mboundView4.setVisibility(viewModelShowPlayCommandAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Wiring is frame 1 to previous, frame 2 to play/pause toggle, and frame 4 to next.
            this.mboundView1.setOnClickListener(viewModelOnPreviousClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnTogglePlaybackClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnNextClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this stub forwards to; it is replaced on each rebind through setValue.
         */
        private com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value;
        /**
         * Returns null for a null view model, so the view ends up with no click listener rather
         * than a stub with no target.
         */
        public OnClickListenerImpl setValue(com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only after setValue returned this stub, so value was non-null when
            // the listener was attached.
            this.value.onNextClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onPreviousClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value;
        public OnClickListenerImpl1 setValue(com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreviousClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to onTogglePlaybackClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value;
        public OnClickListenerImpl2 setValue(com.britetix.moments.ui.moments.equalizer.MusicPlayerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTogglePlaybackClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
