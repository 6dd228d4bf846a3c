package com.dorreto.rooleconnect.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel;

/**
 * Binding of vehicle_item_list_services_book_operation (written by hand, no generated class was
 * given): one maintenance operation row showing its title, date and mileage. The view model's
 * values are read when it is set (they are computed once from the operation).
 */
public class VehicleItemListServicesBookOperationBinding extends ViewDataBinding {
    @NonNull
    public final TextView operationTitle;
    @NonNull
    public final TextView operationDate;
    @NonNull
    public final TextView operationMileage;
    @Nullable
    protected IServicesBookItemViewModel mViewModel;
    /**
     * A single boolean takes the place of a bitmask. It starts true, so the first pass binds.
     */
    private boolean dirty = true;

    public VehicleItemListServicesBookOperationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then title, date and mileage (1 to 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private VehicleItemListServicesBookOperationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the LiveData values are read once, and later changes reach the row
        // only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        operationTitle = (TextView) bindings[1];
        operationDate = (TextView) bindings[2];
        operationMileage = (TextView) bindings[3];
        // Clears the binding tags read by mapBindings, for the root and each mapped view.
        root.setTag(null);
        operationTitle.setTag(null);
        operationDate.setTag(null);
        operationMileage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public IServicesBookItemViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable IServicesBookItemViewModel viewModel) {
        mViewModel = viewModel;
        // No notifyPropertyChanged here, because viewModel is not @Bindable in this class.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is BR.viewModel
        if (variableId == 10) {
            setViewModel((IServicesBookItemViewModel) variable);
            return true;
        }
        // Any other id returns false: viewModel is this row's only variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the view model is read, so a set during the pass marks the binding
            // dirty again.
            dirty = false;
        }
        IServicesBookItemViewModel vm = mViewModel;
        // A null view model clears all three texts rather than keeping the old ones.
        operationTitle.setText(vm != null ? vm.getServiceTitle().getValue() : null);
        operationDate.setText(vm != null ? vm.getDate().getValue() : null);
        operationMileage.setText(vm != null ? vm.getMileage().getValue() : null);
    }
}
