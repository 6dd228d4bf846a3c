/*
 * Declares the binding for the glovebox section title layout: a ConstraintLayout and a title text
 * view exposed as final fields, plus the title item's view model. Every inflate overload ends in
 * inflateInternal with R.layout.glovebox_item_list_title, and bind casts the binding found for a
 * view of that layout. The short overloads fill in DataBindingUtil's default component. A concrete
 * subclass implements setViewModel and decides how the stored model reaches the views.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTitleItemViewModel;

public abstract class GloveboxItemListTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout colorItemContentConstraint;
    @NonNull
    public final AppCompatTextView scoreTitle;
    @Bindable
    protected IGloveBoxTitleItemViewModel mViewModel;
    /**
     * The two views arrive already cast from the mapped bindings array; _localFieldCount sizes the
     * observer slots the subclass may use.
     */
    public GloveboxItemListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout colorItemContentConstraint,
        AppCompatTextView scoreTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorItemContentConstraint = colorItemContentConstraint;
        this.scoreTitle = scoreTitle;
    }
    /**
     * Implementations are expected to store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable IGloveBoxTitleItemViewModel viewModel);
    @Nullable
    public IGloveBoxTitleItemViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }
    @NonNull
    public static GloveboxItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GloveboxItemListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GloveboxItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return ViewDataBinding.<GloveboxItemListTitleBinding>inflateInternal(inflater, R.layout.glovebox_item_list_title, null, false, component);
    }

    @NonNull
    @Deprecated
    public static GloveboxItemListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent, when given, supplies layout params to the root; attachToRoot decides whether
        // the root is also added to it.
        return ViewDataBinding.<GloveboxItemListTitleBinding>inflateInternal(inflater, R.layout.glovebox_item_list_title, root, attachToRoot, component);
    }

    public static GloveboxItemListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GloveboxItemListTitleBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that the view was inflated from the glovebox_item_list_title layout.
        return (GloveboxItemListTitleBinding)bind(component, view, R.layout.glovebox_item_list_title);
    }
}
