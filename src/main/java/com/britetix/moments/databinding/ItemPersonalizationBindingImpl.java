/*
 * Binds a ChapterItemViewModel to one chapter row: a title, a subtitle, an icon drawable, and a
 * second image whose visibility follows the view model's iconTaped flag. Clicks on the inner
 * ConstraintLayout are forwarded to onClicked. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears both bits under the lock, recomputes every view value
 * when either bit is set, and attaches the click listener only when 0x2 is set. The callback reads
 * mViewModel when the click happens, so it never needs re-attaching after the view model is
 * swapped.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ItemPersonalizationBindingImpl extends ItemPersonalizationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Locates navigationIcon by id into slot 6; it is only exposed to callers and gets no
        // bound value here.
        sViewsWithIds.put(R.id.navigationIcon, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback230;

    public ItemPersonalizationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects seven slots, 0 to 6. Slot 3 is the image driven by iconTaped, and the class
        // keeps it privately as mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPersonalizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback230 = new OnClickListener(this, 1);
        // Overrides the all-ones start value with 0x2, so the first pass binds values and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment because 0x2 alone already passes both the 0x3 value
                // mask and the listener check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists exactly while some dirty bit is still unconsumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (the count is 0), so nothing is observed and no field
        // change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts, and it must be a ChapterItemViewModel or
        // the cast throws. Any other id returns false without touching state.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending full invalidation (0x2) in place when the view model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so bits set by another thread during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelIsIconTaped = false;
        java.lang.String viewModelTitle = null;
        int viewModelIsIconTapedViewVISIBLEViewGONE = 0;
        boolean viewModelIconJavaLangObjectNull = false;
        java.lang.String viewModelSubTitle = null;
        android.graphics.drawable.Drawable viewModelIcon1 = null;
        // All reads below use this one reference, so a concurrent setViewModel cannot mix two view
        // models in a single pass.
        com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel viewModel = mViewModel;
        int viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = 0;



        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves iconTaped false and the icon null, so both images end
                // up GONE and both texts are set to null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.iconTaped
                    viewModelIsIconTaped = viewModel.getIconTaped();
                    // read viewModel.icon
                    viewModelIcon1 = viewModel.getIcon();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsIconTaped) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.iconTaped ? View.VISIBLE : View.GONE
            viewModelIsIconTapedViewVISIBLEViewGONE = ((viewModelIsIconTaped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read viewModel.icon == null
            viewModelIconJavaLangObjectNull = (viewModelIcon1) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.icon == null ? View.GONE : View.VISIBLE
            viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a non-null icon with iconTaped false gives imageView VISIBLE with that drawable
        // and mboundView3 GONE. A null icon with iconTaped true gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon1);
            this.imageView.setVisibility(viewModelIconJavaLangObjectNullViewGONEViewVISIBLE);
            // mboundView3 is shown only while iconTaped is true; no content is bound to it here.
            this.mboundView3.setVisibility(viewModelIsIconTapedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subTitle, viewModelSubTitle);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when 0x2 is set, so a later setViewModel, which sets 0x1 alone, leaves the
            // listener from the first pass in place.
            this.mboundView1.setOnClickListener(mCallback230);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // When no view model is set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
