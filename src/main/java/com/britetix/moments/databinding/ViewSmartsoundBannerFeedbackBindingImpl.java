/*
 * Puts the view model's title on the banner's text and sends a tap on the root FrameLayout to the
 * model's onClick. No field is observed, so the title is read only when a rebind runs after
 * setViewModel or invalidateAll. Later changes inside the model do not reach the view on their
 * own. The tap goes through one OnClickListener, created with source id 1, into
 * _internalCallbackOnClick. That method reads mViewModel at tap time, so swapping the model needs
 * no new listener.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.home.momentspage.smartsound.SmartSoundBannerFeedbackViewModel;

/**
 * Binds the SmartSound feedback banner: the view model's title on the text and a tap on the
 * banner to onClick. Dirty bits are 0x1 view model replaced and 0x2 full rebind.
 */
public class ViewSmartsoundBannerFeedbackBindingImpl extends ViewSmartsoundBannerFeedbackBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are looked up, and both views are reached through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final View.OnClickListener mCallbackBanner;
    private long mDirtyFlags = -1;

    public ViewSmartsoundBannerFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewSmartsoundBannerFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built once for the binding's life, and its 1 comes back as sourceId on each tap.
        mCallbackBanner = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that also sets the click listener, so a full rebind wires the
            // tap as well as the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        setViewModel((SmartSoundBannerFeedbackViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SmartSoundBannerFeedbackViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartSoundBannerFeedbackViewModel viewModel = mViewModel;
        String title = null;
        // Either bit reads the title, and with no model it stays null so the text is cleared.
        // Example: setViewModel sets 0x1, so 0x1 & 0x3 reads the title, while 0x1 & 0x2 is zero
        // and the listener is left in place.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so it is set only on a full rebind. The constructor's
            // invalidateAll makes the first pass one.
            this.mboundView0.setOnClickListener(mCallbackBanner);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The local copy keeps the null check and the call on the same model, and with no model a
        // tap does nothing. sourceId is not checked because there is only one callback.
        SmartSoundBannerFeedbackViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
