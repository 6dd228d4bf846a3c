/*
 * Builds the detail screen for one Guarantee, which callers must place in `guarantee` before
 * onInitialize runs. The guarantee's label becomes the title. Its description is turned into
 * display text by swapping placeholder tags for HTML-joined event lists and ceilings. When the
 * description holds the compensation-table tag, onInitialize also calls
 * loadFinancialsCompensations, which fetches ceilings from the contracts repository on the IO
 * dispatcher and fills the observable list. On a generic or network error it opens a bottom sheet
 * whose button closes the dialog and calls the load again. Both services are looked up in the IoC
 * container each time they are read.
 */
package com.dorreto.rooleconnect.common.viewmodels.guarantees.fragments

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteeDetailViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FinancialCompensationCeilingResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuaranteeDetailViewModel: BaseAppViewModel(), IGuaranteeDetailViewModel {

    //region interface's impl

    override val title: ObservableField<String> = ObservableField<String>()
    override val description: ObservableField<String> = ObservableField<String>()
    override var guarantee: ObservableField<Guarantee> = ObservableField<Guarantee>()
    /**
     * Starts false and is set only in onInitialize. It also gates loadFinancialsCompensations, so
     * while it is false no fetch or retry happens.
     */
    override val showFinancialsCompensations: ObservableField<Boolean> = ObservableField(false)
    /**
     * Cleared and refilled on each successful load, so a retry replaces the rows rather than
     * adding duplicates.
     */
    override val financialsCompensations: ObservableArrayList<FinancialCompensationCeiling> = ObservableArrayList<FinancialCompensationCeiling>()

    //endregion

    private val tagPpe = "%plafond_par_evt%"
    /**
     * These tags are placeholders in the guarantee description. tagPpe becomes one line per event
     * with its ceiling, and tagEpg becomes the event names. tagIf is removed from the text but
     * switches on the compensations table. tagPf becomes the guarantee's maximumCeiling.
     */
    private val tagEpg = "%liste_evt%"
    private val tagIf = "%tableau_indem%"
    private val tagPf = "%plafond%"

    //region service's injection

    // content

    private val contractsRepository: IContractsRepository
        get() {

            val service = Service("", IContractsRepository::class)

            // A missing registration throws IllegalStateException, and the message names the
            // service type.
            val instance = IoC.getInstance(service) ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")

            // Resolved again on every read and never cached here.
            return instance.value as IContractsRepository
        }

    // services

    internal val navigationPopupService: INavigationPopupService
        get() {

            val service = Service("", INavigationPopupService::class)

            val instance = IoC.getInstance(service) ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")

            return instance.value as INavigationPopupService
        }

    //endregion

    //region inherits

    override fun onInitialize() {

        // The base initialization runs first. If isInitialized is already true, the method returns
        // before anything below is rebuilt.
        super.onInitialize()

        if (this.isInitialized.get()) {

            return
        }

        viewModelScope.launch {

            // With no guarantee set, title, description and the list stay untouched and nothing is
            // loaded. Worked example for the description: events [maximumCeiling 500, name "Vol"]
            // with a code other than "VR" turn tagPpe into "500 € en cas de vol<br /><br />",
            // while code "VR" gives "500 jour(s) en cas de vol…". The same event turns tagEpg into
            // "<br /><br />vol<br /><br />". If events is null, both tags become empty text.
            if (this@GuaranteeDetailViewModel.guarantee.get() != null) {

                // title

                this@GuaranteeDetailViewModel.title.set(this@GuaranteeDetailViewModel.guarantee.get()?.label)

                // info

                this@GuaranteeDetailViewModel.showFinancialsCompensations.set(this@GuaranteeDetailViewModel.guarantee.get()?.description?.contains(this@GuaranteeDetailViewModel.tagIf) == true)

                // description

                this@GuaranteeDetailViewModel.description.set(this@GuaranteeDetailViewModel.guarantee.get()?.description?.let { description ->

                    description.replace(this@GuaranteeDetailViewModel.tagPpe, if (this@GuaranteeDetailViewModel.guarantee.get()?.events != null) TextUtils.join("<br />", this@GuaranteeDetailViewModel.guarantee.get()?.events!!.map { event -> "${event.maximumCeiling} ${if (this@GuaranteeDetailViewModel.guarantee.get()?.code == "VR") "jour(s)" else "€"} en cas de ${event.name?.replaceFirstChar { it.lowercase() }}" }) + "<br /><br />" else "").replace(this@GuaranteeDetailViewModel.tagEpg, if (this@GuaranteeDetailViewModel.guarantee.get()?.events != null) "<br /><br />" + TextUtils.join("<br />", this@GuaranteeDetailViewModel.guarantee.get()?.events!!.map { event -> "${event.name?.replaceFirstChar { it.lowercase() }}" }) + "<br /><br />" else "").replace(this@GuaranteeDetailViewModel.tagIf, "").replace(this@GuaranteeDetailViewModel.tagPf, "${this@GuaranteeDetailViewModel.guarantee.get()?.maximumCeiling}")
                })

                // financials compensations

                this@GuaranteeDetailViewModel.loadFinancialsCompensations()
            }
        }
    }

    //endregion

    //region methods

    @Suppress("UNCHECKED_CAST")
    internal  fun loadFinancialsCompensations(){

        // The flag is read again on every call, retries included, so the fetch only runs for
        // guarantees whose description carried tagIf.
        if (this@GuaranteeDetailViewModel.showFinancialsCompensations.get() == true) {

            // The fetch runs in a new IO scope rather than viewModelScope, so the list is filled
            // from a background thread.
            CoroutineScope(Dispatchers.IO).launch {

                // Success replaces the list with data.ceilings, and a null data or ceilings leaves
                // the list empty. GenericError and NetworkError show different title and text but
                // offer the same retry button.
                when (val result = this@GuaranteeDetailViewModel.contractsRepository.financialsCompensations()) {

                    is ResultWrapper.Success -> {

                        // handle data

                        this@GuaranteeDetailViewModel.financialsCompensations.clear()

                        (result.value as DorretoResponse<FinancialCompensationCeilingResponse>).data?.ceilings?.forEach { compensation ->

                            this@GuaranteeDetailViewModel.financialsCompensations.add(compensation)
                        }
                    }

                    is ResultWrapper.GenericError -> {

                        // show alert
                        this@GuaranteeDetailViewModel.navigationPopupService.openBottomSheetInformationButtonPopupIn(
                            R.string.financials_compensations_title_error,
                            R.string.financials_compensations_description_error,
                            "",
                            false,
                            R.string.dialog_error_network_button
                        ) {

                            // hide alert

                            CoroutineScope(Dispatchers.IO).launch {

                                // The open dialog is closed before the reload, so a repeated
                                // failure opens a fresh popup rather than stacking on the old one.
                                // The retry loop keeps going for as long as the user presses the
                                // button and errors come back.
                                this@GuaranteeDetailViewModel.navigationPopupService.closeOpenedDialog()

                                // reload

                                this@GuaranteeDetailViewModel.loadFinancialsCompensations()
                            }
                        }
                    }

                    is ResultWrapper.NetworkError -> {

                        // show alert
                        this@GuaranteeDetailViewModel.navigationPopupService.openBottomSheetInformationButtonPopupIn(
                            R.string.dialog_error_network_title,
                            R.string.dialog_error_network_content,
                            "",
                            false,
                            R.string.dialog_error_network_button
                        ) {

                            // hide alert

                            CoroutineScope(Dispatchers.IO).launch {

                                // Same close-then-reload sequence as the generic error branch,
                                // here used for network failures.
                                this@GuaranteeDetailViewModel.navigationPopupService.closeOpenedDialog()

                                // reload

                                this@GuaranteeDetailViewModel.loadFinancialsCompensations()
                            }
                        }
                    }
                }
            }
        }
    }

    //endregion
}
