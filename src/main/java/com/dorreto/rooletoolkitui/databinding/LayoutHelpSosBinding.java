package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel;

/** Binding of the toolkit layout layout_help_sos. */
public abstract class LayoutHelpSosBinding extends ToolkitBinding {


    @NonNull
    public final BaseDorretoButtonBinding helpSosButton;

    @NonNull
    public final BaseDorretoButtonBinding helpDeclareButton;

    @Bindable
    protected IHelpViewModel mViewModel;

    protected LayoutHelpSosBinding(Object bindingComponent, View root) {
        // Four slots: the two visibility flags and the two button view models.
        super(bindingComponent, root, 4);
        // Each included button gets its own binding. This binding's bind gives it its view model
        // and flushes it.
        this.helpSosButton = new BaseDorretoButtonBindingImpl(bindingComponent, root.findViewById(R.id.help_sos_button));
        this.helpDeclareButton = new BaseDorretoButtonBindingImpl(bindingComponent, root.findViewById(R.id.help_declare_button));

    }

    /**
     * Stores the view model and schedules a rebind; the buttons update on the next pass.
     */
    public void setViewModel(@Nullable IHelpViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public IHelpViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; a value of another type throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((IHelpViewModel) variable);
        return true;
    }

    @NonNull
    public static LayoutHelpSosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new LayoutHelpSosBindingImpl(null, inflater.inflate(R.layout.layout_help_sos, root, attachToRoot));
    }
}
