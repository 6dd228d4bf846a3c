/*
 * Defines the abstract binding for the service-book kilometre-header layout: it holds typed
 * references to that layout's views and a bindable IServiceBookKmHeaderViewModel. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with the layout
 * resource vehicle_layout_service_book_km_header, producing a concrete binding whose subclass
 * implements setViewModel. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel;

/**
 * Every public view field is final and set once in the constructor, so the references stay fixed
 * for the binding's life.
 */
public abstract class VehicleLayoutServiceBookKmHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineVertical50;
    @NonNull
    public final CardView logoCardview;
    @NonNull
    public final AppCompatImageView serviceBookHeaderKmArrowImageview;
    @NonNull
    public final AppCompatTextView serviceBookHeaderKmImmatriculation;
    @NonNull
    public final ConstraintLayout serviceBookHeaderKmLayout;
    @NonNull
    public final ConstraintLayout serviceBookHeaderKmLayoutContent;
    @NonNull
    public final AppCompatTextView serviceBookHeaderKmModel;
    @NonNull
    public final AppCompatTextView serviceBookHeaderKmValue;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is, null until one is
     * set.
     */
    @Bindable
    protected IServiceBookKmHeaderViewModel mViewModel;
    /**
     * The constructor only stores the view references it receives and passes the observable field
     * count on to ViewDataBinding.
     */
    public VehicleLayoutServiceBookKmHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guidelineVertical50, CardView logoCardview,
        AppCompatImageView serviceBookHeaderKmArrowImageview,
        AppCompatTextView serviceBookHeaderKmImmatriculation,
        ConstraintLayout serviceBookHeaderKmLayout,
        ConstraintLayout serviceBookHeaderKmLayoutContent,
        AppCompatTextView serviceBookHeaderKmModel, AppCompatTextView serviceBookHeaderKmValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineVertical50 = guidelineVertical50;
        this.logoCardview = logoCardview;
        this.serviceBookHeaderKmArrowImageview = serviceBookHeaderKmArrowImageview;
        this.serviceBookHeaderKmImmatriculation = serviceBookHeaderKmImmatriculation;
        this.serviceBookHeaderKmLayout = serviceBookHeaderKmLayout;
        this.serviceBookHeaderKmLayoutContent = serviceBookHeaderKmLayoutContent;
        this.serviceBookHeaderKmModel = serviceBookHeaderKmModel;
        this.serviceBookHeaderKmValue = serviceBookHeaderKmValue;
    }

    /**
     * The concrete subclass decides how a new view model is stored and what rebinding it triggers.
     */
    public abstract void setViewModel(@Nullable IServiceBookKmHeaderViewModel viewModel);

    @Nullable
    public IServiceBookKmHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VehicleLayoutServiceBookKmHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleLayoutServiceBookKmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VehicleLayoutServiceBookKmHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attachToRoot, so the caller adds the returned
        // root view itself.
        return ViewDataBinding.<VehicleLayoutServiceBookKmHeaderBinding>inflateInternal(inflater, R.layout.vehicle_layout_service_book_km_header, null, false, component);
    }

    @NonNull
    @Deprecated
    public static VehicleLayoutServiceBookKmHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<VehicleLayoutServiceBookKmHeaderBinding>inflateInternal(inflater, R.layout.vehicle_layout_service_book_km_header, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one, using the default component.
     */
    public static VehicleLayoutServiceBookKmHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleLayoutServiceBookKmHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must come from the km-header layout for the cast to this type to
        // hold.
        return (VehicleLayoutServiceBookKmHeaderBinding)bind(component, view, R.layout.vehicle_layout_service_book_km_header);
    }
}
