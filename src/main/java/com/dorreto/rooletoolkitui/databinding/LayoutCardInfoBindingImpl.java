package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel;

/** Sets the views of layout_card_info from its view model. */
public class LayoutCardInfoBindingImpl extends LayoutCardInfoBinding {

    public LayoutCardInfoBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        ICardInfoViewModel vm = mViewModel;
        watch(0, vm == null ? null : vm.getTitle());
        watch(1, vm == null ? null : vm.getIcon());
        watch(2, vm == null ? null : vm.getBackgroundColor());
        if (vm == null) return;
        // The observable itself is handed over, not its value.
        com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(cardInfoTitle, vm.getTitle());
        Integer icon = get(vm.getIcon());
        // A null or 0 icon clears the image.
        if (icon != null && icon != 0) cardInfoIcon.setImageResource(icon); else cardInfoIcon.setImageDrawable(null);
        Integer color = get(vm.getBackgroundColor());
        // The id is resolved to a colour first. A null or 0 value leaves the root's background as
        // it was.
        if (color != null && color != 0) getRoot().setBackgroundColor(getColorFromResource(getRoot(), color));
    }
}
