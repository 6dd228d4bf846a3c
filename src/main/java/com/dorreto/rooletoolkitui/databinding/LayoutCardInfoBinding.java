package com.dorreto.rooletoolkitui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorreto.rooletoolkitui.BR;
import com.dorreto.rooletoolkitui.R;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel;

/** Binding of the toolkit layout layout_card_info. */
public abstract class LayoutCardInfoBinding extends ToolkitBinding {
    @NonNull
    public final android.widget.ImageView cardInfoIcon;
    @NonNull
    public final android.widget.TextView cardInfoTitle;

    @Bindable
    protected ICardInfoViewModel mViewModel;

    protected LayoutCardInfoBinding(Object bindingComponent, View root) {
        // Three observable slots: title, icon and background colour, watched as 0 to 2 in bind.
        super(bindingComponent, root, 3);
        this.cardInfoIcon = (android.widget.ImageView) root.findViewById(R.id.card_info_icon);
        this.cardInfoTitle = (android.widget.TextView) root.findViewById(R.id.card_info_title);
    }

    /**
     * Stores the view model and schedules a rebind; the views update on the next pass.
     */
    public void setViewModel(@Nullable ICardInfoViewModel viewModel) {
        mViewModel = viewModel;
        markDirty();
    }

    @Nullable
    public ICardInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is taken; a value of another type throws ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((ICardInfoViewModel) variable);
        return true;
    }

    @NonNull
    public static LayoutCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the Impl, whose constructor runs the first binding pass.
        return new LayoutCardInfoBindingImpl(null, inflater.inflate(R.layout.layout_card_info, root, attachToRoot));
    }
}
