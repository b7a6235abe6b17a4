/*
 * Declares the typed handle for the hear-through mix mode layout. It holds one public title view
 * and a protected view model field, and its static factories inflate the layout or bind an
 * existing view through ViewDataBinding using that layout's resource id. The concrete subclass
 * supplies setViewModel and the remaining views, and getViewModel returns the last stored model,
 * which is null before any is set.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughMixModeViewModel;

public abstract class ViewHearthroughMixModeBinding extends ViewDataBinding {
   public final TextView title;

   protected HearThroughMixModeViewModel mViewModel;

   protected ViewHearthroughMixModeBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.title = title;
   }

   /**
    * Null as the second argument resolves to bind(View, Object), so no binding component is
    * passed.
    */
   public static ViewHearthroughMixModeBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewHearthroughMixModeBinding bind(View view, Object bindingComponent) {
      return ViewDataBinding.bind(bindingComponent, view, R.layout.view_hearthrough_mix_mode);
   }

   public static ViewHearthroughMixModeBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Goes through the four-argument overload with a null component; attachToRoot decides whether
    * the inflated view is added to root.
    */
   public static ViewHearthroughMixModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ViewHearthroughMixModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_hearthrough_mix_mode, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   public static ViewHearthroughMixModeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With no parent and attachToRoot false, the view is returned unattached.
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_hearthrough_mix_mode, null, false, bindingComponent);
   }

   public HearThroughMixModeViewModel getViewModel() {
      return this.mViewModel;
   }

   public abstract void setViewModel(HearThroughMixModeViewModel viewModel);
}
