/*
 * Declares the binding type for item_generic_radio_button: four view references plus the
 * RadioButtonListItemViewModel that a subclass applies to them. The constructor stores the views
 * the subclass passes in, and setViewModel is left abstract. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload wraps a view that is already
 * inflated.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.britetix.moments.R;
import com.britetix.moments.ui.headset.buttoncontrol.RadioButtonListItemViewModel;

public abstract class ItemGenericRadioButtonBinding extends ViewDataBinding {
    // variables
    protected RadioButtonListItemViewModel mViewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView infoButton;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView title;

    /**
     * Views arrive in the order imageView, infoButton, radioButton, title, and each is assigned to
     * the matching final field.
     */
    protected ItemGenericRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView infoButton
        , RadioButton radioButton
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoButton = infoButton;
        this.radioButton = radioButton;
        this.title = title;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable RadioButtonListItemViewModel ViewModel);

    @Nullable
    public RadioButtonListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemGenericRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Ignores the returned default component and passes null on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Adds the inflated row to root only when attachToRoot is true.
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_radio_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGenericRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
       DataBindingUtil.getDefaultComponent();
       // Inflates without a parent, so the caller must place the row itself.
       return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding
            .inflateInternal(inflater, R.layout.item_generic_radio_button, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGenericRadioButtonBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemGenericRadioButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a hierarchy already inflated from item_generic_radio_button instead of inflating a
        // new one.
        return bind(bindingComponent, view, R.layout.item_generic_radio_button);
    }
}
