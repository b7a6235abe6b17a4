/*
 * Pushes a HeadsetViewModel onto the headset screen. It sets the toolbar title, the RecyclerView's
 * items, item binding and adapter, and a navigation-icon click that calls closeScreen. mDirtyFlags
 * keeps one bit per input: 0x1 the title's value, 0x2 the items list contents, 0x4 the view model
 * reference and 0x8 invalidate-all. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose inputs are dirty. The title observable and items list are
 * re-registered whenever the model changes, so their later changes mark the matching bits.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewHeadsetBindingImpl extends ViewHeadsetBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Built once in the constructor with source id 1; its clicks come back through
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback135;

  private long mDirtyFlags = -1L;

  public ViewHeadsetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three view slots: 0 is the root layout, 1 the toolbar and 2 the RecyclerView, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewHeadsetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves two local observable slots: 0 for the toolbar title and 1 for the items list.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
        );
    this.headsetLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback135 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Id 4 selects the view model; any other id returns false and changes nothing.
    if (4 == variableId) {
      setViewModel((com.britetix.moments.ui.headset.HeadsetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.britetix.moments.ui.headset.HeadsetViewModel ViewModel) {
    // Only the reference is stored here; the title and items are read and registered later in
    // executeBindings, after bit 0x4 is set and a rebind is requested.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((DiffObservableList) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelToolbarTitle(ObservableField<String> ViewModelToolbarTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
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
    java.lang.String viewModelToolbarTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelToolbarTitle = null;
    com.britetix.moments.ui.headset.HeadsetViewModel viewModel = mViewModel;
    DiffObservableList viewModelItems = null;
    com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter<java.lang.Object> viewModelAdapter = null;
    ItemBinding viewModelItemBinding = null;

    // 0xf covers every bit. Example: setViewModel sets 0x4, so both the 0xe and 0xd tests pass and
    // every view except the click listener is refreshed.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xe covers items, view model and invalidate-all; a title-only change (0x1) skips
        // rereading adapter, item binding and items.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read ViewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Registering even a null list drops the listener on the previous model's list, so
                // that list no longer marks bit 0x2.
                updateRegistration(1, viewModelItems);
        }
        // 0xd covers title value, view model and invalidate-all, so a list-only change (0x2)
        // leaves the toolbar title untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateRegistration(0, viewModelToolbarTitle);


                // With no view model or no title field, the title stays null and setTitle receives
                // null.
                if (viewModelToolbarTitle != null) {
                    // read ViewModel.toolbarTitle.get()
                    viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
    }
    // The click listener never changes, so it is attached only on a full invalidate (bit 0x8),
    // which the constructor sets.
    if ((dirtyFlags & 0x8L) != 0) {

      CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback135);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.toolbar.setTitle(viewModelToolbarTitleGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.britetix.moments.ui.headset.HeadsetViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click before any view model is set, or after it is set to null, is ignored instead of
    // throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.closeScreen();
    }
  }
}
