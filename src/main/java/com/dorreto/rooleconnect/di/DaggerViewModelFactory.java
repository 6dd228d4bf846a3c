package com.dorreto.rooleconnect.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view models of the component's map (the @Inject ones); any other view model is left to
 * the screen's own default factory.
 */
public final class DaggerViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<?>, Provider<ViewModel>> creators;

    @Inject
    DaggerViewModelFactory(Map<Class<?>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Keys are exact classes, so a subclass of a bound view model is not found.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("No @Inject view model bound for " + modelClass.getName());
        }
        // The unchecked cast holds because each entry's provider builds the class it is keyed by.
        return (T) creator.get();
    }

    /**
     * This factory for the view models of the map, fallback for the others.
     */
    public ViewModelProvider.Factory orElse(ViewModelProvider.Factory fallback) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // The check comes first so the exception in create is reached only on direct
                // calls. Extras go to the fallback only; map view models are built without them.
                return creators.containsKey(modelClass) ? DaggerViewModelFactory.this.create(modelClass) : fallback.create(modelClass, extras);
            }
        };
    }
}
