/*
 * Declares the typed binding for the view_switch_setting layout. It keeps direct references to a
 * MaterialSwitch, an image and three text views, holds the bound SwitchSettingViewModel, and
 * offers static inflate and bind entry points keyed to this layout's resource id. A subclass
 * provides setViewModel and pushes model values into these views.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.ui.settings.SwitchSettingViewModel;

public abstract class ViewSwitchSettingBinding extends ViewDataBinding {

    /**
     * The subclass passes in the five views it found in the inflated layout, and each is stored
     * once in a final field.
     */
    protected ViewSwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialSwitch featureToggle, ImageView infoImage, TextView infoTextOnEarOff, TextView text,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureToggle = featureToggle;
        this.infoImage = infoImage;
        this.infoTextOnEarOff = infoTextOnEarOff;
        this.text = text;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable SwitchSettingViewModel ViewModel);

    @Nullable
    public SwitchSettingViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Returned by getViewModel; written by the subclass.
     */
    @Nullable
    protected SwitchSettingViewModel mViewModel;

        @Deprecated
          @NonNull
            public static ViewSwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // Inflates a detached view with no parent.
                return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_switch_setting, null, false, component);
          }
    
    @Deprecated
    @NonNull
      public static ViewSwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.britetix.moments.R.layout.view_switch_setting, root, attachToRoot, component);
    }

  @NonNull
    public static ViewSwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload above with a null component.
        return inflate(inflater, null);
  }
    @NonNull
      public static ViewSwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes the parent and the attach choice through, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

        @Deprecated
          public static ViewSwitchSettingBinding bind(@NonNull View view, @Nullable Object component) {
            // Returns the binding for a view of this layout that has already been inflated.
            return ViewDataBinding.bind(component, view, com.britetix.moments.R.layout.view_switch_setting);
          }
    
    public static ViewSwitchSettingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
  }

    /**
     * This field and the four view fields after it are final and non-null, fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final MaterialSwitch featureToggle;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final TextView infoTextOnEarOff;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView title;

}
