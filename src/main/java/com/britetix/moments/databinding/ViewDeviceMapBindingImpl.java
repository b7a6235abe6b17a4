/*
 * Binds a device-map screen layout to a DeviceMapViewModel. It looks up the layout's views once,
 * keeps eighteen listener slots on observables of the view model, and copies their values into
 * text, visibility, drawable and seek-bar state. Each observable change sets one bit in
 * mDirtyFlags through onFieldChange and asks for a rebind. executeBindings then takes and clears
 * those bits under the lock, recomputes only the values whose bits are set, and writes them to the
 * views. Seven click listeners share one dispatch method that calls the matching view-model action
 * by source id.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.bindings.ConstraintLayoutBindings;
import com.britetix.moments.ui.bindings.LinearLayoutBindings;
import com.britetix.moments.ui.bindings.SeekBarBindings;
import com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click Listener interface so the seven OnClickListener instances built in the
 * constructor can forward clicks, each with its own source id, to _internalCallbackOnClick.
 */
public class ViewDeviceMapBindingImpl extends ViewDeviceMapBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings has no nested layout bindings to resolve for this
     * root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression get fixed slots 26 to 32, after the 26
        // bound views at 0 to 25. The constructor hands all seven of them to the base class by
        // these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewstub, 26);
        sViewsWithIds.put(R.id.dragHandle, 27);
        sViewsWithIds.put(R.id.lastLocationHeader, 28);
        sViewsWithIds.put(R.id.lastConnectionHeader, 29);
        sViewsWithIds.put(R.id.locateBySoundHeader, 30);
        sViewsWithIds.put(R.id.volumeDownIcon, 31);
        sViewsWithIds.put(R.id.volumeUpIcon, 32);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    @NonNull
    private final android.widget.SeekBar mboundView25;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bit set of pending updates shared by the observable callbacks, setViewModel, invalidateAll
     * and executeBindings; every later read and write happens inside synchronized(this). Bits 0x1
     * to 0x20000 stand for listener slots 0 to 17 (0x1 << slot; slot 4 gives 0x10). 0x40000 marks
     * a new view model and 0x80000 a full invalidate. The all-ones start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 33-slot array with every bound or id-listed
     * view, which the private constructor then unpacks by index.
     */
    public ViewDeviceMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, ViewDeviceMapBindingImpl.sIncludes, ViewDeviceMapBindingImpl.sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type the layout declares at that index; a view of another type
     * at that index would throw ClassCastException here.
     */
    private ViewDeviceMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of observable listener slots this binding uses, matching the ids 0
        // to 17 given to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 18
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.Button) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[32]
        );
        // Clearing the tag on each bound view removes the marker mapBindings used to find it,
        // leaving the view's tag free.
        this.bottomSheet.setTag(null);
        this.container.setTag(null);
        this.lastConnection.setTag(null);
        this.lastLocation.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ProgressBar) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.SeekBar) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.modify.setTag(null);
        this.navigateToIcon.setTag(null);
        this.overlay.setTag(null);
        this.playPauseIcon.setTag(null);
        this.sheetTitle.setTag(null);
        // Ties the stub's layout, once inflated, to this binding; executeBindings flushes that
        // inner binding at the end of each pass.
        viewstub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback23 = new com.britetix.moments.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 7 tie each listener to one case of _internalCallbackOnClick. For
        // example, id 2 (mCallback19) is attached to mboundView6 and ends in
        // onCenterLocationsClicked.
        mCallback19 = new com.britetix.moments.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.britetix.moments.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.britetix.moments.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.britetix.moments.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.britetix.moments.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.britetix.moments.generated.callback.OnClickListener(this, 1);
        // Runs the first full pass even before a view model is set. With a null view model every
        // observable reads as false, 0 or null, so the overlay starts GONE and the play/pause icon
        // shows the play drawable.
        invalidateAll();
    }

    /**
     * Every onChange handler reacts only to fieldId 0, the whole-value change an observable
     * reports when set. It ORs its slot bit into mDirtyFlags and returns true so the caller
     * requests a rebind. Any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelBottomSheetVisible(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, drives the no-location text and the visibility of the button whose click
     * calls onPhoneSettingsClicked.
     */
    private boolean onChangeViewModelIsPreciseLocation(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same isPreciseLocation observable is also registered under slot 14. Its bit 0x4000 feeds
     * only the approximate-location disc, so one change to that observable dirties both groups.
     */
    private boolean onChangeViewModelIsPreciseLocation1(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSoundPlaying(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 2, 6, 8, 10 and 13 only set text on mboundView10 to mboundView14; no visibility or
     * listener depends on them.
     */
    private boolean onChangeViewModelLeftConnectedDebugText(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLeftLocationDebugText(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingSelectedLocation(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightConnectedDebugText(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRightLocationDebugText(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedDeviceConnected(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedLocationAddress(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedLocationLastConnectionTime(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSheetTitle(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEarEarbudDebugInfo(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowMap(ObservableBoolean ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoundMaxVolume(ObservableInt ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoundVolume(ObservableInt ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserLocationDebugText(ObservableField<String> ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * One dispatch point for all seven listeners. Source ids map to the views they are attached to
     * in executeBindings: 1 mboundView3, 2 mboundView6, 3 modify, 4 bottomSheet, 5 navigateToIcon,
     * 6 mboundView22, 7 playPauseIcon. A click while no view model is set does nothing, and
     * unknown ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        DeviceMapViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onPhoneSettingsClicked();
                }
                return;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onCenterLocationsClicked();
                }
                return;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onModifyClicked();
                }
                return;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onSheetClicked();
                }
                return;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onNavigateToClicked();
                }
                return;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.onDeleteLocationClicked();
                }
                return;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.onPlayPauseSoundClicked();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Works in two phases. First it computes, for each dirty group, the values to show and
     * re-registers the observables it reads. Then it writes only the values whose group bits are
     * set, so an unchanged observable costs no view call.
     */
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs at
        // the same time.
        DeviceMapViewModel viewModel = mViewModel;
        int bottomSheetVisibleViewOverlayVisibility = 0;
        int selectedDeviceConnectedGetSelectedDeviceConnectedViewcardVisible = 0;
        int selectedDeviceConnectedGetSelectedDeviceConnectedViewdeviceVisibility = 0;
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> soundVolumeChanged = null;
        java.lang.String rightConnectedDebugTextString = null;
        int showMapViewconnectedGroupVisibilityShowMapViewmapView = 0;
        java.lang.String showMapViewnoLocationTextViewString = null;
        java.lang.String selectedLocationLastConnectionTimeString = null;
        int loadingSelectedLocationGetLoadingSelectedLocationViewlastLocationVisibility = 0;
        int loadingSelectedLocationGetLoadingSelectedLocationViewbottomSheetVisibleViewOverlayVisibility = 0;
        java.lang.String rightLocationDebugTextString = null;
        boolean rightLocationDebugTextGetRightLocationDebugTextViewshowEarEarbudDebugInfoVisibility = false;
        java.lang.String userLocationDebugTextString = null;
        int soundVolumeVolume = 0;
        java.lang.String leftLocationDebugTextString = null;
        int soundMaxVolume = 0;
        ObservableBoolean showMapViewshowMap = null;
        boolean showMapValue = false;
        int showMapViewmapOverlay = 0;
        int showMapViewconnectedGroupVisibility = 0;
        java.lang.String leftConnectedDebugTextGetLeftConnectedDebugTextString = null;
        boolean isPreciseLocationViewshowApproximateLocationDisc = false;
        android.graphics.drawable.Drawable isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPauseViewplayPauseIconAndroidDrawableFmjPlayerPlay = null;
        java.lang.String sheetTitleString = null;
        java.lang.String selectedLocationAddressString = null;
        boolean showApproximateLocationDisc = false;

        // Each group test below masks its slot bit together with 0xc0000, so a new view model or
        // invalidateAll recomputes every group. For example, 0xc0001 is slot 0
        // (bottomSheetVisible) | 0x40000 | 0x80000.
        if ((dirtyFlags & 0xfffffL) != 0) {

            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableBoolean bottomSheetVisible = null;
                if (viewModel != null) {
                    // read viewModel.getBottomSheetVisible()
                    bottomSheetVisible = viewModel.getBottomSheetVisible();
                }
                // Re-registering on every pass moves slot 0's listener to whatever observable the
                // current view model returns, and drops it when that is null. Observables of a
                // replaced view model therefore stop reaching this binding.
                updateRegistration(0, bottomSheetVisible);
                boolean bottomSheetVisibleValue = false;
                if (bottomSheetVisible != null) {
                    bottomSheetVisibleValue = bottomSheetVisible.get();
                }
                if ((dirtyFlags & 0xc0001L) != 0) {
                    if (bottomSheetVisibleValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModel.getBottomSheetVisible().get() ? View.VISIBLE : View.GONE
                bottomSheetVisibleViewOverlayVisibility = ((bottomSheetVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Connected shows mboundView23 and hides mboundView17 with GONE; disconnected flips
            // both, so exactly one of the two is visible.
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableBoolean selectedDeviceConnected = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedDeviceConnected()
                    selectedDeviceConnected = viewModel.getSelectedDeviceConnected();
                }
                updateRegistration(1, selectedDeviceConnected);
                boolean selectedDeviceConnectedValue = false;
                if (selectedDeviceConnected != null) {
                    selectedDeviceConnectedValue = selectedDeviceConnected.get();
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                    if (selectedDeviceConnectedValue) {
                        dirtyFlags |= 0x202000000L;
                    } else {
                        dirtyFlags |= 0x101000000L;
                    }
                }
                // read viewModel.getSelectedDeviceConnected().get() ? View.VISIBLE : View.GONE
                selectedDeviceConnectedGetSelectedDeviceConnectedViewdeviceVisibility = ((selectedDeviceConnectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getSelectedDeviceConnected().get() ? View.GONE : View.VISIBLE
                selectedDeviceConnectedGetSelectedDeviceConnectedViewcardVisible = ((selectedDeviceConnectedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The volume-change callback is a plain value, not an observable. It is read only when
            // the view model changes or on invalidateAll (mask 0xc0000) and is never registered.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (viewModel != null) {
                    soundVolumeChanged = viewModel.getSoundVolumeChanged();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<String> rightConnectedDebugText = null;
                if (viewModel != null) {
                    // read viewModel.getRightConnectedDebugText()
                    rightConnectedDebugText = viewModel.getRightConnectedDebugText();
                }
                updateRegistration(2, rightConnectedDebugText);
                if (rightConnectedDebugText != null) {
                    rightConnectedDebugTextString = rightConnectedDebugText.get();
                }
            }
            // A precise location hides the onPhoneSettingsClicked button with GONE and picks
            // fmj_no_location_txt. An approximate one shows the button and picks
            // fmj_no_location_approximate_txt, resolved through mboundView2's resources.
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableBoolean preciseLocation = null;
                if (viewModel != null) {
                    // read viewModel.isPreciseLocation()
                    preciseLocation = viewModel.isPreciseLocation();
                }
                updateRegistration(3, preciseLocation);
                boolean isPreciseLocation = false;
                if (preciseLocation != null) {
                    // read viewModel.isPreciseLocation().get()
                    isPreciseLocation = preciseLocation.get();
                }
                if ((dirtyFlags & 0xc0008L) != 0) {
                    if (isPreciseLocation) {
                        dirtyFlags |= 0x20800000L;
                    } else {
                        dirtyFlags |= 0x10400000L;
                    }
                }
                // read viewModel.isPreciseLocation().get() ? View.GONE : View.VISIBLE
                showMapViewconnectedGroupVisibilityShowMapViewmapView = ((isPreciseLocation) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                showMapViewnoLocationTextViewString = this.mboundView2.getResources().getString((isPreciseLocation) ? (R.string.fmj_no_location_txt) : (R.string.fmj_no_location_approximate_txt));
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> selectedLocationLastConnectionTime = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedLocationLastConnectionTime()
                    selectedLocationLastConnectionTime = viewModel.getSelectedLocationLastConnectionTime();
                }
                updateRegistration(4, selectedLocationLastConnectionTime);
                if (selectedLocationLastConnectionTime != null) {
                    selectedLocationLastConnectionTimeString = selectedLocationLastConnectionTime.get();
                }
            }

            // While loading, lastLocation and navigateToIcon become INVISIBLE, keeping their
            // layout space, and the progress bar mboundView20 becomes VISIBLE. When loading ends
            // they return to VISIBLE and the bar to GONE.
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableBoolean loadingSelectedLocation = null;
                if (viewModel != null) {
                    // read viewModel.getLoadingSelectedLocation()
                    loadingSelectedLocation = viewModel.getLoadingSelectedLocation();
                }
                updateRegistration(5, loadingSelectedLocation);
                boolean loadingSelectedLocationValue = false;
                if (loadingSelectedLocation != null) {
                    loadingSelectedLocationValue = loadingSelectedLocation.get();
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                    if (loadingSelectedLocationValue) {
                        dirtyFlags |= 0x2080000000L;
                    } else {
                        dirtyFlags |= 0x1040000000L;
                    }
                }
                // read viewModel.getLoadingSelectedLocation().get() ? View.INVISIBLE : View.VISIBLE
                loadingSelectedLocationGetLoadingSelectedLocationViewlastLocationVisibility = ((loadingSelectedLocationValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.getLoadingSelectedLocation().get() ? View.VISIBLE : View.GONE
                loadingSelectedLocationGetLoadingSelectedLocationViewbottomSheetVisibleViewOverlayVisibility = ((loadingSelectedLocationValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> rightLocationDebugText = null;
                if (viewModel != null) {
                    // read viewModel.getRightLocationDebugText()
                    rightLocationDebugText = viewModel.getRightLocationDebugText();
                }
                updateRegistration(6, rightLocationDebugText);
                if (rightLocationDebugText != null) {
                    rightLocationDebugTextString = rightLocationDebugText.get();
                }
            }
            // This boolean goes straight to LinearLayoutBindings.bindVisible for mboundView9
            // rather than through a VISIBLE/GONE choice here.
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableBoolean showEarEarbudDebugInfo = null;
                if (viewModel != null) {
                    // read viewModel.getShowEarEarbudDebugInfo()
                    showEarEarbudDebugInfo = viewModel.getShowEarEarbudDebugInfo();
                }
                updateRegistration(7, showEarEarbudDebugInfo);
                if (showEarEarbudDebugInfo != null) {
                    rightLocationDebugTextGetRightLocationDebugTextViewshowEarEarbudDebugInfoVisibility = showEarEarbudDebugInfo.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<String> userLocationDebugText = null;
                if (viewModel != null) {
                    // read viewModel.getUserLocationDebugText()
                    userLocationDebugText = viewModel.getUserLocationDebugText();
                }
                updateRegistration(8, userLocationDebugText);
                if (userLocationDebugText != null) {
                    userLocationDebugTextString = userLocationDebugText.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableInt soundVolume = null;
                if (viewModel != null) {
                    // read viewModel.getSoundVolume()
                    soundVolume = viewModel.getSoundVolume();
                }
                updateRegistration(9, soundVolume);
                if (soundVolume != null) {
                    soundVolumeVolume = soundVolume.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<String> leftLocationDebugText = null;
                if (viewModel != null) {
                    // read viewModel.getLeftLocationDebugText()
                    leftLocationDebugText = viewModel.getLeftLocationDebugText();
                }
                updateRegistration(10, leftLocationDebugText);
                if (leftLocationDebugText != null) {
                    leftLocationDebugTextString = leftLocationDebugText.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableInt soundMaxVolumeObservable = null;
                if (viewModel != null) {
                    // read viewModel.getSoundMaxVolume()
                    soundMaxVolumeObservable = viewModel.getSoundMaxVolume();
                }
                updateRegistration(11, soundMaxVolumeObservable);
                if (soundMaxVolumeObservable != null) {
                    soundMaxVolume = soundMaxVolumeObservable.get();
                }
            }
            // showMapValue lives outside this block because the disc calculation after the loop
            // also needs it. true makes mboundView1 INVISIBLE and the card mboundView5 VISIBLE;
            // false makes mboundView1 VISIBLE and the card GONE.
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowMap()
                    showMapViewshowMap = viewModel.getShowMap();
                }
                updateRegistration(12, showMapViewshowMap);
                if (showMapViewshowMap != null) {
                    // read viewModel.getShowMap().get()
                    showMapValue = showMapViewshowMap.get();
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                    if (showMapValue) {
                        dirtyFlags |= 0x20008000000L;
                    } else {
                        dirtyFlags |= 0x10004000000L;
                    }
                }
                // read viewModel.getShowMap().get() ? View.VISIBLE : View.GONE
                showMapViewconnectedGroupVisibility = ((showMapValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getShowMap().get() ? View.INVISIBLE : View.VISIBLE
                showMapViewmapOverlay = ((showMapValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> leftConnectedDebugText = null;
                if (viewModel != null) {
                    // read viewModel.getLeftConnectedDebugText()
                    leftConnectedDebugText = viewModel.getLeftConnectedDebugText();
                }
                updateRegistration(13, leftConnectedDebugText);
                if (leftConnectedDebugText != null) {
                    leftConnectedDebugTextGetLeftConnectedDebugTextString = leftConnectedDebugText.get();
                }
            }
            // Group for the approximate-location disc. It fires on slot 14 (0x4000), on showMap
            // (0x1000) or on either view-model bit, since the disc depends on both observables.
            if ((dirtyFlags & 0xc5000L) != 0) {
                ObservableBoolean preciseLocation = null;
                if (viewModel != null) {
                    // read viewModel.isPreciseLocation()
                    preciseLocation = viewModel.isPreciseLocation();
                }
                updateRegistration(14, preciseLocation);
                boolean isPreciseLocation = false;
                if (preciseLocation != null) {
                    // read viewModel.isPreciseLocation().get()
                    isPreciseLocation = preciseLocation.get();
                }
                // read !viewModel.isPreciseLocation().get()
                isPreciseLocationViewshowApproximateLocationDisc = !isPreciseLocation;
                if ((dirtyFlags & 0xc5000L) != 0) {
                    // 0x200000 records that the location is approximate. The block after the group
                    // loop uses it to make sure showMap has been read and registered even when
                    // only slot 14 changed.
                    if (!isPreciseLocation) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Playing selects the pause drawable and stopped selects play, loaded through
            // AppCompatResources with playPauseIcon's context.
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableBoolean soundPlaying = null;
                if (viewModel != null) {
                    // read viewModel.isSoundPlaying()
                    soundPlaying = viewModel.isSoundPlaying();
                }
                updateRegistration(15, soundPlaying);
                boolean isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPause = false;
                if (soundPlaying != null) {
                    // read viewModel.isSoundPlaying().get()
                    isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPause = soundPlaying.get();
                }
                if ((dirtyFlags & 0xc8000L) != 0) {
                    if (isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPause) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // read viewModel.isSoundPlaying().get() ? @drawable/fmj_player_pause : @drawable/fmj_player_play
                isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPauseViewplayPauseIconAndroidDrawableFmjPlayerPlay = AppCompatResources.getDrawable(this.playPauseIcon.getContext(), (isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPause) ? (R.drawable.fmj_player_pause) : (R.drawable.fmj_player_play));
            }
            // The sheet title has its own mask 0xd0000 (slot 16 plus the view-model bits), so only
            // sheetTitle is touched when it changes.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<String> sheetTitleObservable = null;
                if (viewModel != null) {
                    // read viewModel.getSheetTitle()
                    sheetTitleObservable = viewModel.getSheetTitle();
                }
                updateRegistration(16, sheetTitleObservable);
                if (sheetTitleObservable != null) {
                    sheetTitleString = sheetTitleObservable.get();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                ObservableField<String> selectedLocationAddress = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedLocationAddress()
                    selectedLocationAddress = viewModel.getSelectedLocationAddress();
                }
                updateRegistration(17, selectedLocationAddress);
                if (selectedLocationAddress != null) {
                    selectedLocationAddressString = selectedLocationAddress.get();
                }
            }
        }

        // showMap is only needed for the approximate location disc when the location is not precise
        if ((dirtyFlags & 0x200000L) != 0) {
            // Without this read, a change only to isPreciseLocation (bit 0x4000) would skip the
            // showMap group and leave showMapValue false, hiding the disc even while the map is
            // shown. Reading and registering showMap here gives the disc its real value.
            if (viewModel != null) {
                // read viewModel.getShowMap()
                showMapViewshowMap = viewModel.getShowMap();
            }
            updateRegistration(12, showMapViewshowMap);
            if (showMapViewshowMap != null) {
                showMapValue = showMapViewshowMap.get();
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (showMapValue) {
                    dirtyFlags |= 0x20008000000L;
                } else {
                    dirtyFlags |= 0x10004000000L;
                }
            }
        }
        // Worked values: precise false and showMap true shows the disc. Precise true hides it
        // whatever showMap holds, which is why showMap is not re-read when the 0x100000 branch was
        // taken.
        if ((dirtyFlags & 0xc5000L) != 0) {
            showApproximateLocationDisc = ((isPreciseLocationViewshowApproximateLocationDisc) ? (showMapValue) : (false));
        }

        // Only invalidateAll's bit 0x80000 attaches the click listeners; setViewModel does not
        // need to, because every listener looks up mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.bottomSheet.setOnClickListener(mCallback21);
            this.mboundView22.setOnClickListener(mCallback23);
            this.mboundView3.setOnClickListener(mCallback18);
            this.mboundView6.setOnClickListener(mCallback19);
            this.modify.setOnClickListener(mCallback20);
            this.navigateToIcon.setOnClickListener(mCallback22);
            this.playPauseIcon.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.lastConnection, selectedLocationLastConnectionTimeString);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(this.lastLocation, selectedLocationAddressString);
        }
        // lastLocation and navigateToIcon share one visibility value, so the address and its
        // navigation icon hide and show together.
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.lastLocation.setVisibility(loadingSelectedLocationGetLoadingSelectedLocationViewlastLocationVisibility);
            this.mboundView20.setVisibility(loadingSelectedLocationGetLoadingSelectedLocationViewbottomSheetVisibleViewOverlayVisibility);
            this.navigateToIcon.setVisibility(loadingSelectedLocationGetLoadingSelectedLocationViewlastLocationVisibility);
        }
        // mboundView1 uses INVISIBLE rather than GONE when the map shows, so it keeps its place in
        // the layout while the card appears.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.mboundView1.setVisibility(showMapViewmapOverlay);
            this.mboundView5.setVisibility(showMapViewconnectedGroupVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.mboundView10.setText(leftConnectedDebugTextGetLeftConnectedDebugTextString);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, rightConnectedDebugTextString);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, userLocationDebugTextString);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, leftLocationDebugTextString);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, rightLocationDebugTextString);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.mboundView17.setVisibility(selectedDeviceConnectedGetSelectedDeviceConnectedViewcardVisible);
            this.mboundView23.setVisibility(selectedDeviceConnectedGetSelectedDeviceConnectedViewdeviceVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, showMapViewnoLocationTextViewString);
            this.mboundView3.setVisibility(showMapViewconnectedGroupVisibilityShowMapViewmapView);
        }
        // setMax runs before setProgress so a new volume above the old maximum is not clamped.
        // With an old max of 10, a new max of 15 and a volume of 12, setting progress first would
        // leave the bar at 10.
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.mboundView25.setMax(soundMaxVolume);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mboundView25, soundVolumeVolume);
        }
        // The change callback is rebound only for a new view model or on invalidateAll, and only
        // after max and progress have been written for this pass.
        if ((dirtyFlags & 0xc0000L) != 0) {
            SeekBarBindings.bindProgress(this.mboundView25, soundVolumeChanged);
        }
        if ((dirtyFlags & 0xc5000L) != 0) {
            ConstraintLayoutBindings.bindVisible(this.mboundView7, showApproximateLocationDisc);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            LinearLayoutBindings.bindVisible(this.mboundView9, rightLocationDebugTextGetRightLocationDebugTextViewshowEarEarbudDebugInfoVisibility);
        }
        // The overlay tracks bottomSheetVisible directly: visible sheet gives VISIBLE, hidden
        // sheet gives GONE.
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.overlay.setVisibility(bottomSheetVisibleViewOverlayVisibility);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playPauseIcon, isSoundPlayingViewplayPauseIconAndroidDrawableFmjPlayerPauseViewplayPauseIconAndroidDrawableFmjPlayerPlay);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.sheetTitle, sheetTitleString);
        }
        // The stub's layout has a binding only after inflation; until then getBinding returns null
        // and nothing runs. Once present, its pending bindings are flushed in the same pass as
        // this one.
        if ((viewstub.getBinding()) != null) {
            ViewDataBinding.executeBindingsOn(viewstub.getBinding());
        }
    }

    /**
     * True while any bit is set, including the view-model and invalidate bits; it does not consult
     * the stub's inner binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 is the only variable id this binding accepts and is routed to setViewModel. Any other
     * id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.findmyjabra.devicemap.DeviceMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x40000, which every value group's mask contains, so all shown values are
            // recomputed on the next pass while the click listeners stay as they are.
            // notifyPropertyChanged(4) then tells observers of this binding that the view model
            // changed.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80000 alone falls inside every group mask and the
            // listener mask, so any older bits would add nothing.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration and picks the handler, whose cast matches the observable type stored in
     * that slot. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomSheetVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedDeviceConnected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRightConnectedDebugText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPreciseLocation((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedLocationLastConnectionTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingSelectedLocation((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelRightLocationDebugText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowEarEarbudDebugInfo((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUserLocationDebugText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSoundVolume((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelLeftLocationDebugText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelSoundMaxVolume((ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelShowMap((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelLeftConnectedDebugText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsPreciseLocation1((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelIsSoundPlaying((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelSheetTitle((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelSelectedLocationAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }
}
