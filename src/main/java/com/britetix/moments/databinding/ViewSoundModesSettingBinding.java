/*
 * Holds typed references to the four views of the sound modes settings layout and the
 * SoundModesViewModel bound to them. The static inflate and bind overloads build an instance from
 * the layout through ViewDataBinding, and the overloads without a component argument hand null to
 * the ones that take one. Subclasses implement setViewModel, which stores into mViewModel and
 * schedules a rebind. getViewModel only reads that field back.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.globalsettings.headsetconfiguration.soundmodes.SoundModesViewModel;

public abstract class ViewSoundModesSettingBinding extends ViewDataBinding {
   public final TextView headerText;
   public final FrameLayout hearThroughForMonoViewModel;
   public final View separatorSoundModes;
   public final FrameLayout sleepModeViewModel;
   /**
    * Written by the subclass's setViewModel and null until a view model is supplied; getViewModel
    * returns it as it is.
    */
   protected SoundModesViewModel mViewModel;

   protected ViewSoundModesSettingBinding(Object data, View root, int index,
                                        TextView headerText, FrameLayout hearThroughForMonoViewModel,
                                        View separatorSoundModes, FrameLayout sleepModeViewModel) {
      super(data, root, index);

      this.headerText = headerText;
      this.hearThroughForMonoViewModel = hearThroughForMonoViewModel;
      this.separatorSoundModes = separatorSoundModes;
      this.sleepModeViewModel = sleepModeViewModel;
   }

   @Deprecated
   public static ViewSoundModesSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_sound_modes_setting,
              parent, attachToParent,
              component);
   }

   public static ViewSoundModesSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
      // The default component fetched here is discarded; the call below passes null as the
      // component instead.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   public static ViewSoundModesSettingBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Resolves to the Object-component overload, so the layout is inflated with no parent and is
      // not attached.
      return inflate(inflater, null);
   }

   @Deprecated
   public static ViewSoundModesSettingBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_sound_modes_setting,
              null,
              false,
              component);
   }

   /**
    * Wraps a view already inflated from this layout, delegating with a null component.
    */
   public static ViewSoundModesSettingBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewSoundModesSettingBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.view_sound_modes_setting);
   }

   public abstract void setViewModel(SoundModesViewModel viewModel);

   public SoundModesViewModel getViewModel() {
      return this.mViewModel;
   }
}
