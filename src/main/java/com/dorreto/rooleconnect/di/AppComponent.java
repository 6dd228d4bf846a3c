package com.dorreto.rooleconnect.di;

import com.dorreto.rooleconnect.views.garage.dialog.AppointmentModalBottomSheetDialog_GeneratedInjector;
import com.dorreto.rooleconnect.views.application.fragments.HomeFragment_GeneratedInjector;
import com.dorreto.rooleconnect.views.vehicle.dialog.MaintenanceOperationDeleteBottomSheetDialog_GeneratedInjector;

import com.dorreto.rooleconnect.views.vehicle.fragments.InformationsFragment_GeneratedInjector;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's Dagger component (plain Dagger in place of Hilt): builds the @Inject view models from the
 * services of the IoC container, and injects the screens whose given injector is listed here.
 */
@Singleton
@Component(modules = {IoCBridgeModule.class, ViewModelModules.class})
public interface AppComponent extends HomeFragment_GeneratedInjector,
        MaintenanceOperationDeleteBottomSheetDialog_GeneratedInjector,
        InformationsFragment_GeneratedInjector,
        AppointmentModalBottomSheetDialog_GeneratedInjector {
    // The factory built over the view-model map of ViewModelModules, which AppGraph wraps with
    // each screen's fallback. The extended injectors supply inject methods only for the four
    // listed screens.
    DaggerViewModelFactory viewModelFactory();

    /** The vehicle report's yes/no question view models (assisted: texts and answer callback). */
    com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportQuestionViewModel.Factory vehicleReportQuestionViewModelFactory();
}
