/*
 * Binds a list row made of an icon, a title, a navigation image, a progress bar and a clickable
 * root LinearLayout to a GenericItemViewModel. Only plain getters are read, never observables, so
 * views change only after setViewModel sets bit 0x1 or invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the bits, derives visibilities, colors and icon size from the model, and
 * writes them to the views. Loading swaps the navigation image for the progress bar, and clicks
 * anywhere on the root reach the model's onClicked.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemGenericBarlessBindingImpl extends ItemGenericBarlessBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings puts the FrameLayout with id navigationIcon into slot 5, while slots 0 to 4 hold
    // the views cast below, which is why the array size passed to mapBindings is 6.
    sViewsWithIds.put(R.id.navigationIcon, 5);
  }
  // views
  private final androidx.appcompat.widget.AppCompatImageView mboundView3;
  private final android.widget.ProgressBar mboundView4;
  private final android.widget.LinearLayout mboundView0;
  private final android.view.View.OnClickListener mCallback165;

  private long mDirtyFlags = -1L;

  public ItemGenericBarlessBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemGenericBarlessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 because nothing is observed; slots 1, 5 and 2 become the public
    // imageView, navigationIcon and title fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
    );
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ProgressBar) bindings[4];
    this.mboundView4.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback165 = new OnClickListener(this, 1);
    // Placed after the listener is created so the first pass sees bit 0x2 and attaches
    // mCallback165 to the root.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only id 4, the id setViewModel reports through notifyPropertyChanged; anything else
    // returns false.
    if (4 == variableId) {
      setViewModel((GenericItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(GenericItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags inside the lock lets a setViewModel during this pass mark new bits and
    // schedule another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelIcon = null;
    boolean viewModelEnabled = false;
    boolean viewModelBigIcon = false;
    boolean viewModelNavigationHidden = false;
    boolean viewModelLoading = false;
    java.lang.String viewModelText = null;
    boolean viewModelIconNull = false;
    boolean viewModelNavigationHiddenOrLoading = false;
    int viewModelLoadingVisibility = 0;
    int viewModelIconVisibility = 0;
    int viewModelNavigationVisibility = 0;
    int viewModelBigIconTint = 0;
    float viewModelBigIconSize = 0f;
    int viewModelEnabledTitleColor = 0;
    int viewModelEnabledNavigationTint = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null view model every value keeps its default: the null icon hides imageView,
        // loading false hides the progress bar, the navigation image shows, the regular size and
        // tint apply and the title takes text_disabled.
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
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelLoading) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelBigIcon) {
                    dirtyFlags |= 0x220L;
            }
            else {
                    dirtyFlags |= 0x110L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelNavigationHidden) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelEnabled) {
                    dirtyFlags |= 0x2008L;
            }
            else {
                    dirtyFlags |= 0x1004L;
            }
        }


        // read viewModel.loading ? View.VISIBLE : View.GONE
        viewModelLoadingVisibility = viewModelLoading ? View.VISIBLE : View.GONE;
        // read viewModel.bigIcon ? @color/text_default : @color/britetix_yellow
        viewModelBigIconTint = viewModelBigIcon ? ViewDataBinding.getColorFromResource(imageView, R.color.text_default) : ViewDataBinding.getColorFromResource(imageView, R.color.britetix_yellow);
        // read viewModel.bigIcon ? @dimen/big_list_image_size : @dimen/default_list_image_size
        viewModelBigIconSize = imageView.getResources().getDimension(viewModelBigIcon ? R.dimen.big_list_image_size : R.dimen.default_list_image_size);
        // read viewModel.icon == null
        viewModelIconNull = viewModelIcon == null;
        // read viewModel.enabled ? @color/text_default : @color/text_disabled
        viewModelEnabledTitleColor = viewModelEnabled ? ViewDataBinding.getColorFromResource(title, R.color.text_default) : ViewDataBinding.getColorFromResource(title, R.color.text_disabled);
        // read viewModel.enabled ? @color/text_default : @color/text_disabled
        viewModelEnabledNavigationTint = viewModelEnabled ? ViewDataBinding.getColorFromResource(mboundView3, R.color.text_default) : ViewDataBinding.getColorFromResource(mboundView3, R.color.text_disabled);
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelIconNull) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }


        // read viewModel.icon == null ? View.GONE : View.VISIBLE
        viewModelIconVisibility = viewModelIconNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // read viewModel.navigationHidden || viewModel.loading
        viewModelNavigationHiddenOrLoading = viewModelNavigationHidden ? true : viewModelLoading;
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelNavigationHiddenOrLoading) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // Example: navigationHidden false and loading true give true, so mboundView3 goes GONE
        // while mboundView4 becomes VISIBLE; with both false mboundView3 is VISIBLE and
        // mboundView4 GONE.
        viewModelNavigationVisibility = viewModelNavigationHiddenOrLoading ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // imageView
        FrameLayoutBindings.setLayoutWidth(this.imageView, viewModelBigIconSize);
        ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
        ImageViewBindings.setImageTint(this.imageView, viewModelBigIconTint);
        // A null icon hides imageView with GONE instead of showing an empty image.
        this.imageView.setVisibility(viewModelIconVisibility);
        // mboundView3
        this.mboundView3.setVisibility(viewModelNavigationVisibility);
        // mboundView4
        this.mboundView4.setVisibility(viewModelLoadingVisibility);
        // title
        TextViewBindingAdapter.setText(this.title, viewModelText);
        // Enabled gives text_default to both the title and the mboundView3 tint; disabled gives
        // text_disabled to both.
        this.title.setTextColor(viewModelEnabledTitleColor);
        // setImageTintList needs API 21, so on older devices enabled does not change the tint of
        // mboundView3.
        if (getBuildSdkInt() >= 21) {
            // mboundView3
            this.mboundView3.setImageTintList(Converters.convertColorToColorStateList(viewModelEnabledNavigationTint));
        }
    }
    // Bit 0x2 is set only by invalidateAll, so changing the view model never re-attaches the root
    // listener.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setOnClickListener(mCallback165);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.britetix.moments.ui.home.devicepage.GenericItemViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A tap while no view model is set is ignored; sourceId is unused because mCallback165 is the
    // only callback.
    if (viewModelJavaLangObjectNull) {

      viewModel.onClicked();
    }
  }
}
