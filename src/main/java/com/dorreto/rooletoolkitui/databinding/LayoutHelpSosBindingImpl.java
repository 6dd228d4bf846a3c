package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel;

/** Sets the views of layout_help_sos from its view model. */
public class LayoutHelpSosBindingImpl extends LayoutHelpSosBinding {

    public LayoutHelpSosBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        IHelpViewModel vm = mViewModel;
        watch(0, vm == null ? null : vm.getSosButtonVisibility());
        watch(1, vm == null ? null : vm.getDeclareButtonVisibility());
        watch(2, vm == null ? null : vm.getSosButtonViewModel());
        watch(3, vm == null ? null : vm.getDeclareButtonViewModel());
        if (vm == null) return;
        // A null child view model leaves that button's listener and views doing nothing.
        helpSosButton.setViewModel(get(vm.getSosButtonViewModel()));
        helpDeclareButton.setViewModel(get(vm.getDeclareButtonViewModel()));
        // Shown only when the flag is true; false or null hides the button.
        helpSosButton.getRoot().setVisibility(Boolean.TRUE.equals(get(vm.getSosButtonVisibility())) ? View.VISIBLE : View.GONE);
        helpDeclareButton.getRoot().setVisibility(Boolean.TRUE.equals(get(vm.getDeclareButtonVisibility())) ? View.VISIBLE : View.GONE);
        // Flushes the children now, so their views match in this pass instead of a later one.
        helpSosButton.executePendingBindings();
        helpDeclareButton.executePendingBindings();
    }
}
