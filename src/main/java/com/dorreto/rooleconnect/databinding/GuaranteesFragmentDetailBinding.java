package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteeDetailViewModel;

@SuppressWarnings("unchecked")
public abstract class GuaranteesFragmentDetailBinding extends ViewDataBinding {
    /**
     * Changing this field through setViewModel notifies the binding id used for viewModel, which
     * is 10 in the Impl.
     */
    @Bindable
    protected IGuaranteeDetailViewModel mViewModel;
    /**
     * These fields are final and set once in the constructor from the inflated layout, so they
     * keep pointing to the same views for the life of the binding.
     */
    public final androidx.appcompat.widget.AppCompatImageButton bottomSheetDialogClose;


    public final androidx.appcompat.widget.AppCompatTextView descTextGuarantee;


    public final androidx.appcompat.widget.AppCompatTextView generalTitleGuarantee;


    public final androidx.constraintlayout.widget.Guideline horizontal06;


    public final TableLayout indemniteTable;


    public final androidx.constraintlayout.widget.Guideline vertical95;

    /**
     * localFieldCount is the number of observables the subclass tracks; the Impl passes 4. The
     * view arguments must follow the order the Impl reads from its bindings array.
     */
    protected GuaranteesFragmentDetailBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton bottomSheetDialogClose
        , androidx.appcompat.widget.AppCompatTextView descTextGuarantee
        , androidx.appcompat.widget.AppCompatTextView generalTitleGuarantee
        , androidx.constraintlayout.widget.Guideline horizontal06
        , TableLayout indemniteTable
        , androidx.constraintlayout.widget.Guideline vertical95
        ) {
        super( bindingComponent, root, localFieldCount);
        this.bottomSheetDialogClose = bottomSheetDialogClose;
        this.descTextGuarantee = descTextGuarantee;
        this.generalTitleGuarantee = generalTitleGuarantee;
        this.horizontal06 = horizontal06;
        this.indemniteTable = indemniteTable;
        this.vertical95 = vertical95;
    }


    /**
     * Get the {@link GuaranteesFragmentDetail}'s Property with IGuaranteeDetailViewModel .
     * @return the mViewModel
     */
    @Nullable
    public IGuaranteeDetailViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Set the {@link GuaranteesFragmentDetail}'s Property with IGuaranteeDetailViewModel .
     */
    public abstract void setViewModel(@Nullable IGuaranteeDetailViewModel ViewModel);



    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @param root Needed to use the correct layout params
     * @param attachToRoot Decides wether to attach the view to the root
     * @return The binding class
     */
    @NonNull
    public static GuaranteesFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null if
        // none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @return The binding class
     */
    @NonNull
    public static GuaranteesFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method binds an inflated view to its Binding Class
     * @param view Inflated view to bind
     * @return The binding class or null if it couldn't be binded
     */
    @NonNull
    public static GuaranteesFragmentDetailBinding bind(@NonNull View view) {
        // The view must be the root of a guarantees_fragment_detail layout, otherwise the cast in
        // the two-argument bind fails.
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
    public static GuaranteesFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root is used only to build layout params and the view is not
        // added to it.
        return (GuaranteesFragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.guarantees_fragment_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives a LayoutInflater and returns the binding class.
     * @param inflater LayoutInflater used to inflate the view
     * @param bindingComponent Some Binding Component
     * @return The binding class
     */
    @Deprecated
    @NonNull
    public static GuaranteesFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent, the root's layout params from XML are not applied.
        return (GuaranteesFragmentDetailBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.guarantees_fragment_detail, null, false, bindingComponent);
    }

    /**
     * This method binds an inflated view to its Binding Class
     * @param view Inflated view to bind
     * @param bindingComponent Some Binding Component
     * @return The binding class or null if it couldn't be binded
     */
    @Deprecated
    @NonNull
    public static GuaranteesFragmentDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GuaranteesFragmentDetailBinding)bind(bindingComponent, view, com.dorreto.rooleconnect.R.layout.guarantees_fragment_detail);
    }
}
