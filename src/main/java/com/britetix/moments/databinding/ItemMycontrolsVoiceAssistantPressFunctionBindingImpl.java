/*
 * Binds one list row to a MyControlsButtonLongPressVoiceAssistantViewModel, showing an icon, a
 * title and a description, and forwarding clicks on the inner ConstraintLayout to the view model's
 * onClicked. Two dirty bits drive rebinding: setViewModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears both bits under the object's lock before it touches any view.
 * Texts and icon are refreshed when either bit is set, but the click listener is attached only
 * when 0x2 is set, because the callback reads the current view model when the click happens.
 */
package com.britetix.moments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class ItemMycontrolsVoiceAssistantPressFunctionBindingImpl extends ItemMycontrolsVoiceAssistantPressFunctionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts lockedImageView into slot 5 of the bindings array, so it is located by id; nothing in
     * this class binds a value to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lockedImageView, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback168;

    public ItemMycontrolsVoiceAssistantPressFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects six slots, 0 to 5, from the inflated tree, and the private constructor then
        // casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMycontrolsVoiceAssistantPressFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on the bound views are cleared once each view has been captured.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 1);
        // Replaces the field's all-ones start value with 0x2 and schedules the first pass, which
        // binds values and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment because a full invalidation covers the 0x1 case, and
                // 0x2 on its own still passes the 0x3 value mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setViewModel or invalidateAll call until the next
            // executeBindings consumes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed and no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setViewModel; the cast throws if the
        // object is of another type. Any other id leaves state unchanged and returns false.
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from an earlier invalidateAll, so the listener is still
            // attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same id 4 that setVariable accepts, then requests a rebind instead of
        // updating the views directly.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setViewModel that races with this pass either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelDescription = null;
        int viewModelIcon = 0;
        // Reads the field once, so every getter below runs against the same instance even if
        // setViewModel is called meanwhile.
        com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: null title and description, and icon
                // 0, which is still passed to bindImage. Example: setViewModel(null) sets 0x1, so
                // the row is rebound with both texts null.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britetix.moments.ui.bindings.ImageViewBindings.bindImage(this.image, viewModelIcon);
            TextViewBindingAdapter.setText(this.text, viewModelDescription);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Checks only 0x2, so a later setViewModel, which sets 0x1 alone, keeps the listener from
        // the first pass instead of setting it again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback168);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time. A click with no view model set does nothing, and a
        // replaced view model receives clicks without the listener being re-attached.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
