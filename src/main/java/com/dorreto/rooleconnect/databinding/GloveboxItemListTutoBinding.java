/*
 * Abstract binding for the glovebox_item_list_tuto layout: it exposes the binding of an included
 * card layout and the item view model, and offers static inflate and bind factories. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.glovebox_item_list_tuto; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass implements
 * setViewModel and the actual binding logic.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxTutoItemViewModel;
import com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBinding;

public abstract class GloveboxItemListTutoBinding extends ViewDataBinding {
    /**
     * Binding of the included card layout, set once in the constructor.
     */
    @NonNull
    public final LayoutCardTutoBinding homeAlertPairingButtonTuto;

    @Bindable
    protected IGloveBoxTutoItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     */
    protected GloveboxItemListTutoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutCardTutoBinding homeAlertPairingButtonTuto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeAlertPairingButtonTuto = homeAlertPairingButtonTuto;
    }
    public abstract void setViewModel(@Nullable IGloveBoxTutoItemViewModel viewModel);
    @Nullable
    public IGloveBoxTutoItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GloveboxItemListTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GloveboxItemListTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GloveboxItemListTutoBinding>inflateInternal(inflater, R.layout.glovebox_item_list_tuto, root, attachToRoot, component);
    }
    @NonNull
    public static GloveboxItemListTutoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GloveboxItemListTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view is not attached to any
        // parent.
        return ViewDataBinding.<GloveboxItemListTutoBinding>inflateInternal(inflater, R.layout.glovebox_item_list_tuto, null, false, component);
    }
    @NonNull
    public static GloveboxItemListTutoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GloveboxItemListTutoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from glovebox_item_list_tuto.
        return (GloveboxItemListTutoBinding)bind(component, view, R.layout.glovebox_item_list_tuto);
    }
}
