/*
 * Binds a ChapterItemViewModel to one chapter row. It copies the model's title, subtitle, icon,
 * iconTaped and enabled values into two text views, two image views and an inner ConstraintLayout,
 * whose alpha follows enabled. mDirtyFlags records pending work: setViewModel sets 0x1 and
 * invalidateAll sets 0x2, and executeBindings takes and clears them under the lock before it
 * touches any view. One click listener, built in the constructor, forwards taps to the current
 * model's onClicked. No observable fields are registered, so a model change only shows after a new
 * setViewModel or invalidateAll.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemChapterBindingImpl extends ItemChapterBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // navigationIcon has an id but no binding expression, so it is mapped by id to slot 6 so
        // that mapBindings can put it in bindings[6] for the base class field.
        sViewsWithIds.put(R.id.navigationIcon, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback234;

    /**
     * -1L has every bit set, but the constructor's invalidateAll overwrites it with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemChapterBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 7 slots: slots 0 to 5 hold the tagged views and slot 6 holds the id-mapped
        // navigationIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // initialize
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding on that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback234 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // This starting pass matters for more than the view values, because the click listener is
        // only attached when bit 0x2 is set, and setViewModel alone never sets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces whatever bits are pending with 0x2; executeBindings
                // tests 0x3, so this one bit reapplies every model value as well as the listener.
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
        // Variable id 4 is the view model. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the flag update is locked; executeBindings reads mViewModel after it has taken
            // the flags, so it sees the newly stored model.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 4 changed, then schedules a
        // rebind rather than binding at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call. A null model makes the tap do nothing, and sourceId is ignored
        // because only callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.iconTaped
        boolean viewModelIconTaped = false;
        // viewModel.iconTaped ? View.VISIBLE : View.GONE
        int viewModelIconTapedViewVISIBLEViewGONE = 0;
        // viewModel.enabled ? 1.0f : 0.5f
        float viewModelEnabledFloat10F05F = 0f;
        // viewModel.icon
        android.graphics.drawable.Drawable viewModelIcon = null;
        // viewModel.icon == null
        boolean viewModelIconJavaLangObjectNull1 = false;
        // viewModel.enabled
        boolean viewModelEnabled = false;
        // viewModel.icon == null ? View.GONE : View.VISIBLE
        int viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // viewModel.subTitle
        java.lang.String viewModelSubTitle = null;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel
        com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel viewModel = mViewModel;

        // With a null model every local keeps its default, so both texts become null, the icon is
        // cleared and GONE (null icon), mboundView3 is GONE (iconTaped false) and the container
        // gets alpha 0.5 (enabled false).
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.iconTaped
                    viewModelIconTaped = viewModel.getIconTaped();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconTaped) {
                        // 0x8 and 0x4 record which side of the iconTaped conditional applies. They
                        // live only in the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelEnabled) {
                        // For example, enabled true picks 0x20 and alpha 1.0f, while enabled false
                        // picks 0x10 and alpha 0.5f, which dims the whole row.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.iconTaped ? View.VISIBLE : View.GONE
                viewModelIconTapedViewVISIBLEViewGONE = ((viewModelIconTaped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.icon == null
                viewModelIconJavaLangObjectNull1 = (viewModelIcon) == (null);
                // read viewModel.enabled ? 1.0f : 0.5f
                viewModelEnabledFloat10F05F = ((viewModelEnabled) ? (1.0f) : (0.5f));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIconJavaLangObjectNull1) {
                        // A null icon gives 0x80 and GONE for imageView; a non-null icon gives
                        // 0x40 and VISIBLE.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.icon == null ? View.GONE : View.VISIBLE
                viewModelIconJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelIconJavaLangObjectNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All values are written together only when a model was set or everything was
            // invalidated; no other bit can trigger this block.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
            this.imageView.setVisibility(viewModelIconJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(viewModelIconTapedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subTitle, viewModelSubTitle);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // View.setAlpha first appeared in API level 11, so older platforms skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(viewModelEnabledFloat10F05F);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation; it
            // reads mViewModel at tap time, which picks up later models.
            this.mboundView1.setOnClickListener(mCallback234);
        }
    }
}
