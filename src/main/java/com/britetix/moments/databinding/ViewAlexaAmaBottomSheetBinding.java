/*
 * Binds the bottom sheet layout to a VoiceAssistantInfoBottomSheetViewModel. It exposes five views
 * as public fields: the cancel text, drag-handle image, description and title texts, and storeBtn.
 * Each static inflate and bind overload ends in inflateInternal or the base bind with
 * R.layout.view_alexa_ama_bottom_sheet, the shorter ones passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel; getViewModel
 * reads the field that setter writes.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.britetix.moments.R;
import com.britetix.moments.ui.settings.voiceassistant.VoiceAssistantInfoBottomSheetViewModel;

public abstract class ViewAlexaAmaBottomSheetBinding extends ViewDataBinding {
  /**
   * cancelButton is a TextView rather than a Button, so any click handling has to be set on it as
   * a view.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final TextView sheetDescription;

  @NonNull
  public final TextView sheetTitle;

  @NonNull
  public final MaterialButton storeBtn;

  @Bindable
  protected VoiceAssistantInfoBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount is passed through to the base class as the number of observable values the
   * subclass may watch; the views arrive already looked up and are only stored here.
   */
  protected ViewAlexaAmaBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, ImageView dragHandle, TextView sheetDescription,
      TextView sheetTitle, MaterialButton storeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.dragHandle = dragHandle;
    this.sheetDescription = sheetDescription;
    this.sheetTitle = sheetTitle;
    this.storeBtn = storeBtn;
  }

  public abstract void setViewModel(@Nullable VoiceAssistantInfoBottomSheetViewModel viewModel);

  @Nullable
  public VoiceAssistantInfoBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewAlexaAmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every inflate path ends with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAlexaAmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAlexaAmaBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlexaAmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new layout is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewAlexaAmaBottomSheetBinding>inflateInternal(inflater, R.layout.view_alexa_ama_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAlexaAmaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ViewAlexaAmaBottomSheetBinding>inflateInternal(inflater, R.layout.view_alexa_ama_bottom_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewAlexaAmaBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(component, view, R.layout.view_alexa_ama_bottom_sheet);
  }
}
