package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel;

/** Sets the views of layout_card_tuto from its view model. */
public class LayoutCardTutoBindingImpl extends LayoutCardTutoBinding {

    public LayoutCardTutoBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        ICardTutoViewModel vm = mViewModel;
        // Watching runs before the null return, so a cleared view model stops being observed.
        watch(0, vm == null ? null : vm.getTitle());
        watch(1, vm == null ? null : vm.getContent());
        if (vm == null) return;
        // Both observables are passed whole to textRessource.
        com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(cardTutoTitle, vm.getTitle());
        com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(cardTutoContent, vm.getContent());
    }
}
