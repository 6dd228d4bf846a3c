package com.dorreto.rooletoolkitui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooletoolkitui.BR;

/**
 * Shared plumbing of the toolkit's bindings: any change of a watched observable (registered by
 * {@link #watch}) re-runs {@link #executeBindings()}.
 */
abstract class ToolkitBinding extends ViewDataBinding {
    /**
     * Starts dirty so the first executePendingBindings runs bind.
     */
    private boolean dirty = true;
    private int watched;

    ToolkitBinding(Object bindingComponent, View root, int observableCount) {
        super(bindingComponent, root, observableCount);
    }

    /** Watches [observable] in slot [slot] (replacing what the slot watched before). */
    void watch(int slot, @Nullable Observable observable) {
        // A null observable unregisters whatever the slot watched.
        updateRegistration(slot, observable);
    }

    void markDirty() {
        synchronized (this) {
            dirty = true;
        }
        // Observers of the binding's viewModel property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes ViewDataBinding request a rebind for any watched change.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Cleared before bind, so a change made during bind marks it dirty again and brings
            // another pass.
            dirty = false;
        }
        bind();
    }

    /** Reads the view model, watches its observables and sets the views. */
    abstract void bind();

    /**
     * A null field and a field holding null both give null.
     */
    static <T> T get(@Nullable androidx.databinding.ObservableField<T> field) {
        return field == null ? null : field.get();
    }
}
