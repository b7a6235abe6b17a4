/*
 * Exposes the PDF page viewer's views, namely the previous and next buttons, a zoomable image and
 * the enclosing linear layout, together with its PdfViewModel. Its static factories inflate or
 * bind the fragment_pdf_renderer layout. All of them route to ViewDataBinding.bind or
 * inflateInternal, which return the concrete subclass that implements setViewModel.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.pdf.PdfViewModel;
import com.jsibbold.zoomage.ZoomageView;

public abstract class FragmentPdfRendererBinding extends ViewDataBinding {
   public final Button next;
   public final ZoomageView pdfImage;
   public final LinearLayout pdfRendererLinearLayout;
   public final Button previous;
   /**
    * Read when bindings run and when a button is clicked; changed only through setViewModel.
    */
   protected PdfViewModel mViewModel;

   protected FragmentPdfRendererBinding(Object bindingComponent, View root, int localFieldCount, Button next, ZoomageView pdfImage, LinearLayout pdfRendererLinearLayout, Button previous) {
      super(bindingComponent, root, localFieldCount);
      this.next = next;
      this.pdfImage = pdfImage;
      this.pdfRendererLinearLayout = pdfRendererLinearLayout;
      this.previous = previous;
   }

   @Deprecated
   public static FragmentPdfRendererBinding bind(View view, Object component) {
      return ViewDataBinding.bind(component, view, R.layout.fragment_pdf_renderer);
   }

   @Deprecated
   public static FragmentPdfRendererBinding inflate(LayoutInflater inflater, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf_renderer, null, false, component);
   }

   public static FragmentPdfRendererBinding bind(View view) {
      // The default component is looked up and its result ignored; null goes on as the component.
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   public static FragmentPdfRendererBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   public static FragmentPdfRendererBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot chooses whether the inflated view is added to root, or whether root only
      // lends its layout parameters.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static FragmentPdfRendererBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pdf_renderer, root, attachToRoot, component);
   }

   public PdfViewModel getViewModel() {
      return this.mViewModel;
   }

   /**
    * The subclass stores the model and marks it dirty, so the next binding pass reads the button
    * states and the image from it.
    */
   public abstract void setViewModel(PdfViewModel viewModel);
}
