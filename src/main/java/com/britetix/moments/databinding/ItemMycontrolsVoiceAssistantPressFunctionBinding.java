/*
 * Abstract binding for the item_mycontrols_voice_assistant_press_function layout, holding an
 * image, a lock icon, a title and a text view along with the
 * MyControlsButtonLongPressVoiceAssistantViewModel behind them. Concrete subclasses pass the four
 * views to the constructor and implement setViewModel. The static inflate overloads create the
 * layout through inflateInternal, and the bind overloads wrap a view that already exists.
 * Overloads without a component use DataBindingUtil's default one.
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

import com.britetix.moments.R;
import com.britetix.moments.ui.mycontrols.items.MyControlsButtonLongPressVoiceAssistantViewModel;

public abstract class ItemMycontrolsVoiceAssistantPressFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  protected MyControlsButtonLongPressVoiceAssistantViewModel mViewModel;

  protected ItemMycontrolsVoiceAssistantPressFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView lockedImageView, TextView text,
      TextView title) {
    // The local field count tells the parent class how many observer slots to reserve for
    // observables that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lockedImageView = lockedImageView;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MyControlsButtonLongPressVoiceAssistantViewModel viewModel);

  @Nullable
  public MyControlsButtonLongPressVoiceAssistantViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMycontrolsVoiceAssistantPressFunctionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Reaches the component overload with no parent, so the inflated row is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMycontrolsVoiceAssistantPressFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsVoiceAssistantPressFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMycontrolsVoiceAssistantPressFunctionBinding>inflateInternal(inflater, R.layout.item_mycontrols_voice_assistant_press_function, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMycontrolsVoiceAssistantPressFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root means the caller must add the returned root view to a container.
    return ViewDataBinding.<ItemMycontrolsVoiceAssistantPressFunctionBinding>inflateInternal(inflater, R.layout.item_mycontrols_voice_assistant_press_function, null, false, component);
  }

  public static ItemMycontrolsVoiceAssistantPressFunctionBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMycontrolsVoiceAssistantPressFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the parent class pick the binding that matches this layout for the given
    // view.
    return bind(component, view, R.layout.item_mycontrols_voice_assistant_press_function);
  }
}
