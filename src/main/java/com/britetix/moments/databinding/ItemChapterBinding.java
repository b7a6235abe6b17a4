/*
 * Holds the chapter list item's views and its ChapterItemViewModel, and provides static factories
 * that inflate or bind the item_chapter layout. The views are a main image, a navigation icon, a
 * title and a subtitle. Every factory goes through ViewDataBinding.bind or inflateInternal, which
 * return the concrete subclass that implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel;

public abstract class ItemChapterBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final ImageView navigationIcon;
   public final TextView subTitle;
   public final TextView title;
   /**
    * Assigned through the subclass's setViewModel and read during its binding pass.
    */
   protected ChapterItemViewModel mViewModel;

   protected ItemChapterBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView navigationIcon, TextView subTitle, TextView title) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.navigationIcon = navigationIcon;
      this.subTitle = subTitle;
      this.title = title;
   }

   @Deprecated
   public static ItemChapterBinding bind(View view, Object component) {
      // Delegates to ViewDataBinding.bind with the chapter item's layout id, so the view must come
      // from that layout.
      return ViewDataBinding.bind(component, view, R.layout.item_chapter);
   }

   @Deprecated
   public static ItemChapterBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, null, false, component);
   }

   public static ItemChapterBinding bind(View view) {
      // The default component is looked up but not used; null is passed on as the component.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static ItemChapterBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static ItemChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot chooses whether the inflated item is added to root, or whether root only
      // provides its layout parameters.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ItemChapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter, root, attachToRoot, component);
   }

   public ChapterItemViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * The subclass keeps the model and schedules a rebind of the item's views.
    */
   public abstract void setViewModel(ChapterItemViewModel viewModel);
}
