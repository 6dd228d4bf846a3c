package com.dorreto.rooletoolkitui.databinding;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoEditViewModel;
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputAlignement;
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputType;

/**
 * Sets the views of base_dorreto_edit from its view model; each edit typed goes to the view
 * model's onTextChanged, which decides what the field keeps.
 */
public class BaseDorretoEditBindingImpl extends BaseDorretoEditBinding {
    /**
     * True only while bind writes the view model's value into the field, so that write is not sent
     * back as typing.
     */
    private boolean settingText;

    public BaseDorretoEditBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        dorretoEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Every edit goes to the view model. The field follows what the view model stores
                // only when the stored value changes and bind runs again.
                if (!settingText && mViewModel != null) mViewModel.onTextChanged(s.toString());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    void bind() {
        IDorretoEditViewModel vm = mViewModel;
        watch(0, vm == null ? null : vm.getValue());
        watch(1, vm == null ? null : vm.getErrorMessage());
        watch(2, vm == null ? null : vm.isError());
        watch(3, vm == null ? null : vm.getHintResource());
        watch(4, vm == null ? null : vm.getEndDrawable());
        watch(5, vm == null ? null : vm.getType());
        watch(6, vm == null ? null : vm.getAlignement());
        if (vm == null) return;
        DorretoInputType type = get(vm.getType());
        int inputType = InputType.TYPE_CLASS_TEXT;
        // KILOMETER is numeric, PRICE numeric with decimals, and BIGTEXT multi-line text. TEXT or
        // a null type stays plain text.
        if (type == DorretoInputType.KILOMETER) inputType = InputType.TYPE_CLASS_NUMBER;
        else if (type == DorretoInputType.PRICE) inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        else if (type == DorretoInputType.BIGTEXT) inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // Set only when it differs, so a rebind caused by another field does not reapply the input
        // type.
        if (dorretoEditText.getInputType() != inputType) dorretoEditText.setInputType(inputType);
        DorretoInputAlignement alignement = get(vm.getAlignement());
        // Always centred vertically; a null or LEFT alignment gives START.
        dorretoEditText.setGravity(Gravity.CENTER_VERTICAL | (alignement == DorretoInputAlignement.CENTER ? Gravity.CENTER_HORIZONTAL
                : alignement == DorretoInputAlignement.RIGHT ? Gravity.END : Gravity.START));
        String value = get(vm.getValue());
        if (value == null) value = "";
        // Replaced only when different, so an echo of the typed text keeps the cursor. For
        // example, typing "1.234" into a PRICE field stores "1.23"; the field is then rewritten
        // with the cursor at 4.
        if (!value.contentEquals(dorretoEditText.getText())) {
            settingText = true;
            dorretoEditText.setText(value);
            dorretoEditText.setSelection(value.length());
            settingText = false;
        }
        Integer hint = get(vm.getHintResource());
        // A null or 0 hint removes the hint.
        if (hint != null && hint != 0) dorretoEditText.setHint(hint); else dorretoEditText.setHint(null);
        Integer icon = get(vm.getEndDrawable());
        // A null icon passes 0, which removes the end drawable.
        dorretoEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon == null ? 0 : icon, 0);
        boolean error = Boolean.TRUE.equals(get(vm.isError()));
        // The error text is bound even while hidden; only isError decides visibility.
        com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(dorretoEditError, vm.getErrorMessage());
        dorretoEditError.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
