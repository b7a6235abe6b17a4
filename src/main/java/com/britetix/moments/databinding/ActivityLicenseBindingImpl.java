/*
 * Reads the view model's three strings only inside executeBindings, after setViewModel or
 * invalidateAll has raised a bit, and writes them to the text views through
 * TextViewBindingAdapter. With no observable slot, a later change inside the same model reaches
 * the screen only after one of those calls. The toolbar's navigation icon is the single click
 * source, and a tap goes to the model current at that moment.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;
import com.britetix.moments.ui.customviews.CenteredTitleToolbar;
import com.britetix.moments.ui.licences.LicenseViewModel;

/**
 * Binds LicenseViewModel's library name, copyright and licence text; the toolbar's navigation
 * icon closes the screen. Nothing is observed: dirty bits are 0x1 view model replaced and 0x2 full
 * rebind.
 */
public class ActivityLicenseBindingImpl extends ActivityLicenseBinding implements OnClickListener.Listener {

    /**
     * Null: no includes or id-only views, so all five views come from binding tags into indices 0
     * to 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallbackClose;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityLicenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLicenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (CenteredTitleToolbar) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.libraryInfo.setTag(null);
        this.copyright.setTag(null);
        this.licenceText.setTag(null);
        setRootTag(root);
        mCallbackClose = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 4, the one setViewModel notifies, is accepted; other ids return false.
        if (4 != variableId) {
            return false;
        }
        setViewModel((LicenseViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(LicenseViewModel viewModel) {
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
        // Snapshot and clear under the lock so bits raised mid-pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LicenseViewModel viewModel = mViewModel;
        String libraryInfo = null;
        String copyright = null;
        String licenceText = null;
        // A null model leaves all three strings null, and they are still written. Example:
        // setViewModel(null) leaves 0x1; 0x1 & 0x3 is nonzero, so each text view is given null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            libraryInfo = viewModel.getLibraryInfo();
            copyright = viewModel.getCopyright();
            licenceText = viewModel.getLicenceText();
        }
        // The listener goes on only with the full rebind; it reads mViewModel at click time, so a
        // new model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallbackClose);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.libraryInfo, libraryInfo);
            TextViewBindingAdapter.setText(this.copyright, copyright);
            TextViewBindingAdapter.setText(this.licenceText, licenceText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one callback exists, so sourceId is not checked; with no model the tap is ignored.
        LicenseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.closeScreen();
        }
    }
}
