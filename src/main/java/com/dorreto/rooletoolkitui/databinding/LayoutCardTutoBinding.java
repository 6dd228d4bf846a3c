package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel;

/** Binding of the toolkit layout layout_card_tuto. */
public abstract class LayoutCardTutoBinding extends ToolkitBinding {
    @NonNull
    public final android.widget.TextView cardTutoTitle;
    @NonNull
    public final android.widget.TextView cardTutoContent;

    @Bindable
    protected ICardTutoViewModel mViewModel;

    protected LayoutCardTutoBinding(Object bindingComponent, View root) {
        // Two observable slots, title and content, watched as 0 and 1 in bind.
        super(bindingComponent, root, 2);
        this.cardTutoTitle = (android.widget.TextView) root.findViewById(R.id.card_tuto_title);
        this.cardTutoContent = (android.widget.TextView) root.findViewById(R.id.card_tuto_content);
    }

    /**
     * Stores the view model and schedules a rebind; the views update on the next pass.
     */
    public void setViewModel(@Nullable ICardTutoViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public ICardTutoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; a value of another type throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((ICardTutoViewModel) variable);
        return true;
    }

    @NonNull
    public static LayoutCardTutoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the Impl, whose constructor runs the first binding pass.
        return new LayoutCardTutoBindingImpl(null, inflater.inflate(R.layout.layout_card_tuto, root, attachToRoot));
    }
}
