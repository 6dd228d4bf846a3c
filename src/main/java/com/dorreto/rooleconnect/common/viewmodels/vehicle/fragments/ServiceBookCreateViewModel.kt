/*
 * Builds the service book onboarding tutorial and publishes it through tutorialViewModel for the
 * screen to observe. onInitialize builds the tutorial only once, guarded by isInitialized. The
 * tutorial holds two image-and-message steps and one button. That button leaves this screen and
 * opens the operation declaration flow with the REMINDER type. The navigation and tag services are
 * looked up in the IoC container on every use rather than stored.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IServiceBookCreateViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.TutorialItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.TutorialViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceBookCreateViewModel : BaseViewModel(), IServiceBookCreateViewModel {

    override var tutorialViewModel = ObservableField<ITutorialViewModel>()
    override val progressBarVisibility = ObservableField(false)

    /**
     * Resolves the unnamed INavigationService registration at each call. If nothing is registered,
     * error() throws IllegalStateException with the service name. If the registered value has
     * another type, the cast throws.
     */
    private fun getNavigationService(): INavigationService {
        val service = Service("", INavigationService::class)
        val instance = IoC.getInstance(service)
            ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as INavigationService
    }

    /**
     * Uses the same lookup as getNavigationService, with the same failure behaviour, for
     * ITagService.
     */
    private fun getTagService(): ITagService {
        val service = Service("", ITagService::class)
        val instance = IoC.getInstance(service)
            ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as ITagService
    }

    /**
     * Leaves the screen through the navigation service's back().
     */
    override fun close() {
        getNavigationService().back()
    }

    override fun onInitialize() {
        super.onInitialize()
        // The flag is set only after the Main coroutine has called displayServiceBookStep. Later
        // calls skip the setup once that has happened.
        if (!isInitialized.get()) {

            CoroutineScope(Dispatchers.Main).launch {
                // This call only launches work in viewModelScope and returns at once. As a result,
                // isInitialized becomes true before the tutorial is actually built.
                displayServiceBookStep()
                isInitialized.set(true)
            }

        }
    }

    private fun displayServiceBookStep() {
        // The work is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            // The screen view is tagged before any tutorial content is built.
            getTagService().tagView(R.string.tag_view_service_book_onboarding)
            val tutorial = TutorialViewModel()
            val tutorialItemViewModels = mutableListOf<ITutorialItemViewModel>()

            tutorial.title.set(R.string.service_book_tutorial_title)
            tutorial.subtitle.set(R.string.service_book_tutorial_subtitle)

            // Steps are added in list order, so the first step image and message come before the
            // second.
            tutorialItemViewModels.add(
                TutorialItemViewModel().apply {
                    imageRessource.set(R.drawable.service_book_tutorial_first_step)
                    messageText.set(R.string.service_book_tutorial_first_step)
                })
            tutorialItemViewModels.add(
                TutorialItemViewModel().apply {
                    imageRessource.set(R.drawable.service_book_tutorial_second_step)
                    messageText.set(R.string.service_book_tutorial_second_step)
                })

            tutorial.steps.addAll(tutorialItemViewModels)
            // The button is created with loading set to false.
            tutorial.nextStepButton.set(DorretoButtonViewModel(
                title = ObservableField(R.string.service_book_create_alarm_button),
                titleColor = ObservableField(R.color.color_neutral_900),
                background = ObservableField(R.drawable.dorreto_default_yellow_button),
                isLoading = ObservableField(false),
                action = {
                    getNavigationService().back()
                    getNavigationService().navigateFromMainTabToOperationDeclaration(
                        MaintenanceOperationType.REMINDER
                    )
                }
            ))

            // The tutorial is published last, after its steps and button are set, so observers
            // receive it fully built. Its button calls back() first and then
            // navigateFromMainTabToOperationDeclaration with REMINDER. Each call does its own
            // service lookup.
            tutorialViewModel.set(tutorial)
        }
    }
}
