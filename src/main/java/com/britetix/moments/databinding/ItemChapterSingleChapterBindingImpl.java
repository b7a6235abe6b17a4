/*
 * Binds a SingleChapterItemViewModel to a single-chapter row: the title and subtitle go into two
 * text views, and the icon goes into an image view that is hidden when the icon is null. Bit 0x1
 * of mDirtyFlags marks a new model and bit 0x2 marks full invalidation, and executeBindings
 * consumes both under the lock. A tap on the root ConstraintLayout goes through one listener to
 * the current model's onClicked. No observable is watched, so the views change only on
 * setViewModel or invalidateAll.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.onboarding.chapterlistview.SingleChapterItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemChapterSingleChapterBindingImpl extends ItemChapterSingleChapterBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback178;

    /**
     * All bits are set at first, and the constructor's invalidateAll then narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemChapterSingleChapterBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: the root at 0, imageview at 1, title at 2 and the subtitle view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChapterSingleChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // initialize
        this.imageview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Needed for the click listener, which executeBindings attaches only while bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits; 0x2 alone still passes the 0x3 test, so
                // every value is reapplied.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the view model, is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((SingleChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SingleChapterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the model bit; the listener stays attached from the first full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SingleChapterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is taken into a local before the null check; with no model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset inside the lock, so bits set while views are updating
            // trigger a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.icon == null
        boolean viewModelIconJavaLangObjectNull = false;
        // viewModel.subTitle
        java.lang.String viewModelSubTitle = null;
        // viewModel
        SingleChapterItemViewModel viewModel = mViewModel;
        // viewModel.icon
        android.graphics.drawable.Drawable viewModelIcon = null;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.icon == null ? View.GONE : View.VISIBLE
        int viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // A null model leaves the title and subtitle null and the icon null, so the image view
        // ends up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
            }


                // read viewModel.icon == null
                viewModelIconJavaLangObjectNull = (viewModelIcon) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconJavaLangObjectNull) {
                        // 0x8 and 0x4 only mark which side of the icon-null test was taken, and
                        // they stay in the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.icon == null ? View.GONE : View.VISIBLE
                viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is set even when it is null, which clears any image left from a
            // previous model on a reused row.
            ImageViewBindingAdapter.setImageDrawable(this.imageview, viewModelIcon);
            this.imageview.setVisibility(viewModelIconJavaLangObjectNullViewGONEViewVISIBLE);
            // mboundView3 has no public field, so the subtitle reaches it only through this
            // binding.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubTitle);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached to the root view once per full invalidation, and each tap
            // reads mViewModel afresh.
            this.mboundView0.setOnClickListener(mCallback178);
        }
    }
}
