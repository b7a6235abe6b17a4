/*
 * Connects the welcome layout to a WelcomeViewModel without observing any model state: no
 * observable slots are registered, so onFieldChange never reports a change. On the first bind, or
 * after invalidateAll, executeBindings attaches a single click listener to the button and sets the
 * collapsing toolbar's collapsed and expanded title fonts. Clicks reach _internalCallbackOnClick,
 * which reads mViewModel at click time. A model set later therefore receives clicks without any
 * rebind.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.CollapsingToolbarLayoutBindings;

import androidx.databinding.DataBindingComponent;

public class ViewWelcomeBindingImpl extends ViewWelcomeBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private final CoordinatorLayout mboundView0;
  private final MaterialButton mboundView1;
  private final CollapsingToolbarLayout mboundView2;
  /**
   * Built once in the constructor, with this binding as listener and source id 1, and reused on
   * every bind.
   */
  private final android.view.View.OnClickListener mCallback263;

  private long mDirtyFlags = -1L;

  public ViewWelcomeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Resolves the 3 views (root, button, collapsing toolbar layout) into slots 0 to 2; no views
    // are mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewWelcomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable slots, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    mCallback263 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; setViewModel sets only 0x1, which executeBindings does not
      // act on.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The same id 4 that setViewModel passes to notifyPropertyChanged; any other id returns false.
    if (4 == variableId) {
      setViewModel((com.britetix.moments.ui.welcome.WelcomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.britetix.moments.ui.welcome.WelcomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-refresh bit causes work, since the listener and fonts do not depend on the
    // model. A new model on its own leaves the views untouched.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback263);
      CollapsingToolbarLayoutBindings.bindCollapsedTitleFont(this.mboundView2, R.font.gn_elliot_web_regular);
      CollapsingToolbarLayoutBindings.bindExpandedTitleFont(this.mboundView2, R.font.gn_elliot_web_light);
    }
  }
  /**
   * sourceId is not checked, since this layout has only one click callback.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.britetix.moments.ui.welcome.WelcomeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click before any model is set, or after a null model was set, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onButtonClicked();
    }
  }
}
