/*
 * Binds a RadioButtonListItemViewModel to a list row made of a root LinearLayout, an icon
 * ImageView, a title TextView, a RadioButton, an info ImageView and a Button. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and writes only the views the bits cover. The selected
 * ObservableBoolean is watched through local field slot 0, so its changes refresh just the check
 * state. Clicks on the four clickable views come back through _internalCallbackOnClick, which
 * forwards them to the view model.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;
import com.britetix.moments.ui.bindings.FrameLayoutBindings;
import com.britetix.moments.ui.bindings.ImageViewBindings;
import com.britetix.moments.ui.bindings.TextViewBindings;

import unnamed.CardBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemGenericRadioButtonBindingImpl extends ItemGenericRadioButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a change of viewModel.selected, 0x2 a new view model, and 0x4 a full refresh
     * that also attaches the click listeners; the starting -1 is replaced by 0x4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button button;
    // click listeners
    private final android.view.View.OnClickListener buttonClickListener;
    /**
     * These listeners are built once in the constructor with source ids 1 for the root, 2 for the
     * radio button, 3 for the info button and 4 for the button, and _internalCallbackOnClick
     * switches on that id.
     */
    private final android.view.View.OnClickListener radioButtonClickListener;
    private final android.view.View.OnClickListener infoButtonClickListener;
    private final android.view.View.OnClickListener rootClickListener;

    public ItemGenericRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 6 views from the layout; the private constructor relies on each
        // view's index in that array when it casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGenericRadioButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for viewModel.selected;
        // bindings 1, 4, 3 and 2 are handed to the base class as its view fields, while index 0
        // (root) and 5 (button) are kept here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (android.widget.Button) bindings[5];
        this.button.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        buttonClickListener = new OnClickListener(this, 4);
        radioButtonClickListener = new OnClickListener(this, 2);
        infoButtonClickListener = new OnClickListener(this, 3);
        rootClickListener = new OnClickListener(this, 1);
        // Marking everything dirty here makes the first executeBindings fill every view and attach
        // the listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, yet 0x4 lies inside both the 0x7 and 0x6 masks of executeBindings. One
     * pass therefore refreshes every view and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag counts as pending; the flags return to zero only when executeBindings takes
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted; any other id returns false so the caller knows this layout
     * has no such variable, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.headset.buttoncontrol.RadioButtonListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which re-reads every model property and moves the selected registration on the
     * next pass, but leaves the click listeners as they are. A null model gives a null title, a
     * GONE icon, an unchecked radio button with alpha 1 and no slot-0 registration.
     */
    public void setViewModel(com.britetix.moments.ui.headset.buttoncontrol.RadioButtonListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Only slot 0, registered for viewModel.selected, is handled; returning true tells the base
     * class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0 and sets bit 0x1, so the next pass updates the check state without
     * touching the text, icon or listeners.
     */
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits that a later pass picks up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        float radioButtonAndroidAlpha = 0f;
        boolean viewModelShowAlexaSettings = false;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        boolean ViewModelIconSpotifyIcon = false;
        float androidDimenVerticalSpacingWidgetsRadioButtonGetResourcesGetDimensionRadioButton = 0f;
        android.graphics.drawable.Drawable viewModelIcon = null;
        com.britetix.moments.ui.headset.buttoncontrol.RadioButtonListItemViewModel viewModel = mViewModel;
        boolean viewModelShowInfoIcon = false;
        boolean viewModelSelectedGet = false;
        float imageViewLayoutWidth = 0f;
        int imageViewVisibility = 0;
        boolean viewModelIconJavaLangObjectNull = false;

        // Any of bits 0x1, 0x2 or 0x4 re-reads the selected observable and moves the slot-0
        // registration to it; with a null model or a null observable the checked value stays
        // false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
        }
        // Bits 0x2 or 0x4 re-read the plain properties; a lone 0x1 skips this block because these
        // getters are not observed.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showInfoIcon
                    viewModelShowInfoIcon = viewModel.getShowInfoIcon();
                    // read viewModel.spotifyIcon
                    ViewModelIconSpotifyIcon = viewModel.isSpotifyIcon();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.showAlexaSettings
                    viewModelShowAlexaSettings = viewModel.getShowAlexaSettings();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
            // The extra bits set in these branches only record which side of each condition this
            // pass took.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelShowInfoIcon) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The spotify flag picks both sizes: true gives the image width R.dimen.spotify_icon
            // and the radio button start margin R.dimen.vertical_spacing_widgets, false gives
            // R.dimen.dp_56 and R.dimen.padding_null.
            if ((dirtyFlags & 0x6L) != 0) {
                if(ViewModelIconSpotifyIcon) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8L;
                }
            }



                // read radioButton.getResources().getDimension(ViewModelIconSpotifyIcon ? R.dimen.vertical_spacing_widgets : R.dimen.padding_null)
            androidDimenVerticalSpacingWidgetsRadioButtonGetResourcesGetDimensionRadioButton = radioButton.getResources().getDimension(ViewModelIconSpotifyIcon ? R.dimen.vertical_spacing_widgets : R.dimen.padding_null);
                // read imageView.getResources().getDimension(ViewModelIconSpotifyIcon ? R.dimen.spotify_icon : R.dimen.dp_56)
            imageViewLayoutWidth = imageView.getResources().getDimension(ViewModelIconSpotifyIcon ? R.dimen.spotify_icon : R.dimen.dp_56);
                // read viewModel.icon == null
                viewModelIconJavaLangObjectNull = (viewModelIcon == null);
            // A null icon hides the image with GONE, so it takes no room in the row; showInfoIcon
            // true sets the radio button's alpha to 0, hiding it while it keeps its place.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.icon == null ? View.GONE : View.VISIBLE
                imageViewVisibility = ((viewModelIcon == null) ? View.GONE : View.VISIBLE);
                // read (viewModel.showInfoIcon ? 0f : 1.0f)
                radioButtonAndroidAlpha = (viewModelShowInfoIcon ? 0f : 1.0f);
        }

        // All six visual values are written together whenever the model changes or a full refresh
        // runs; after a null model each view gets the defaults declared above.
        if ((dirtyFlags & 0x6L) != 0) {

            FrameLayoutBindings.setLayoutWidth(this.imageView, imageViewLayoutWidth);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIcon);
            this.imageView.setVisibility(imageViewVisibility);
            ImageViewBindings.bindVisible(this.infoButton, viewModelShowInfoIcon);
            TextViewBindings.bindVisible(this.button, viewModelShowAlexaSettings);
            CardBindings.setStartMargin(this.radioButton, androidDimenVerticalSpacingWidgetsRadioButtonGetResourcesGetDimensionRadioButton);
            TextViewBindingAdapter.setText(this.title, viewModelText);
                // setAlpha is called only on API 11 and newer, where View.setAlpha exists.
                if (getBuildSdkInt() >= 11) {

                    this.radioButton.setAlpha(radioButtonAndroidAlpha);
                }
        }
        // Listeners are attached only on a full refresh (bit 0x4), which the constructor triggers
        // once; setViewModel does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.infoButton.setOnClickListener(infoButtonClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            this.button.setOnClickListener(buttonClickListener);
            this.radioButton.setOnClickListener(radioButtonClickListener);
        }
        // The check state follows viewModel.selected on any dirty bit, including a lone 0x1 from
        // the observable.
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelectedGet);
        }
    }

    /**
     * Root, radio button and info button clicks call onClicked(false), and the Button calls
     * onClicked(true). A null model makes the click do nothing, and ids outside 1 to 4 are
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.britetix.moments.ui.headset.buttoncontrol.RadioButtonListItemViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClicked(false);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClicked(false);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClicked(false);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClicked(true);
                }
                break;
            }
        }
    }
}
