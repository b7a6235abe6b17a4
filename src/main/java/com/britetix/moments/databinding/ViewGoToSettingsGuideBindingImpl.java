/*
 * Concrete binding that fills the go-to-settings guide screen from a GoToSettingsGuideViewModel.
 * It sets the toolbar title from the device name and the title from a resource id, hides each of
 * the three descriptions when it is empty, and loads an image from the URL held in an observed
 * field. setViewModel, invalidateAll and change callbacks from that image field only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * refreshes just the views whose inputs changed. Taps on the toolbar's navigation icon and on the
 * TextView in binding slot 8 both reach _internalCallbackOnClick, which tells them apart by source
 * id and calls closeScreen or onGoToSettingsClicked.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewGoToSettingsGuideBindingImpl extends ViewGoToSettingsGuideBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider and buttonWrapper are located by their R.id values rather than by tag, landing
        // in slots 9 and 10 after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.buttonWrapper, 10);
    }
    // views
    @NonNull
    private final com.britetix.moments.ui.customviews.CenteredTitleToolbar mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * 0x1 marks a change in the goToSettingsImage field, 0x2 a new view model and 0x4 a full
     * invalidation. Bits 0x8 to 0x100 appear only in the local copy inside executeBindings,
     * recording which branch each description's visibility takes. -1L keeps all bits set until
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ViewGoToSettingsGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the 9 tagged views plus the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewGoToSettingsGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: local id 0 is the view model's goToSettingsImage, matching
        // updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are resolved; divider and buttonWrapper are skipped
        // because they were found by id, not by tag.
        this.description1.setTag(null);
        this.description2.setTag(null);
        this.description3.setTag(null);
        this.goToSettingsLayout.setTag(null);
        this.mboundView1 = (com.britetix.moments.ui.customviews.CenteredTitleToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs every binding because it is included in masks 0x7, 0x6 and 0x4.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the viewModel variable id; other ids return false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 triggers all view-model reads but not the listener binding, which is keyed to
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoToSettingsImage((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoToSettingsImage(ObservableField ViewModelGoToSettingsImage, int fieldId) {
        // fieldId 0 means the field as a whole changed; bit 0x1 lies only in mask 0x7, so just the
        // image is reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes made during this pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel ViewModel = mViewModel;
        ObservableField viewModelGoToSettingsImage = null;
        java.lang.String viewModelGoToSettingsImageGet = null;
        int description1Visibility = 0;
        int viewModelTitle = 0;
        int description2Visibility = 0;
        int description3Visibility = 0;
        java.lang.String viewModelDeviceName = null;
        java.lang.String viewModelDescription3 = null;
        java.lang.String viewModelDescription2 = null;
        java.lang.String viewModelDescription1 = null;
        boolean viewModelDescription1IsEmpty = false;
        boolean viewModelDescription3IsEmpty = false;
        boolean viewModelDescription2IsEmpty = false;

        // Example: an image-only change gives dirtyFlags 0x1, so the image URL is reread and
        // reloaded, but 0x1 & 0x6 and 0x1 & 0x4 are zero, so texts, visibilities and listeners
        // stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.goToSettingsImage
                    viewModelGoToSettingsImage = ViewModel.getGoToSettingsImage();
                }
                // Runs even when the field is null, so observation moves off a previous view
                // model's field.
                updateRegistration(0, viewModelGoToSettingsImage);
                if (viewModelGoToSettingsImage != null) {
                    // read ViewModel.goToSettingsImage.get()
                    viewModelGoToSettingsImageGet = (java.lang.String) viewModelGoToSettingsImage.get();
                }
            // This nested check is needed because the outer block also runs for an image-only
            // change, which must not reread the texts.
            if ((dirtyFlags & 0x6L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.description3
                    viewModelDescription3 = ViewModel.getDescription3();
                    // read ViewModel.description2
                    viewModelDescription2 = ViewModel.getDescription2();
                    // read ViewModel.description1
                    viewModelDescription1 = ViewModel.getDescription1();
                    // read ViewModel.deviceName
                    viewModelDeviceName = ViewModel.getDeviceName();
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }


            // read ViewModel.description3.isEmpty()
            if (viewModelDescription3 != null) {
                // A null description leaves its IsEmpty flag false, so it stays VISIBLE with null
                // text; only an empty string hides it.
                viewModelDescription3IsEmpty = viewModelDescription3.isEmpty();
            }
            // read ViewModel.description2.isEmpty()
            if (viewModelDescription2 != null) {
                viewModelDescription2IsEmpty = viewModelDescription2.isEmpty();
            }
            // read ViewModel.description1.isEmpty()
            if (viewModelDescription1 != null) {
                viewModelDescription1IsEmpty = viewModelDescription1.isEmpty();
            }
            // These bits go only into the local dirtyFlags and record which side of each
            // visibility test applies; the visibility values themselves are computed directly
            // below.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDescription3IsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDescription2IsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelDescription1IsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // read ViewModel.description1.isEmpty() ? View.GONE : View.VISIBLE
                description1Visibility = ((viewModelDescription1IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.description2.isEmpty() ? View.GONE : View.VISIBLE
                description2Visibility = ((viewModelDescription2IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewModel.description3.isEmpty() ? View.GONE : View.VISIBLE
                description3Visibility = ((viewModelDescription3IsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: with description2 equal to "" it becomes GONE, while non-empty description1 and
        // description3 stay VISIBLE and show their text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.description1.setVisibility(description1Visibility);
            this.description2.setVisibility(description2Visibility);
            this.description3.setVisibility(description3Visibility);
            this.mboundView1.setTitle(viewModelDeviceName);
            // getTitle returns an int, so this uses the resource-id form of setText.
            this.title.setText(viewModelTitle);

            TextViewBindingAdapter.setText(this.description1, viewModelDescription1);
            TextViewBindingAdapter.setText(this.description2, viewModelDescription2);
            TextViewBindingAdapter.setText(this.description3, viewModelDescription3);
        }
        // The listeners read the view model only when tapped, so they are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            com.britetix.moments.ui.bindings.CenteredTitleToolbarBindings.bindOnNavigationIconClicked(this.mboundView1, mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for a new model, a full invalidation or a change in the image field; the URL is
            // null when there is no model or no field.
            com.britetix.moments.ui.bindings.ImageViewBindings.bindImageFromURL(this.mboundView2, viewModelGoToSettingsImageGet);
        }
    }
    /**
     * Source 1 is the toolbar navigation icon (mCallback6) and source 2 the slot-8 TextView
     * (mCallback7); with no view model neither tap does anything.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.britetix.moments.ui.connectguide.GoToSettingsGuideViewModel ViewModel = mViewModel;



        // The view model was copied into a local above, so each case checks and calls the same
        // object even if setViewModel runs concurrently.
        switch(sourceId) {
            case 1: {


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.closeScreen();
                }
                break;
            }
            case 2: {


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onGoToSettingsClicked();
                }
                break;
            }
        }
    }
}
