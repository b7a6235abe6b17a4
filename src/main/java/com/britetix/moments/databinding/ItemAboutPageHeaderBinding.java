/*
 * Binds the about page header item to a GenericHeaderItemViewModel. It exposes no view fields,
 * only the model. Its static factories inflate or bind item_about_page_header through
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.GenericHeaderItemViewModel;

public abstract class ItemAboutPageHeaderBinding extends ViewDataBinding {
   /**
    * Set only by the subclass's setViewModel and read during its binding pass.
    */
   protected GenericHeaderItemViewModel mViewModel;

   protected ItemAboutPageHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   @Deprecated
   public static ItemAboutPageHeaderBinding bind(View view, Object component) {
      // Delegates to ViewDataBinding.bind with the header layout id, so the view must come from
      // that layout.
      return ViewDataBinding.bind(component, view, R.layout.item_about_page_header);
   }

   @Deprecated
   public static ItemAboutPageHeaderBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_about_page_header, null, false, component);
   }

   public static ItemAboutPageHeaderBinding bind(View view) {
      // The default component is fetched but not used; null is passed on as the component.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static ItemAboutPageHeaderBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static ItemAboutPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot picks whether the view is added to root, or whether root only supplies its
      // layout parameters.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ItemAboutPageHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_about_page_header, root, attachToRoot, component);
   }

   public GenericHeaderItemViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * The subclass stores the model and schedules a rebind of the header text.
    */
   public abstract void setViewModel(GenericHeaderItemViewModel viewModel);
}
