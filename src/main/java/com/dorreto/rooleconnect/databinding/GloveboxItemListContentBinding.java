/*
 * Declares the binding for the glovebox document item layout: six views found in that layout,
 * exposed as final fields, plus the view model that drives them. Every inflate overload ends in
 * inflateInternal with R.layout.glovebox_item_list_content, and both bind overloads cast the
 * binding found for a view of that layout. The short overloads fill in DataBindingUtil's default
 * component. setViewModel is abstract, so the concrete subclass decides which dirty bits to set
 * and when to rebind. getViewModel simply returns the stored field.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

public abstract class GloveboxItemListContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView checkedImage;
    @NonNull
    public final BaseDorretoButtonBinding documentButtonAction;
    @NonNull
    public final AppCompatTextView documentDate;
    @NonNull
    public final AppCompatImageView documentMenu;
    @NonNull
    public final AppCompatTextView documentTitle;
    @NonNull
    public final LinearLayoutCompat infosLayout;
    @Bindable
    protected IGloveBoxContentItemViewModel mViewModel;
    /**
     * _localFieldCount is the number of observed slots the subclass will register (7 in the
     * content item implementation); the view arguments arrive already cast from the mapped
     * bindings array.
     */
    public GloveboxItemListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView checkedImage,
        BaseDorretoButtonBinding documentButtonAction, AppCompatTextView documentDate,
        AppCompatImageView documentMenu, AppCompatTextView documentTitle,
        LinearLayoutCompat infosLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedImage = checkedImage;
        this.documentButtonAction = documentButtonAction;
        this.documentDate = documentDate;
        this.documentMenu = documentMenu;
        this.documentTitle = documentTitle;
        this.infosLayout = infosLayout;
    }
    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind, because
     * the view refresh depends on that.
     */
    public abstract void setViewModel(@Nullable IGloveBoxContentItemViewModel viewModel);
    @Nullable
    public IGloveBoxContentItemViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }
    @NonNull
    public static GloveboxItemListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice, and only supplies the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GloveboxItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GloveboxItemListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the new root gets no layout params from a
        // parent and is not added anywhere.
        return ViewDataBinding.<GloveboxItemListContentBinding>inflateInternal(inflater, R.layout.glovebox_item_list_content, null, false, component);
    }

    @NonNull
    @Deprecated
    public static GloveboxItemListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent, when given, supplies layout params to the inflated root; attachToRoot
        // decides whether the root is also added to it.
        return ViewDataBinding.<GloveboxItemListContentBinding>inflateInternal(inflater, R.layout.glovebox_item_list_content, root, attachToRoot, component);
    }

    public static GloveboxItemListContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GloveboxItemListContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the view was inflated from the glovebox_item_list_content layout.
        return (GloveboxItemListContentBinding)bind(component, view, R.layout.glovebox_item_list_content);
    }
}
