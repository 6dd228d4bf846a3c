package com.dorreto.rooleconnect.di;

import androidx.lifecycle.ViewModel;

import com.dorreto.rooleconnect.common.viewmodels.application.fragments.HomeViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.connexion.fragments.OnBoardingViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.AddOperationViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.ChooseOperationDeclarationViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleHistoryMaintenanceViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.views.DealershipDialogViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.fragments.GarageViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.fragments.GarageChangeViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeDialogViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageChangeReviewViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.garage.views.GarageAppointmentReminderViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleNavViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.OperationDeclarationViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.OperationViewModel_HiltModules;

import com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments.VehicleInformationsViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel_HiltModules;
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleMediasCarouselViewModel_HiltModules;

import java.util.Map;

import dagger.Module;
import dagger.multibindings.Multibinds;

/**
 * The view-model map: the given BindsModule of each @Inject view model in the build (their KeyModules
 * are Hilt's only, left out).
 */
@Module(includes = {
        HomeViewModel_HiltModules.BindsModule.class,
        OnBoardingViewModel_HiltModules.BindsModule.class,
        AddOperationViewModel_HiltModules.BindsModule.class,
        ChooseOperationDeclarationViewModel_HiltModules.BindsModule.class,
        VehicleViewModel_HiltModules.BindsModule.class,
        VehicleHistoryMaintenanceViewModel_HiltModules.BindsModule.class,
        DealershipDialogViewModel_HiltModules.BindsModule.class,
        GarageChangeDialogViewModel_HiltModules.BindsModule.class,
        VehicleNavViewModel_HiltModules.BindsModule.class,
        GarageViewModel_HiltModules.BindsModule.class,
        GarageChangeViewModel_HiltModules.BindsModule.class,
        GarageChangeReviewViewModel_HiltModules.BindsModule.class,
        GarageAppointmentReminderViewModel_HiltModules.BindsModule.class,
        VehicleInformationsViewModel_HiltModules.BindsModule.class,
        EquipmentsSectionViewModel_HiltModules.BindsModule.class,
        OperationDeclarationViewModel_HiltModules.BindsModule.class,
        OperationViewModel_HiltModules.BindsModule.class,
        VehicleIndicatorsViewModel_HiltModules.BindsModule.class,
        com.dorreto.rooleconnect.common.viewmodels.account.fragments.ServicesViewModel_HiltModules.BindsModule.class,
        VehicleSOHViewModel_HiltModules.BindsModule.class,
        com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel_HiltModules.BindsModule.class,
        com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportOperationsViewModel_HiltModules.BindsModule.class,
        com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportDiagViewModel_HiltModules.BindsModule.class,
        VehicleMediasCarouselViewModel_HiltModules.BindsModule.class,
})
public abstract class ViewModelModules {
    // Only abstract declarations and included modules, so Dagger never instantiates this class.
    private ViewModelModules() {
    }

    // Declaring the map lets it exist even when empty. It also lets Dagger inject Map<Class<?>,
    // Provider<ViewModel>>, which DaggerViewModelFactory takes, so each view model is built only
    // when asked for. Each included BindsModule adds one entry keyed by its view-model class, and
    // two entries with the same class fail the build. A view model left out of the includes is not
    // in the map, and its screen falls back to its own default factory.
    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();
}
