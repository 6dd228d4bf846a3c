package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;

/** Binding of the toolkit layout base_dorreto_button. */
public abstract class BaseDorretoButtonBinding extends ToolkitBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton dorretoButton;
    @NonNull
    public final android.widget.ProgressBar dorretoButtonProgress;

    @Bindable
    protected IDorretoButtonViewModel mViewModel;

    protected BaseDorretoButtonBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 5);
        this.dorretoButton = (androidx.appcompat.widget.AppCompatButton) root.findViewById(R.id.dorreto_button);
        this.dorretoButtonProgress = (android.widget.ProgressBar) root.findViewById(R.id.dorreto_button_progress);
    }

    public void setViewModel(@Nullable IDorretoButtonViewModel viewModel) {
        // This only stores the model and marks the binding dirty; the views update on the next
        // binding pass.
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public IDorretoButtonViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false, and the model is left unchanged.
        if (variableId != BR.viewModel) return false;
        setViewModel((IDorretoButtonViewModel) variable);
        return true;
    }

    @NonNull
    public static BaseDorretoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed; the binding is made over the newly inflated layout.
        return new BaseDorretoButtonBindingImpl(null, inflater.inflate(R.layout.base_dorreto_button, root, attachToRoot));
    }
}
