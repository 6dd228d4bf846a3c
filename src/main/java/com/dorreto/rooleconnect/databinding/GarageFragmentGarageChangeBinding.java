/*
 * Declares the eleven view fields and the two bindable variables of the
 * garage_fragment_garage_change layout: a BaseOnItemClickListener for cards and an
 * IGarageChangeViewModel. Both setters are abstract, so a subclass does the binding, while the
 * getters here return whatever that subclass stored. The static inflate and bind overloads create
 * or attach the binding for that layout resource, and the ones without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GarageFragmentGarageChangeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierResultsConstraint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView buttonClose;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout changeGarageRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView customTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 garageCarrousel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout garageChangeSpinner;
    @NonNull
    public final androidx.cardview.widget.CardView garageNoResultCardView;
    @NonNull
    public final androidx.cardview.widget.CardView mapContent;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView mapGarageContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mapGarageGroupButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mapGarageSearchButton;
    @Bindable
    protected com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener mOnCardClickListener;
    /**
     * Last view model given to setViewModel, null until one is set.
     */
    @Bindable
    protected com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel mViewModel;

    /**
     * Views arrive in alphabetical order of their field names and are assigned in that same order.
     * A subclass must pass its slot values in this order, because two views of one type, such as
     * garageNoResultCardView and mapContent, would be swapped without any cast error.
     */
    public GarageFragmentGarageChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierResultsConstraint
        , androidx.appcompat.widget.AppCompatImageView buttonClose
        , androidx.constraintlayout.widget.ConstraintLayout changeGarageRoot
        , androidx.appcompat.widget.AppCompatTextView customTitle
        , androidx.viewpager2.widget.ViewPager2 garageCarrousel
        , androidx.constraintlayout.widget.ConstraintLayout garageChangeSpinner
        , androidx.cardview.widget.CardView garageNoResultCardView
        , androidx.cardview.widget.CardView mapContent
        , androidx.fragment.app.FragmentContainerView mapGarageContainer
        , androidx.appcompat.widget.AppCompatTextView mapGarageGroupButton
        , androidx.appcompat.widget.AppCompatTextView mapGarageSearchButton
    ) {
        // _localFieldCount sets how many observed objects the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierResultsConstraint = barrierResultsConstraint;
        this.buttonClose = buttonClose;
        this.changeGarageRoot = changeGarageRoot;
        this.customTitle = customTitle;
        this.garageCarrousel = garageCarrousel;
        this.garageChangeSpinner = garageChangeSpinner;
        this.garageNoResultCardView = garageNoResultCardView;
        this.mapContent = mapContent;
        this.mapGarageContainer = mapGarageContainer;
        this.mapGarageGroupButton = mapGarageGroupButton;
        this.mapGarageSearchButton = mapGarageSearchButton;
    }
    public abstract void setOnCardClickListener(@Nullable com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener onCardClickListener);
    @Nullable
    public com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    public abstract void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel viewModel);
    @Nullable
    public com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGarageChangeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GarageFragmentGarageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarageFragmentGarageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is the DataBindingComponent handed to inflateInternal; the annotation allows
        // null.
        return (GarageFragmentGarageChangeBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.garage_fragment_garage_change, root, attachToRoot, component);
    }
    @NonNull
    public static GarageFragmentGarageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarageFragmentGarageChangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (GarageFragmentGarageChangeBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.garage_fragment_garage_change, null, false, component);
    }
    /**
     * For a view already inflated from this layout; no new views are created.
     */
    public static GarageFragmentGarageChangeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarageFragmentGarageChangeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (GarageFragmentGarageChangeBinding)bind(component, view, com.dorreto.rooleconnect.R.layout.garage_fragment_garage_change);
    }
}
