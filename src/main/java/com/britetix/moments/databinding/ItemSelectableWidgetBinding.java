/*
 * Declares the binding base for the selectable widget list item: it exposes the checkbox and image
 * views, holds the view model and a RecyclerView view holder, and offers static helpers that
 * inflate or bind the item_selectable_widget layout.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.britetix.moments.R;
import com.britetix.moments.ui.editwidgets.SelectableWidgetItemViewModel;

public abstract class ItemSelectableWidgetBinding extends ViewDataBinding {

  /**
   * Checkbox that reflects the item's checked state.
   */
  public final CheckBox checkbox;

  /**
   * Image whose down-touch starts a drag through the view model.
   */
  public final ImageView imageview;

  protected SelectableWidgetItemViewModel mViewModel;

  /**
   * The row's view holder, passed to the view model when a drag starts.
   */
  protected RecyclerView.ViewHolder mViewHolder;

  protected ItemSelectableWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView imageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imageview = imageview;
  }

  public abstract void setViewModel(SelectableWidgetItemViewModel viewModel);

  public SelectableWidgetItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewHolder(RecyclerView.ViewHolder viewHolder);

  public RecyclerView.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  public static ItemSelectableWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used; null is passed on to the overload below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemSelectableWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.item_selectable_widget and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_selectable_widget, root, attachToRoot, component);
  }

  public static ItemSelectableWidgetBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemSelectableWidgetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_selectable_widget, null, false, component);
  }

  public static ItemSelectableWidgetBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSelectableWidgetBinding bind(View view, Object component) {
    // Binds an existing view that must come from R.layout.item_selectable_widget.
    return bind(component, view, R.layout.item_selectable_widget);
  }
}
