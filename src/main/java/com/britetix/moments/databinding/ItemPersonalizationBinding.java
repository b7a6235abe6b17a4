/*
 * Base type for the item_personalization row. It holds the four views that callers can reach and
 * the ChapterItemViewModel last stored by the implementing subclass. Its static factories either
 * inflate the layout or attach to an already inflated view. The overloads without a component
 * argument pass null for it and delegate to the deprecated forms, which hand
 * R.layout.item_personalization to ViewDataBinding.
 */
package com.britetix.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.britetix.moments.R;
import com.britetix.moments.ui.onboarding.chapterlistview.ChapterItemViewModel;

public abstract class ItemPersonalizationBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.ImageView navigationIcon;
    public final android.widget.TextView subTitle;
    public final android.widget.TextView title;
    /**
     * Only the subclass's setViewModel writes this field, so getViewModel returns null until the
     * first call.
     */
    protected ChapterItemViewModel mViewModel;

    protected ItemPersonalizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView, android.widget.ImageView navigationIcon, android.widget.TextView subTitle,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.navigationIcon = navigationIcon;
        this.subTitle = subTitle;
        this.title = title;
    }

    public abstract void setViewModel(ChapterItemViewModel viewModel);

    public ChapterItemViewModel getViewModel() {
        return mViewModel;
    }

    public static ItemPersonalizationBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged and supplies a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemPersonalizationBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemPersonalizationBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Every inflate overload ends here, with this layout id fixed.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_personalization, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemPersonalizationBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_personalization, null, false, component);
    }

    public static ItemPersonalizationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Supplies a null component and delegates to the two-argument bind.
        return bind(view, null);
    }

    @Deprecated
    public static ItemPersonalizationBinding bind(View view, Object component) {
        // The view passed in is expected to be the root of an item_personalization layout.
        return ViewDataBinding.bind(component, view, R.layout.item_personalization);
    }
}
