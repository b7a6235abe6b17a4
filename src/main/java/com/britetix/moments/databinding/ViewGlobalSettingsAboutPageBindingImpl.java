/*
 * Binds the view_global_settings_about_page layout. It passes the wearing-detection view model,
 * read from the screen view model, to a frame-layout binding helper, and it sends toolbar
 * navigation clicks to closeScreen. Nothing here is observed, so only setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2) mark mDirtyFlags. executeBindings clears the mask under the lock and
 * then applies the parts whose bits are set.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel;

import androidx.databinding.DataBindingComponent;

public class ViewGlobalSettingsAboutPageBindingImpl extends ViewGlobalSettingsAboutPageBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings gets exactly the three bound
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    private final View.OnClickListener mCallback66;

    public ViewGlobalSettingsAboutPageBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewGlobalSettingsAboutPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new OnClickListener(this, 1);
        // Runs after mCallback66 (source id 1) is created, so the first pass attaches it to the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since both mask tests in executeBindings include it.
                mDirtyFlags = 0x2L;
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
        // Only id 4, the id setViewModel announces, is accepted. Other ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // notifyPropertyChanged informs property-change callbacks on this binding, and
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionViewModel viewModelWearingDetectionViewModel = null;
        com.britetix.moments.ui.home.devicepage.wearingdetection.WearingDetectionScreenViewModel viewModel = mViewModel;

        // The nested view model is read both on a model change and on a full invalidate. A null
        // screen model passes null to the frame-layout helper.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.wearingDetectionViewModel
                    viewModelWearingDetectionViewModel = viewModel.getWearingDetectionViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.bindings.FrameLayoutBindings.bindViewModel(this.mboundView2, viewModelWearingDetectionViewModel);
        }
        // Only invalidateAll sets this bit, so the navigation listener is attached just on full
        // passes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads mViewModel at click time, so the single listener follows later model swaps. With
        // no model the click does nothing.
        WearingDetectionScreenViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.closeScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
