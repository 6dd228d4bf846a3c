/*
 * Declares a deal data source offered in three styles: Flows of FlowUiState results,
 * ObservableArrayLists and ObservableFields that data-bound views can watch, and suspend calls
 * that return a ResultWrapper around a DorretoResponse. Several fetch calls return Unit, so their
 * outcome does not come back from the call itself. A separate group of suspend get and record
 * pairs reads and writes deals, auto deals, categories, partners and the home page resume in a
 * local store.
 */
package com.dorreto.rooleconnect.common.base.interfaces.repository

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentBody
import com.dorreto.rooleconnect.common.data.models.bff.body.AppointmentDigitalizedBody
import com.dorreto.rooleconnect.common.data.models.bff.body.SurveyResponseBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoActivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealAutoDeactivateResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentDigitalizedResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarageAppointmentResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GoodDealsSurveyResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealPosition
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsPositionsList
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealsResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState

import kotlinx.coroutines.flow.Flow

interface IDealRepository {
    /**
     * Nullable, so a collector must check it first; each emission wraps a DealsResponse in a
     * FlowUiState rather than giving the bare response.
     */
    var dealsFlow: Flow<FlowUiState<DealsResponse>>?
    var dealsLinkFlow: Flow<FlowUiState<String>>?

    var pois: ObservableArrayList<DealPosition>?
    var partners : ArrayList<Partner>
    /**
     * These personal deal lists are nullable, so callers must check for null before reading, even
     * though bound views can follow in-place changes.
     */
    var myDeals: ObservableArrayList<Deal>?
    var myDealsAuto: ObservableArrayList<AutoDeal>?

    //home deals
    var homeMlDeals: Flow<FlowUiState<DealsResponse>>

    /**
     * A val, so callers may change this list in place but cannot replace it, unlike the three home
     * lists below, which are var and non-null.
     */
    val listCategories: ObservableArrayList<Category>
    var homeDealTrendingPlans: ObservableArrayList<Deal>
    var homeDealUpcomingPlans: ObservableArrayList<Deal>
    var homeDealSubMainPlans: ObservableArrayList<Deal>

    suspend fun listGoodDealsPositions(): ResultWrapper<DorretoResponse<DealsPositionsList>>

    var dealsAutoFlow: Flow<FlowUiState<ArrayList<AutoDeal>>>?
    var anyActivatedAutoDeal: Boolean
    /**
     * The field is non-null, yet ObservableField.get() may return null, so an unset value is
     * distinct from false.
     */
    var haveSeenRating: ObservableField<Boolean>

    fun getGoodDealsAuto()
    fun getGoodDealsHome()
    fun containDeal(idDeal: String) : Boolean
    fun getGoodDealCustomLink(goodDealId: String)
    fun takeAppointment()
    fun changeDistributor(dealer: Dealer, reason: String)

    suspend fun garageAppointmentDigitalised(appointmentBody: AppointmentDigitalizedBody): ResultWrapper<DorretoResponse<GarageAppointmentDigitalizedResponse>>
    suspend fun getGoodDealsSurvey()
    suspend fun sendGoodDealsSurveyResponse(surveyResponse: SurveyResponseBody): ResultWrapper<DorretoResponse<GoodDealsSurveyResponse>>

    fun clearsAll()
    /**
     * Unlike getGoodDealById below, an auto deal lookup needs the distributorId as well as the
     * deal id.
     */
    suspend fun getAutoDealById(id: String, distributorId: String): ResultWrapper<DorretoResponse<AutoDeal>>
    /**
     * distributorId is the distributor the deal is activated with; the deactivate call takes the
     * same one.
     */
    suspend fun activateGoodDealAuto(dealId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoActivateResponse>>
    suspend fun deactivateGoodDealAuto(dealId: String, distributorId: String): ResultWrapper<DorretoResponse<DealAutoDeactivateResponse>>
    suspend fun appointmentGarage(appointmentBody: AppointmentBody): ResultWrapper<DorretoResponse<GarageAppointmentResponse>>
    suspend fun getGoodDealById(id: String): ResultWrapper<DorretoResponse<Deal>>

    //base data
    suspend fun getGoodDealsFromBase(): ArrayList<Deal>?
    suspend fun recordGoodDealsInBase(deals: List<Deal>)
    suspend fun getAutoDealsFromBase(): ArrayList<AutoDeal>?
    suspend fun recordAutoDealsInBase(deals: List<AutoDeal>)
    suspend fun recordPartnersInBase(partners: List<Partner>)
    /**
     * Unlike the deal, auto deal, home resume and auto deal category reads, which may return null,
     * this read and getGoodDealPartnersFromBase always return a collection, so they need no null
     * check.
     */
    suspend fun getGoodDealCategoriesFromBase(): ArrayList<Category>
    suspend fun recordCategoriesInBase(categories: List<Category>)
    /**
     * The matching record call accepts null, so a null result here can be written back unchanged.
     */
    suspend fun getGoodDealHomeFromBase(): DealHomepageResume?
    suspend fun recordDealsHomePageResumeInBase(homePageResume: DealHomepageResume?)
    suspend fun getGoodDealPartnersFromBase(): List<Partner>
    suspend fun getAutoDealsCategoryFromBase(): Category?

    suspend fun loadLocalsMlDeals()
    /**
     * Like loadLocalsMlDeals and getMLDealsForHome, this suspends but returns Unit, so callers
     * wait for it to finish yet must read its effect elsewhere.
     */
    suspend fun loadLocalsAutoDeals()
    suspend fun getMLDealsForHome()
    suspend fun getPartnerById(partnerId: String): Partner?
}
