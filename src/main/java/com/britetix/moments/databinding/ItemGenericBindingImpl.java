/*
 * Binds a GenericItemViewModel to a list row: a clickable row holding an icon, a title, a
 * navigation image and a progress bar. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads each
 * view model property once, and pushes the derived visibility, colours, width, text and drawable
 * to the views. Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Only bit 0x2
 * reattaches the row's click listener, which routes taps through _internalCallbackOnClick to the
 * view model.
 */
package com.britetix.moments.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemGenericBindingImpl extends ItemGenericBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.navigationIcon to slot 5 of the array that mapBindings fills, so the superclass
     * receives that FrameLayout as bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationIcon, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView3;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback218;

    @NonNull
    private final ProgressBar mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemGenericBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots, matching indices 0 to 5 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[5]
                , (TextView) bindings[2]
        );
        // Clears the tag on each captured view; the root view gets its tag from setRootTag below.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback218 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClicked();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        boolean viewModelBigIcon = false;
        boolean viewModelEnabled = false;
        boolean viewModelNavigationHidden = false;
        boolean viewModelNavigationHiddenOrLoading = false;
        boolean viewModelIconNull = false;
        int mboundView4Visibility = 0;
        int imageViewVisibility = 0;
        int mboundView3Visibility = 0;
        int titleTextColor = 0;
        int imageViewTint = 0;
        int mboundView3TintColor = 0;
        float imageViewWidth = 0;
        java.lang.String viewModelText = null;
        Drawable viewModelIcon = null;
        com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;

        // Either bit 0x1 or bit 0x2 triggers the full recompute, so a new view model and
        // invalidateAll both refresh every view.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model every value keeps its default. The progress bar and icon are
            // gone, and the icon slot gets default size and britetix_yellow tint. The navigation
            // image stays visible, and the title and navigation image take text_disabled.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
                // read viewModel.bigIcon
                viewModelBigIcon = viewModel.getBigIcon();
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.navigationHidden
                viewModelNavigationHidden = viewModel.getNavigationHidden();
                // read viewModel.enabled
                viewModelEnabled = viewModel.getEnabled();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelLoading) { dirtyFlags |= 0x8000L; } else { dirtyFlags |= 0x4000L; }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelBigIcon) { dirtyFlags |= 0x220L; } else { dirtyFlags |= 0x110L; }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelNavigationHidden) { dirtyFlags |= 0x80L; } else { dirtyFlags |= 0x40L; }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelEnabled) { dirtyFlags |= 0x2008L; } else { dirtyFlags |= 0x1004L; }
            }

            // read viewModel.loading ? View.VISIBLE : View.GONE
            mboundView4Visibility = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.bigIcon ? @color/text_default : @color/britetix_yellow
            imageViewTint = ((viewModelBigIcon) ? (ViewDataBinding.getColorFromResource(imageView, R.color.text_default)) : (ViewDataBinding.getColorFromResource(imageView, R.color.britetix_yellow)));
            // read viewModel.bigIcon ? @dimen/big_list_image_size : @dimen/default_list_image_size
            imageViewWidth = imageView.getResources().getDimension(viewModelBigIcon ? R.dimen.big_list_image_size : R.dimen.default_list_image_size);
            // read viewModel.icon == null
            viewModelIconNull = (viewModelIcon) == (null);
            // read viewModel.enabled ? @color/text_default : @color/text_disabled
            titleTextColor = ((viewModelEnabled) ? (ViewDataBinding.getColorFromResource(title, R.color.text_default)) : (ViewDataBinding.getColorFromResource(title, R.color.text_disabled)));
            // read viewModel.enabled ? @color/text_default : @color/text_disabled
            mboundView3TintColor = ((viewModelEnabled) ? (ViewDataBinding.getColorFromResource(mboundView3, R.color.text_default)) : (ViewDataBinding.getColorFromResource(mboundView3, R.color.text_disabled)));

            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIconNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read viewModel.icon == null ? View.GONE : View.VISIBLE
            imageViewVisibility = ((viewModelIconNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.navigationHidden || viewModel.loading
            viewModelNavigationHiddenOrLoading = viewModelNavigationHidden || viewModelLoading;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelNavigationHiddenOrLoading) { dirtyFlags |= 0x800L; } else { dirtyFlags |= 0x400L; }
            }
            // read (viewModel.navigationHidden || viewModel.loading) ? View.GONE : View.VISIBLE
            mboundView3Visibility = ((viewModelNavigationHiddenOrLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Width, drawable, tint and visibility all reach imageView in the same pass.
            FrameLayoutBindings.setLayoutWidth(this.imageView, imageViewWidth);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
            ImageViewBindings.setImageTint(this.imageView, imageViewTint);
            this.imageView.setVisibility(imageViewVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            TextViewBindingAdapter.setText(this.title, viewModelText);
            this.title.setTextColor(titleTextColor);

            // setImageTintList exists only from API 21, so on older builds the navigation image
            // gets no tint from this binding.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(mboundView3TintColor));
            }
        }
        // Only a full invalidation attaches the listener; a view model change alone keeps the
        // existing one, which reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback218);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, leaving only 0x2, which both recomputes every
            // view and reattaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 4 is the view model
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.devicepage.GenericItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.devicepage.GenericItemViewModel ViewModel) {
        // The field is written before bit 0x1 is set, so the next executeBindings, which reads
        // mViewModel after taking the bits, sees the new value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, then requests a rebind that later runs
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
