/*
 * Holds typed references to the soundscape selection layout's RecyclerView and root LinearLayout,
 * plus the SoundscapeSelectionViewModel bound to them. The inflate and bind overloads create an
 * instance from that layout through ViewDataBinding, and the component-less overloads pass null as
 * the component. Subclasses implement setViewModel to fill mViewModel and schedule a rebind, and
 * getViewModel reads the field back.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.home.momentspage.widgets.soundscape.SoundscapeSelectionViewModel;

public abstract class ViewSoundscapeSelectionBinding extends ViewDataBinding {
   public final RecyclerView soundScapeRecyclerView;
   public final LinearLayout soundScapesLayout;
   /**
    * Null until setViewModel runs; the implementation's navigation click handler reads it at click
    * time.
    */
   protected SoundscapeSelectionViewModel mViewModel;

   protected ViewSoundscapeSelectionBinding(Object data, View root, int index,
                                          RecyclerView soundScapeRecyclerView,
                                          LinearLayout soundScapesLayout) {
      super(data, root, index);

      this.soundScapeRecyclerView = soundScapeRecyclerView;
      this.soundScapesLayout = soundScapesLayout;
   }

   @Deprecated
   public static ViewSoundscapeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_soundscape_selection,
              parent, attachToParent,
              component);
   }

   public static ViewSoundscapeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
      // The default component is fetched and discarded; null is what reaches inflateInternal.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
   }

   public static ViewSoundscapeSelectionBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      // Selects the two-argument Object overload, which inflates without a parent and without
      // attaching.
      return inflate(inflater, null);
   }

   @Deprecated
   public static ViewSoundscapeSelectionBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater,
              R.layout.view_soundscape_selection,
              null,
              false,
              component);
   }

   public static ViewSoundscapeSelectionBinding bind(View view) {
      // Binds a view already inflated from this layout, with a null component.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @Deprecated
   public static ViewSoundscapeSelectionBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.view_soundscape_selection);
   }

   public abstract void setViewModel(SoundscapeSelectionViewModel viewModel);

   public SoundscapeSelectionViewModel getViewModel() {
      return this.mViewModel;
   }
}
