package com.dorreto.rooleconnect.di;

import androidx.lifecycle.ViewModelProvider;

/**
 * The app's one Dagger component, created on first use (after the Application has registered the
 * services it bridges).
 */
public final class AppGraph {
    /**
     * volatile, so a thread that skips the lock still sees a fully built component.
     */
    private static volatile AppComponent component;

    private AppGraph() {
    }

    public static AppComponent get() {
        AppComponent c = component;
        if (c == null) {
            synchronized (AppGraph.class) {
                // Read again under the lock, so two first callers build only one component.
                c = component;
                if (c == null) {
                    c = DaggerAppComponent.create();
                    component = c;
                }
            }
        }
        return c;
    }

    /**
     * The factory of a screen: the component's view models, else the screen's own default factory.
     */
    public static ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory fallback) {
        // Each call returns a new wrapper, but the component behind it is shared.
        return get().viewModelFactory().orElse(fallback);
    }
}
