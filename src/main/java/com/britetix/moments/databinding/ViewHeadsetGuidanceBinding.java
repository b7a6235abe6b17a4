/*
 * Declares the typed handle for the headset guidance layout. Public fields expose its radio group
 * and two text views, and a protected field holds the view model. Static factories either inflate
 * the layout or bind an already inflated view, and every one of them passes the same layout
 * resource id to ViewDataBinding, which creates the concrete binding that fills the fields.
 * setViewModel is left to that subclass, and getViewModel returns whatever it last stored, which
 * is null until then.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.headsetfeedbacksection.headsetguidance.HeadsetGuidanceViewModel;

public abstract class ViewHeadsetGuidanceBinding extends ViewDataBinding {
   public final RadioGroup callEqualizerRadioGroup;

   public final TextView explanationText;

   public final TextView headerText;

   protected HeadsetGuidanceViewModel mViewModel;

   /**
    * localFieldCount sizes the table of observable slots the subclass may register; the three
    * views arrive already located by the subclass.
    */
   protected ViewHeadsetGuidanceBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup callEqualizerRadioGroup, TextView explanationText, TextView headerText) {
      super(bindingComponent, root, localFieldCount);
      this.callEqualizerRadioGroup = callEqualizerRadioGroup;
      this.explanationText = explanationText;
      this.headerText = headerText;
   }

   /**
    * Passing null as the second argument resolves to the bind(View, Object) overload, so no
    * binding component is supplied.
    */
   public static ViewHeadsetGuidanceBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewHeadsetGuidanceBinding bind(View view, Object bindingComponent) {
      return ViewDataBinding.bind(bindingComponent, view, R.layout.view_headset_guidance);
   }

   public static ViewHeadsetGuidanceBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static ViewHeadsetGuidanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ViewHeadsetGuidanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_guidance, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   public static ViewHeadsetGuidanceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // With no parent and attachToRoot false, the inflated view is returned unattached and gets
      // no parent layout parameters.
      return ViewDataBinding.inflateInternal(inflater, R.layout.view_headset_guidance, null, false, bindingComponent);
   }

   public HeadsetGuidanceViewModel getViewModel() {
      return this.mViewModel;
   }

   public abstract void setViewModel(HeadsetGuidanceViewModel viewModel);
}
