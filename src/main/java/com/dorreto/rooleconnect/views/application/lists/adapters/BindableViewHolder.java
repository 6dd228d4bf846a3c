package com.dorreto.rooleconnect.views.application.lists.adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row built on a data binding: {@link #bind} hands it the row's view model. Java, so that
 * the holders may take the listener as nullable or not.
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * The row view is the binding's root, so the binding must be inflated before the holder
     * exists.
     */
    public BindableViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract void bind(T viewModel, BaseOnItemClickListener listener);
}
