package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteeItemViewModel;

/**
 * Base binding for one guarantees_item_list_guarantee row. The view model is typed
 * IGuaranteeItemViewModel, while the list binding passes IGuaranteesItemViewModel items.
 */
@SuppressWarnings("unchecked")
public abstract class GuaranteesItemListGuaranteeBinding extends ViewDataBinding {
    /**
     * Read through getViewModel. Only setViewModel in the subclass should write it, so a rebind is
     * scheduled.
     */
    @Bindable
    protected IGuaranteeItemViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatTextView guaranteeCeiling;


    public final androidx.constraintlayout.widget.ConstraintLayout guaranteeItemContentConstraint;


    public final androidx.appcompat.widget.AppCompatTextView guaranteeTitle;


    public final androidx.appcompat.widget.AppCompatImageView infoImage;


    /**
     * This field is built from the tripDetailItemTitle view id, even though it is the row's card.
     */
    public final androidx.cardview.widget.CardView tripDetailItemTitle;

    /**
     * The view parameters come from the layout's bindings array. Changing the layout ids or their
     * order changes this signature.
     */
    protected GuaranteesItemListGuaranteeBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView guaranteeCeiling
        , androidx.constraintlayout.widget.ConstraintLayout guaranteeItemContentConstraint
        , androidx.appcompat.widget.AppCompatTextView guaranteeTitle
        , androidx.appcompat.widget.AppCompatImageView infoImage
        , androidx.cardview.widget.CardView tripDetailItemTitle
        ) {
        super( bindingComponent, root, localFieldCount);
        this.guaranteeCeiling = guaranteeCeiling;
        this.guaranteeItemContentConstraint = guaranteeItemContentConstraint;
        this.guaranteeTitle = guaranteeTitle;
        this.infoImage = infoImage;
        this.tripDetailItemTitle = tripDetailItemTitle;
    }


    /**
     * Get the {@link GuaranteesItemListGuarantee}'s Property with IGuaranteeItemViewModel .
     * @return the mViewModel
     */
    @Nullable
    public IGuaranteeItemViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Set the {@link GuaranteesItemListGuarantee}'s Property with IGuaranteeItemViewModel .
     */
    public abstract void setViewModel(@Nullable IGuaranteeItemViewModel ViewModel);



    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @param root Needed to use the correct layout params
     * @param attachToRoot Decides wether to attach the view to the root
     * @return The binding class
     */
    @NonNull
    public static GuaranteesItemListGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true is allowed; the returned binding still covers the inflated
        // layout root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @return The binding class
     */
    @NonNull
    public static GuaranteesItemListGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the width and height from XML are not applied until the row
        // is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an inflated view to its Binding Class
     * @param view Inflated view to bind
     * @return The binding class or null if it couldn't be binded
     */
    @NonNull
    public static GuaranteesItemListGuaranteeBinding bind(@NonNull View view) {
        // Fails on a view from any other layout, because the result is cast to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @param root Needed to use the correct layout params
     * @param attachToRoot Decides wether to attach the view to the root
     * @param bindingComponent Some Binding Component
     * @return The binding class
     */
    @Deprecated
    @NonNull
    public static GuaranteesItemListGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate variants go through inflateInternal with the same layout resource, so every
        // binding they return is the same generated type.
        return (GuaranteesItemListGuaranteeBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.guarantees_item_list_guarantee, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @param bindingComponent Some Binding Component
     * @return The binding class
     */
    @Deprecated
    @NonNull
    public static GuaranteesItemListGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GuaranteesItemListGuaranteeBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.guarantees_item_list_guarantee, null, false, bindingComponent);
    }

    /**
     * This method binds an inflated view to its Binding Class
     * @param view Inflated view to bind
     * @param bindingComponent Some Binding Component
     * @return The binding class or null if it couldn't be binded
     */
    @Deprecated
    @NonNull
    public static GuaranteesItemListGuaranteeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GuaranteesItemListGuaranteeBinding)bind(bindingComponent, view, com.dorreto.rooleconnect.R.layout.guarantees_item_list_guarantee);
    }
}
