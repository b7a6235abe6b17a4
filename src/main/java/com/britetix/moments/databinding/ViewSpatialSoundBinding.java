/*
 * Holds typed references to the spatial sound layout's icon, logo image and MaterialSwitch, plus
 * the SpatialSoundViewModel bound to them. The inflate and bind overloads create an instance from
 * that layout through ViewDataBinding, and the component-less overloads pass null to the ones that
 * take a component. setViewModel is abstract, and getViewModel returns whatever a subclass has
 * stored in mViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.spatialsound.SpatialSoundViewModel;

public abstract class ViewSpatialSoundBinding extends ViewDataBinding {
   public final ImageView spatialSoundIcon;
   public final ImageView spatialSoundLogo;
   public final MaterialSwitch spatialSoundSwitch;
   protected SpatialSoundViewModel mViewModel;

   protected ViewSpatialSoundBinding(Object data, View root, int index,
                                   ImageView spatialSoundIcon, ImageView spatialSoundLogo,
                                   MaterialSwitch spatialSoundSwitch) {
      super(data, root, index);

      this.spatialSoundIcon = spatialSoundIcon;
      this.spatialSoundLogo = spatialSoundLogo;
      this.spatialSoundSwitch = spatialSoundSwitch;
   }

   @Deprecated
   public static ViewSpatialSoundBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_spatial_sound,
              parent, attachToParent,
              component);
   }

   public static ViewSpatialSoundBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
      // Fetches and discards the default component; null is what reaches inflateInternal.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   public static ViewSpatialSoundBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Chooses the Object overload, which inflates with no parent and does not attach.
      return inflate(inflater, null);
   }

   @Deprecated
   public static ViewSpatialSoundBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_spatial_sound,
              null,
              false,
              component);
   }

   public static ViewSpatialSoundBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      // Binds an existing view of this layout with a null component.
      return bind(view, null);
   }

   @Deprecated
   public static ViewSpatialSoundBinding bind(View view, Object component) {
      // The layout id tells ViewDataBinding.bind which binding to build for the given view.
      return ViewDataBinding.bind(component, view, R.layout.view_spatial_sound);
   }

   public abstract void setViewModel(SpatialSoundViewModel viewModel);

   public SpatialSoundViewModel getViewModel() {
      return this.mViewModel;
   }
}
