package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.view.View
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/**
 * Interface representing the view model for a service book card in the application.
 * This view model manages the data and interactions related to vehicle maintenance services,
 * specifically focusing on the service book display and management.
 */
interface IServiceBookCardViewModel : IBaseViewModel {
    /**
     * A [ObservableField] holding an [IServiceBookOperationSuggestion] instance,
     * specifically configured for adding or updating upcoming or past service book events.
     * This allows the UI to be reactively updated when the send event is changed.
     */
    val addUpcomingRevisionViewModel: ObservableField<IServiceBookOperationSuggestion>

    /**
     * Shows loading while the card data is being prepared.
     */
    val isLoading: ObservableField<Boolean>

    /**
     * A [ObservableField] holding an [IServicesBookItemViewModel] instance.
     * This field is used to represent the state or content of an item within the services book
     * service book in a reactive manner. Any changes to the value of an [IServicesBookItemViewModel]
     * will notify observers.
     */
    val servicesBookItemViewModel : ObservableField<IServicesBookItemViewModel>

    /**
     * A [ObservableField] that wraps the [IServicesBookDescItemViewModel] .
     * Used to retrieve information about the service book event and change the current kilometrage value.
     */
    val servicesBookDescViewModel : ObservableField<IServicesBookDescItemViewModel>

    /**
     * A [ObservableField] for controlling the visibility of the services book description in the UI.
     *
     * This [ObservableField] holds a Boolean value. When `true`, the services book description should be displayed.
     * When `false`, the services book description should be hidden. This is typically used to dynamically
     * control UI elements related to the services book description based on application state or user interaction.
     */
    var needDisplayServicesBookEvent : ObservableField<Boolean>

    /**
     * Controls whether the upcoming revision suggestion held in addUpcomingRevisionViewModel is
     * shown.
     */
    var needDisplayUpcomingRevisionSuggestion : ObservableField<Boolean>

    /**
     * Navigates to the service book screen when the associated UI element is clicked.
     *
     * @param view The view element that was clicked, triggering the navigation.
     */
    fun navigateServiceBookScreen(view: View)

    /**
     * Deletes the currently selected service book operation.
     * If an event is currently in an editing or selection state in [IServicesBookItemViewModel],
     * this function will remove that event from the dataset.
     *
     * This function typically updates the underlying data source and notifies
     * any observers of the change.
     */
    fun deleteSelectedOperation()

    /**
     * Initializes the data for the service book card in the UI.
     */
    fun initServiceBookCard()
}
