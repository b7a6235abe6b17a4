/*
 * Binds a SpatialSoundHeadTrackingViewModel to seven views arranged as two options. Clicks on
 * mboundView1 go to onDisableHeadTrackingClicked, and mboundView2/3 get the bordered look and the
 * visible indicator when head tracking is off. Clicks on mboundView4 go to
 * onEnableHeadTrackingClicked, and mboundView5/6 get them when it is on. The single observable
 * isHeadTrackingEnabled drives both groups. mDirtyFlags uses 0x1 for that observable, 0x2 for a
 * new model and 0x4 for a full invalidate; setters and change callbacks only set bits and request
 * a rebind, and executeBindings consumes the bits.
 */
package com.britetix.moments.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class ViewSpatialSoundHeadTrackingBindingImpl extends ViewSpatialSoundHeadTrackingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, but invalidateAll in the constructor narrows it to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;

    public ViewSpatialSoundHeadTrackingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven tagged views into an array indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewSpatialSoundHeadTrackingBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // One observable slot, index 0, used for isHeadTrackingEnabled.
        super(bindingComponent, root, 1
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (RelativeLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (AppCompatImageView) bindings[6];
        mboundView6.setTag(null);
        setRootTag(root);
        // Requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because both masks tested in executeBindings, 0x6 and 0x7,
            // include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same id 4 that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((SpatialSoundHeadTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpatialSoundHeadTrackingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside both masks, so a new model refreshes the listeners and the
            // views driven by the observable.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHeadTrackingEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsHeadTrackingEnabled(ObservableBoolean ViewModelIsHeadTrackingEnabled, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model or observable: enabled reads as false, so mboundView2 is
        // bordered, mboundView3 is visible, mboundView6 is gone, and both click listeners become
        // null.
        int viewModelIsHeadTrackingEnabledInt1 = 0;
        int viewModelIsHeadTrackingEnabledInt01 = 0;
        android.graphics.drawable.Drawable viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView5AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered = null;
        android.graphics.drawable.Drawable viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView2AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered = null;
        com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel viewModel = mViewModel;
        boolean viewModelIsHeadTrackingEnabled = false;
        androidx.databinding.ObservableBoolean viewModelIsHeadTrackingEnabled1 = null;
        OnClickListenerImpl viewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listeners depend only on the model, so an observable change alone (flags 0x1)
            // skips this block and keeps the existing ones.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onEnableHeadTrackingClicked
                    viewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener = (((mViewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener) == null) ? (mViewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onDisableHeadTrackingClicked
                    viewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener = (((mViewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener) == null) ? (mViewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mViewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener)).setValue(viewModel);
                }
            }
                // This read has no narrower mask, so any dirty bit re-reads the observable and
                // recomputes both drawables and both visibility values.
                if (viewModel != null) {
                    // read viewModel.isHeadTrackingEnabled()
                    viewModelIsHeadTrackingEnabled1 = viewModel.isHeadTrackingEnabled();
                }
                // Re-subscribes slot 0 to the current model's observable; with null it drops the
                // previous subscription.
                updateRegistration(0, viewModelIsHeadTrackingEnabled1);

                if (viewModelIsHeadTrackingEnabled1 != null) {
                    // read viewModel.isHeadTrackingEnabled().get()
                    viewModelIsHeadTrackingEnabled = viewModelIsHeadTrackingEnabled1.get();
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsHeadTrackingEnabled) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // Each pass loads fresh drawables through AppCompatResources, using the target
                // view's own context. Example: enabled true gives mboundView5 the bordered
                // drawable; the negated test below then gives mboundView2 the plain rounded one.
                Context context = mboundView5.getContext();
                // read viewModel.isHeadTrackingEnabled().get() ? @drawable/background_midnight_rounded_bordered : @drawable/background_midnight_rounded
                viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView5AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered = ((viewModelIsHeadTrackingEnabled) ? (AppCompatResources.getDrawable(context, R.drawable.background_midnight_rounded_bordered)) : (AppCompatResources.getDrawable(context, R.drawable.background_midnight_rounded)));
                // read viewModel.isHeadTrackingEnabled().get() ? View.VISIBLE : View.GONE
                viewModelIsHeadTrackingEnabledInt01 = ((viewModelIsHeadTrackingEnabled) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x7L) != 0) {
                if(!viewModelIsHeadTrackingEnabled) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }

                // The condition is negated here, so mboundView2 is bordered exactly when
                // mboundView5 is not.
                Context context1 = mboundView2.getContext();
                // read !viewModel.isHeadTrackingEnabled().get() ? @drawable/background_midnight_rounded_bordered : @drawable/background_midnight_rounded
                viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView2AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered = ((!viewModelIsHeadTrackingEnabled) ? (AppCompatResources.getDrawable(context1, R.drawable.background_midnight_rounded_bordered)) : (AppCompatResources.getDrawable(context1, R.drawable.background_midnight_rounded)));
                // read viewModel.isHeadTrackingEnabled().get() ? View.GONE : View.VISIBLE
                viewModelIsHeadTrackingEnabledInt1 = ((viewModelIsHeadTrackingEnabled) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are applied only on a model change or a full invalidate: the disable handler
        // goes on mboundView1 and the enable handler on mboundView4.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener);
        }
        // Example: enabled true gives mboundView3 GONE and mboundView6 VISIBLE; false
        // swaps the two.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView2AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered);
            this.mboundView3.setVisibility(viewModelIsHeadTrackingEnabledInt1);
            ViewBindingAdapter.setBackground(this.mboundView5, viewModelIsHeadTrackingEnabledViewAndroidColorMidnightInt1mboundView5AndroidDrawableBackgroundMidnightRoundedAndroidDrawableBackgroundMidnightRoundedBordered);
            this.mboundView6.setVisibility(viewModelIsHeadTrackingEnabledInt01);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target model for the enable handler; it is replaced on each setValue.
         */
        private com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel value;
        public OnClickListenerImpl setValue(com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel value) {
            this.value = value;
            // Returns null for a null model so the view's click listener is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onEnableHeadTrackingClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onDisableHeadTrackingClicked; having a
     * separate class lets both handlers be cached at the same time.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel value;
        public OnClickListenerImpl1 setValue(com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundHeadTrackingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDisableHeadTrackingClicked(arg0); 
        }
    }
    // Listeners
    private OnClickListenerImpl mViewModelOnEnableHeadTrackingClickedAndroidViewViewOnClickListener;
    /**
     * One cached instance per handler, reused across rebinds.
     */
    private OnClickListenerImpl1 mViewModelOnDisableHeadTrackingClickedAndroidViewViewOnClickListener;
}
