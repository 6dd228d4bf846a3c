/*
 * Declares the view fields and the view model slot for the vehicle_fragment layout, and leaves
 * setViewModel abstract. Every inflate and bind overload names the layout by its resource id and
 * hands it to the data binding library, which returns the binding instance. Overloads without a
 * component argument pass DataBindingUtil's default component. The view fields are final and are
 * assigned once in the constructor.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class VehicleFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 serviceBookPager;
    @NonNull
    public final com.dorreto.rooletoolkitui.views.controls.TabLayoutView serviceBookTabLayoutParent;
    /**
     * A nested binding for an included header layout, not a plain view. Its own views and
     * variables are reached through it.
     */
    @NonNull
    public final com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding servicesBookKmHeader;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat servicesBookScreenContent;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat servicesBookScrollContent;
    @NonNull
    public final androidx.core.widget.NestedScrollView vehicleNestedScrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vehicleTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar vehicleToolbar;
    /**
     * Read by getViewModel. It is protected so that a concrete binding's setViewModel can store
     * into it, and it stays null until something does.
     */
    @Bindable
    protected com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the concrete binding tracks.
     * The views arrive already found and are only stored here.
     */
    public VehicleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 serviceBookPager
        , com.dorreto.rooletoolkitui.views.controls.TabLayoutView serviceBookTabLayoutParent
        , com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding servicesBookKmHeader
        , androidx.appcompat.widget.LinearLayoutCompat servicesBookScreenContent
        , androidx.appcompat.widget.LinearLayoutCompat servicesBookScrollContent
        , androidx.core.widget.NestedScrollView vehicleNestedScrollView
        , androidx.appcompat.widget.AppCompatTextView vehicleTitle
        , androidx.appcompat.widget.Toolbar vehicleToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceBookPager = serviceBookPager;
        this.serviceBookTabLayoutParent = serviceBookTabLayoutParent;
        this.servicesBookKmHeader = servicesBookKmHeader;
        this.servicesBookScreenContent = servicesBookScreenContent;
        this.servicesBookScrollContent = servicesBookScrollContent;
        this.vehicleNestedScrollView = vehicleNestedScrollView;
        this.vehicleTitle = vehicleTitle;
        this.vehicleToolbar = vehicleToolbar;
    }

    public abstract void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel viewModel);

    @Nullable
    public com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    @NonNull
    public static VehicleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.vehicle_fragment, attaching it to root only when
        // attachToRoot is true, and returns the binding for the new view tree.
        return androidx.databinding.ViewDataBinding.<VehicleFragmentBinding>inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.vehicle_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VehicleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the view is inflated detached and attachToRoot is false, so no parent
        // layout params are applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,  @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<VehicleFragmentBinding>inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.vehicle_fragment, null, false, component);
    }

    @Deprecated
    public static VehicleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from vehicle_fragment. The layout id is passed so
        // the library can pick the matching binding class.
        return (VehicleFragmentBinding)bind(component, view, com.dorreto.rooleconnect.R.layout.vehicle_fragment);
    }

    public static VehicleFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
