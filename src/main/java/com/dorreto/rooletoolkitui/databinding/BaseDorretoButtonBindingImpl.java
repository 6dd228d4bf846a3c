package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;

/** Sets the views of base_dorreto_button from its view model. */
public class BaseDorretoButtonBindingImpl extends BaseDorretoButtonBinding {

    public BaseDorretoButtonBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The listener reads mViewModel at click time, so a view model set later still gets the
        // clicks; with no view model a click does nothing.
        dorretoButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.click(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        IDorretoButtonViewModel vm = mViewModel;
        // Watching runs before the null return, so clearing the view model also drops the old view
        // model's registrations.
        watch(0, vm == null ? null : vm.getTitle());
        watch(1, vm == null ? null : vm.getTitleColor());
        watch(2, vm == null ? null : vm.getBackground());
        watch(3, vm == null ? null : vm.isEnable());
        watch(4, vm == null ? null : vm.isLoading());
        if (vm == null) return;
        Integer title = get(vm.getTitle());
        Integer color = get(vm.getTitleColor());
        Integer background = get(vm.getBackground());
        boolean loading = Boolean.TRUE.equals(get(vm.isLoading()));
        // Enabled unless isEnable is false, and never while loading. For example, isEnable null
        // and isLoading false gives enabled.
        boolean enabled = !Boolean.FALSE.equals(get(vm.isEnable())) && !loading;
        if (title != null && title != 0) dorretoButton.setText(title); else dorretoButton.setText("");
        // A null or 0 colour or background leaves the previous one in place; only the title is
        // cleared.
        if (color != null && color != 0) dorretoButton.setTextColor(getColorFromResource(dorretoButton, color));
        if (background != null && background != 0) dorretoButton.setBackgroundResource(background);
        dorretoButton.setEnabled(enabled);
        dorretoButtonProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
