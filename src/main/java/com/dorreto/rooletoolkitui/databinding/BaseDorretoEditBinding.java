package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoEditViewModel;

/** Binding of the toolkit layout base_dorreto_edit. */
public abstract class BaseDorretoEditBinding extends ToolkitBinding {
    @NonNull
    public final android.widget.EditText dorretoEditText;
    @NonNull
    public final android.widget.TextView dorretoEditError;

    @Bindable
    protected IDorretoEditViewModel mViewModel;

    protected BaseDorretoEditBinding(Object bindingComponent, View root) {
        // Seven observable slots; bind watches slots 0 to 6, so another watched field needs a
        // larger count.
        super(bindingComponent, root, 7);
        this.dorretoEditText = (android.widget.EditText) root.findViewById(R.id.dorreto_edit_text);
        this.dorretoEditError = (android.widget.TextView) root.findViewById(R.id.dorreto_edit_error);
    }

    /**
     * Stores the view model and schedules a rebind; the views change on the next pass or on
     * executePendingBindings.
     */
    public void setViewModel(@Nullable IDorretoEditViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public IDorretoEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; other ids return false. A value of another type throws
        // ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((IDorretoEditViewModel) variable);
        return true;
    }

    @NonNull
    public static BaseDorretoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the Impl, whose constructor runs the first binding pass.
        return new BaseDorretoEditBindingImpl(null, inflater.inflate(R.layout.base_dorreto_edit, root, attachToRoot));
    }
}
