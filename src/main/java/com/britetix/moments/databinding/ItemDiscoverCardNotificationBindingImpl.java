/*
 * Binds a PushDiscoverCardViewModel to the notification card views using a two-bit dirty mask and
 * no observed fields. The views therefore change only when setViewModel or invalidateAll requests
 * a rebind, not when values inside the model change. executeBindings reads the title, description,
 * image URL, button text and button style in one pass. A null image URL hides the image and a null
 * button text hides the button. The button's click goes through a callback with id 1 that calls
 * the model's onClick if a model is present.
 */
package com.britetix.moments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDiscoverCardNotificationBindingImpl extends ItemDiscoverCardNotificationBinding implements com.britetix.moments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * This is the button's listener. Its id 1 comes back as sourceId 1 in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;

    public ItemDiscoverCardNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views by tag index: 0 is the root card, 1 the image, 2
        // the title, 3 the description and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverCardNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observables to register, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.descriptionTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new OnClickListener(this, 1);
        // invalidateAll schedules the first full bind, including the button listener behind bit
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag. Both branches in executeBindings test
                // masks that include it (0x3 and 0x2), so it refreshes everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.britetix.moments.ui.home.discoverpage.PushDiscoverCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.britetix.moments.ui.home.discoverpage.PushDiscoverCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reruns the value branch (0x3) but not the listener branch (0x2), because the
            // listener reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every field change is reported as no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock means changes made during this pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelVisibilityMboundView4 = 0;
        boolean viewModelImgUrlNull = false;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelImgUrl = null;
        java.lang.String viewModelButtonText = null;
        com.britetix.moments.ui.home.discoverpage.PushDiscoverCardViewModel viewModel = mViewModel;
        com.britetix.moments.ui.home.discoverpage.ButtonStyle viewModelButtonStyle = null;
        boolean boolean1VISIBLEBOOLEANGONE = false;
        boolean viewModelButtonTextNull = false;

        // This branch runs on a new model or full invalidation. With a null model, every value
        // stays null and both null checks come out true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                    // read viewModel.buttonStyle
                    viewModelButtonStyle = viewModel.getButtonStyle();
                }


                // read viewModel.imgUrl == null
                viewModelImgUrlNull = (viewModelImgUrl) == (null);
                // read viewModel.buttonText == null
                viewModelButtonTextNull = (viewModelButtonText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelButtonTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !viewModelImgUrlNull
                boolean1VISIBLEBOOLEANGONE = !viewModelImgUrlNull;
                // read viewModel.buttonText == null ? View.GONE : View.VISIBLE
                viewModelVisibilityMboundView4 = ((viewModelButtonTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, a null imgUrl makes bindVisible receive false for the image mboundView1,
        // and a null buttonText sets the button mboundView4 to GONE. With no model, both happen
        // and the text views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescription);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonText);
            this.mboundView4.setVisibility(viewModelVisibilityMboundView4);
            // loadImage receives the URL even when it is null. Visibility is set separately by
            // bindVisible, based only on whether the URL is null.
            com.britetix.moments.ui.bindings.ImageViewBindings.loadImage(this.mboundView1, viewModelImgUrl);
            com.britetix.moments.ui.bindings.ImageViewBindings.bindVisible(this.mboundView1, boolean1VISIBLEBOOLEANGONE);
            com.britetix.moments.ui.bindings.ButtonBindings.bindButtonStyle(this.mboundView4, viewModelButtonStyle);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on full invalidation, never on a model change alone.
            this.mboundView4.setOnClickListener(mCallback154);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only id 1 is ever created, so any other sourceId is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.britetix.moments.ui.home.discoverpage.PushDiscoverCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before a model is set, or after it is set to null, does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.buttonText != null
        flag 3 (0x8L): viewModel.buttonText == null
    flag mapping end*/
}
