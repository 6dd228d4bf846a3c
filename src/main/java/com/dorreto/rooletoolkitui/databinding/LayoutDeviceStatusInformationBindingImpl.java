package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel;

/** Sets the views of layout_device_status_information from its view model. */
public class LayoutDeviceStatusInformationBindingImpl extends LayoutDeviceStatusInformationBinding {

    public LayoutDeviceStatusInformationBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Tags the root with this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        // The block shows no value of its view model yet.
    }
}
