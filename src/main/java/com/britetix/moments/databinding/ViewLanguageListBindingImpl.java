/*
 * Pushes a LanguageListViewModel's title, ready flag and item list into the toolbar, an error
 * ComposeView and a RecyclerView, and relays toolbar navigation clicks to closeScreen. Changes
 * arrive either through setViewModel or through listeners on three observable slots (title, ready
 * flag, items); each sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and, in groups gated by bit masks, re-reads only the
 * affected values and updates only the matching views.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.languageupdate.LanguageListViewModel;
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel;
import com.britetix.moments.ui.util.recycleview.resourcable.ResourcableAdapter;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.DataBindingComponent;

public class ViewLanguageListBindingImpl extends ViewLanguageListBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Pending-update bits. The field starts with every bit set, but the constructor's invalidateAll
   * replaces it with 0x10, so the first executeBindings runs every group.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView3;
  private final View.OnClickListener mCallback164;

  public ViewLanguageListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the four bound views into an array in which index 0 is the root layout,
    // 1 the toolbar, 2 the error view and 3 the list; the private constructor casts each entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewLanguageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable slots, which matches onFieldChange: slot 0 is the title, 1 the
    // ready flag and 2 the items.
    super(bindingComponent, root, 3
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1]
        );
    this.languageErrorComposeView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback164 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the setup bit. Every mask in executeBindings includes it, and it alone wires the
      // navigation listener.
      mDirtyFlags = 0x10L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 4 is the viewModel variable id. Any other id returns false and changes nothing.
      if (4 == variableId) {
        setViewModel((LanguageListViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable LanguageListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of every value group's mask, so a new model, even null, refreshes title,
      // visibility and adapter.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers are the ones passed to updateRegistration in executeBindings. An unknown slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField) object, fieldId);
      case 1 :
        return onChangeViewModelIsReadyForLanguageUpdate((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelItems((DiffObservableList) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
    // Only fieldId 0, a change to the observable as a whole, marks the title dirty; any other id
    // returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsReadyForLanguageUpdate(ObservableBoolean ViewModelIsReadyForLanguageUpdate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits together under the lock means a change that lands while views
      // update sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    ResourcableAdapter<GenericItemViewModel> viewModelAdapter = null;
    ObservableField<String> viewModelTitle = null;
    ItemBinding viewModelItemBinding = null;
    androidx.databinding.ObservableBoolean viewModelIsReadyForLanguageUpdate = null;
    com.britetix.moments.languageupdate.LanguageListViewModel viewModel = mViewModel;
    boolean viewModelIsReadyForLanguageUpdateGet = false;
    int viewVISIBLEViewGONE = 0;
    DiffObservableList viewModelItems = null;
    int viewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x1c is items 0x4, model 0x8 and setup 0x10. Adapter, item binding and list are fetched
      // together, so any of these bits rebuilds the whole RecyclerView setup.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
          // read viewModel.itemBinding
          viewModelItemBinding = viewModel.getItemBinding();
          // read viewModel.items
          viewModelItems = viewModel.getItems();
        }
        // Moves slot 2's listener onto the current list so later list changes reach
        // onChangeViewModelItems.
        updateRegistration(2, viewModelItems);
      }
      // 0x19 is title 0x1, model and setup. For example, a title change alone leaves 0x1, so only
      // this block and setTitle run, and the visibility and the adapter stay untouched.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
        updateRegistration(0, viewModelTitle);


        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.isReadyForLanguageUpdate
          viewModelIsReadyForLanguageUpdate = viewModel.isReadyForLanguageUpdate();
        }
        updateRegistration(1, viewModelIsReadyForLanguageUpdate);


        // A null model or field leaves the flag false, which shows the error view and hides the
        // list.
        if (viewModelIsReadyForLanguageUpdate != null) {
          // read viewModel.isReadyForLanguageUpdate.get()
          viewModelIsReadyForLanguageUpdateGet = viewModelIsReadyForLanguageUpdate.get();
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelIsReadyForLanguageUpdateGet) {
            dirtyFlags |= 0x140L;
          }
          else {
            dirtyFlags |= 0xa0L;
          }
        }


        // read viewModel.isReadyForLanguageUpdate.get() ? View.VISIBLE : View.GONE
        viewVISIBLEViewGONE = ((viewModelIsReadyForLanguageUpdateGet) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.isReadyForLanguageUpdate.get() ? View.GONE : View.VISIBLE
        viewGONEViewVISIBLE = ((viewModelIsReadyForLanguageUpdateGet) ? (View.GONE) : (View.VISIBLE));
      }
    }
    // A true flag makes the list VISIBLE and the error view GONE, and a false flag swaps them, so
    // exactly one of the two is shown.
    if ((dirtyFlags & 0x1aL) != 0) {

      this.languageErrorComposeView.setVisibility(viewGONEViewVISIBLE);
      this.mboundView3.setVisibility(viewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Wired only on setup: the callback reads mViewModel at click time, so a model swap needs no
      // rewiring.
      com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.toolbar, mCallback164);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.toolbar.setTitle(viewModelTitleGet);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.britetix.moments.languageupdate.LanguageListViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read once into a local so the null check and closeScreen see the same model. A
    // click while no model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.closeScreen();
    }
  }
  // flag mapping
  //   flag 0 (0x1L): viewModel.title
  //   flag 1 (0x2L): viewModel.isReadyForLanguageUpdate
  //   flag 2 (0x4L): viewModel.items
  //   flag 3 (0x8L): viewModel
  //   flag 4 (0x10L): null
  //   flags 5-8 (0x20L-0x100L): set by the viewModel.isReadyForLanguageUpdate.get() branches
}
