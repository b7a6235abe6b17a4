/*
 * Holds the view references and the view-model slot for the item_chapter_single_chapter layout,
 * plus static entry points that inflate or bind it. Each inflate and bind overload ends in a
 * ViewDataBinding helper that is given this layout id, and that helper returns the concrete
 * binding for the layout. The short overloads pass a null binding component. Subclasses must
 * implement setViewModel, which stores the model that getViewModel later returns.
 */
package com.britetix.moments.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.onboarding.chapterlistview.SingleChapterItemViewModel;

public abstract class ItemChapterSingleChapterBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imageview;
    @androidx.annotation.NonNull
    public final TextView title;
    /**
     * Written only by the subclass setViewModel, and null until a model is assigned.
     */
    protected SingleChapterItemViewModel mViewModel;
    protected ItemChapterSingleChapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageview, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageview = imageview;
        this.title = title;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable SingleChapterItemViewModel viewModel);
    @androidx.annotation.Nullable
    public SingleChapterItemViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static ItemChapterSingleChapterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and the call forwards with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    public static ItemChapterSingleChapterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemChapterSingleChapterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When root is given it supplies the layout params, and when attachToRoot is true the
        // inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter_single_chapter, root, attachToRoot, bindingComponent);
    }
    
    @Deprecated
    @androidx.annotation.NonNull
    public static ItemChapterSingleChapterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // With no parent the view gets no parent layout params and is not attached; the caller
        // must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_chapter_single_chapter, null, false, bindingComponent);
    }
    public static ItemChapterSingleChapterBinding bind(@androidx.annotation.NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    
    @Deprecated
    public static ItemChapterSingleChapterBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view passed in is expected to be the root of an inflated item_chapter_single_chapter
        // layout.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_chapter_single_chapter);
    }
    
}
