package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel;

/** Binding of the toolkit layout layout_device_status_information. */
public abstract class LayoutDeviceStatusInformationBinding extends ToolkitBinding {
    @Bindable
    protected IDeviceStatusInformationViewModel mViewModel;

    protected LayoutDeviceStatusInformationBinding(Object bindingComponent, View root) {
        // No observable slots, so bind has no slot to watch; watching a field needs a larger
        // count.
        super(bindingComponent, root, 0);
    }

    /**
     * Stores the view model and schedules a rebind, though bind reads nothing from it.
     */
    public void setViewModel(@Nullable IDeviceStatusInformationViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public IDeviceStatusInformationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; a value of another type throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((IDeviceStatusInformationViewModel) variable);
        return true;
    }

    @NonNull
    public static LayoutDeviceStatusInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the Impl, whose constructor runs the first binding pass.
        return new LayoutDeviceStatusInformationBindingImpl(null, inflater.inflate(R.layout.layout_device_status_information, root, attachToRoot));
    }
}
