/*
 * Binds the seal test intro screen. On a full rebind it runs fade-in bindings on three icon and
 * text pairs and attaches the start button listener, and each click is forwarded to the view
 * model. mDirtyFlags bit 0x2 means redo everything and is set by invalidateAll; bit 0x1 means a
 * new view model. executeBindings acts only on 0x2, so a new view model schedules a pass that
 * changes no view. The click handler instead reads mViewModel at click time.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class ViewSealTestIntroBindingImpl extends ViewSealTestIntroBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression take slots 8 and 9 of the array mapBindings
     * fills. The bound views use slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sealTestIntroScrollview, 8);
        sViewsWithIds.put(R.id.title, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ViewSealTestIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ViewSealTestIntroBindingImpl(DataBindingComponent component, View root, Object[] mapped) {
        // Slot 0 is the root layout, and the casts must follow the base constructor's parameter
        // order. A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(component, root, 0, (ImageView) mapped[3], (TextView) mapped[4], (TextView) mapped[2], (ImageView) mapped[1], (ImageView) mapped[5], (TextView) mapped[6], (ConstraintLayout) mapped[0], (ScrollView) mapped[8], (MaterialButton) mapped[7], (TextView) mapped[9]);
        this.ANCImageView.setTag(null);
        this.ANCText.setTag(null);
        this.audioExperienceText.setTag(null);
        this.audioIconImageView.setTag(null);
        this.deepBaseImageView.setTag(null);
        this.deepBaseImageViewText.setTag(null);
        this.sealTestIntroLayout.setTag(null);
        this.startTheTestButton.setTag(null);
        setRootTag(root);
        // This must be assigned before invalidateAll so the first pass has a listener to attach.
        // Id 1 comes back as sourceId, and the handler ignores it.
        this.onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.sealtest.pages.SealTestIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.sealtest.pages.SealTestIntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each icon gets the same value as its text, and the three pairs get 800, 1600 and 2400.
        if ((dirtyFlags & 0x2L) != 0) {
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.ANCImageView, 1600);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.ANCText, 1600);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.audioExperienceText, 800);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.audioIconImageView, 800);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindFadeInImageViewImage(this.deepBaseImageView, 2400);
            com.britetix.moments.ui.bindings.TextViewBindings.bindFadeInTextViewViewImage(this.deepBaseImageViewText, 2400);
            this.startTheTestButton.setOnClickListener(onClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // The field is copied into a local once, so the null check and the call use the same
        // object. With no view model the click does nothing.
        com.britetix.moments.ui.sealtest.pages.SealTestIntroViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onStartTheTestButtonClicked();
        }
    }

    private final View.OnClickListener onClickCallback;
}
