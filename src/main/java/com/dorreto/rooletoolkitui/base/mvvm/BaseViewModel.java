package com.dorreto.rooletoolkitui.base.mvvm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of the toolkit's view models. Written in Java so that subclasses can read the flags both
 * as fields ({@code isInitialized.get()}) and as calls ({@code isInitialized().get()}).
 */
public class BaseViewModel extends ViewModel implements IBaseViewModel {

    /** Set by subclasses once their one-time setup is done. */
    public final ObservableBoolean isInitialized = new ObservableBoolean(false);

    /** True while a subclass loads its data. */
    public final ObservableBoolean isInitializing = new ObservableBoolean(false);

    /** Subscriptions released by {@link #cleanup()}. */
    public final List<Disposable> disposables = new ArrayList<>();

    /**
     * These return the same objects as the public fields, so either form reads one flag.
     */
    public ObservableBoolean isInitialized() {
        return isInitialized;
    }

    public ObservableBoolean isInitializing() {
        return isInitializing;
    }

    @Override
    public void onInitialize() {
    }

    /** Disposes every subscription kept in {@link #disposables}. */
    @Override
    public void cleanup() {
        // Each subscription is disposed, then the list is cleared. A second cleanup, on dismiss
        // and again from onCleared, then finds nothing to do.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        // Subscriptions still in the list go with the view model even when no screen called
        // cleanup.
        cleanup();
        super.onCleared();
    }
}
