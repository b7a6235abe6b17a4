/*
 * Declares the typed handle for the hear-through mode layout, exposing its title view and holding
 * a HearThroughModeViewModel for the concrete subclass that implements setViewModel. The static
 * bind and inflate methods all pass this layout's resource id to ViewDataBinding, which creates
 * the concrete binding for it. getViewModel returns the last stored model, or null.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.audioexperience.pauseresumeaudiosection.hearthroughmode.HearThroughModeViewModel;

public abstract class ViewHearthroughModeBinding extends ViewDataBinding {
   public final TextView title;

   protected HearThroughModeViewModel mViewModel;

   /**
    * localFieldCount sizes the table of observable slots the subclass may register; the title
    * arrives already found in the layout.
    */
   protected ViewHearthroughModeBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.title = title;
   }

   /**
    * The null second argument selects the bind(View, Object) overload, so no binding component is
    * used.
    */
   public static ViewHearthroughModeBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewHearthroughModeBinding bind(View view, Object bindingComponent) {
      return ViewDataBinding.bind(bindingComponent, view, R.layout.view_hearthrough_mode);
   }

   /**
    * Likewise resolves to inflate(LayoutInflater, Object), which inflates with no parent and does
    * not attach the view.
    */
   public static ViewHearthroughModeBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static ViewHearthroughModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ViewHearthroughModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_hearthrough_mode, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   public static ViewHearthroughModeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_hearthrough_mode, null, false, bindingComponent);
   }

   public HearThroughModeViewModel getViewModel() {
      return this.mViewModel;
   }

   public abstract void setViewModel(HearThroughModeViewModel viewModel);
}
