/*
 * Backs a glove box summary card with three fixed slots (member card, a second slot, a third
 * document slot), their visibility flags and a count of further documents. Setup runs once:
 * onInitialize launches initGloveBoxData on the main thread, which first passes the cached file
 * list from the files service to updateGloveBoxCard and then collects the repository's file flow.
 * updateGloveBoxCard reads the vehicle and the glove box enabled flag on an IO coroutine, then
 * hands them with the file list to a main-thread block. initGloveBoxDisplay puts the built-in
 * cards in front of the document items and derives slot contents and flags from the document
 * count. Clicking a built-in card logs a tag event and opens a bottom sheet popup for that card.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ItemResourcesType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open for subclassing; fileService and menuService are internal rather than private, so other
 * code in the same module can reach them.
 */
open class GloveBoxCardViewModel(
    private val sessionService : ISessionService,
    private val contractsRepository: IContractsRepository,
    internal val fileService : IFilesService,
    private val gloveBoxRepository : IGloveBoxRepository,
    private val tagService: ITagService,
    private val navigationService: INavigationService,
    private val navigationPopupService: INavigationPopupService,
    internal val menuService: IMenuService) : BaseViewModel(), IGloveBoxCardViewModel {

    /**
     * The first slot always gets the member card; the second and third take the list items at
     * index 1 and 2 unless those items are report sections.
     */
    override val gloveBoxMemberCardViewModel: ObservableField<IGloveBoxContentItemViewModel?> = ObservableField()
    override val gloveBoxGravingCardViewModel: ObservableField<IGloveBoxContentItemViewModel?> = ObservableField()
    override val gloveBoxDocumentViewModel: ObservableField<IGloveBoxContentItemViewModel?> = ObservableField()

    override val gloveBoxDocumentVisibility : ObservableField<Boolean> = ObservableField(false)
    override val addDocumentVisibility : ObservableField<Boolean> = ObservableField(false)
    override val gloveBoxGravingCardVisibility : ObservableField<Boolean> = ObservableField(false)
    override val gloveBoxBottomMessageVisibility : ObservableField<Boolean> = ObservableField(false)

    override val gloveBoxButtonViewModel : ObservableField<IDorretoButtonViewModel?> = ObservableField()
    /**
     * Number of documents beyond the three slots: zero when exactly three cards exist, and
     * negative below that, where the bottom message is hidden.
     */
    override val gloveBoxDocumentMore : ObservableField<Int> = ObservableField()
    /**
     * Starts with the singular text until initGloveBoxDisplay chooses one from the card count.
     */
    override val gloveBoxDocumentMoreStringResource : ObservableField<Int> = ObservableField(R.string.glove_box_home_bottom_message_singular)

    override var needDisplayGloveBox: ObservableField<Boolean> = ObservableField()

    override fun navigateGloveBoxScreen(v: View) {
        navigationService.navigateToGloveBox()
    }

    override val isLoading = ObservableField(false)

    override suspend fun initGloveBoxData()
    {
        // The cached list is rendered before the repository is collected, so the card has content
        // while the collection is still running.
        updateGloveBoxCard(fileService.myGloveBoxFiles)

        gloveBoxRepository.getGloveBoxFiles().collect(GloveBoxCardViewModelInitGloveBoxDataClosure2<Any>(this))
    }

    override fun onInitialize() {
        super.onInitialize()
        // The flag is set right after the launch rather than when loading ends, so a repeat call
        // during the load still returns early.
        if (isInitialized().get())
            return
        CoroutineScope(Dispatchers.Main).launch {
           initGloveBoxData()
        }
        isInitialized().set(true)
    }

    internal fun updateGloveBoxCard(fileList : List<GloveBoxFile>?)
    {
        // Only one update proceeds while isInitializing is set; this method sets the flag and does
        // not clear it, so later calls do nothing until it is cleared.
        if (isInitializing().get())
            return

        isInitializing().set(true)

        CoroutineScope(Dispatchers.IO).launch {

            isLoading.set(true)
            gloveBoxGravingCardVisibility.set(false)
            gloveBoxDocumentVisibility.set(false)
            // Prefers the vehicle of the current session contract and falls back to the stored
            // vehicle when there is no contract or it has no vehicle; the result may still be
            // null.
            val dorreto = sessionService.getCurrentContract()?.vehicle ?: contractsRepository.getVehicleFromDataBase()
            val isGloveBoxEnabled = sessionService.isGloveBoxEnabled()
            val myGloveBoxDocs = arrayListOf<GloveBoxContentItemViewModel>()

            // UI state is touched on the main thread; a null fileList is passed as an empty list
            // and myGloveBoxDocs is still empty at this point.
            CoroutineScope(Dispatchers.Main).launch(
                block = GloveBoxCardViewModelUpdateGloveBoxCardClosure1x1(this@GloveBoxCardViewModel, isGloveBoxEnabled, fileList.orEmpty(), myGloveBoxDocs, dorreto)
            )
        }
    }

    internal fun tagGloveBoxTypeOpen(type: GloveBoxType) {
        val tagArgs = Bundle()
        // Types without a label here, such as the report types and OTHER, put a null document
        // value into the bundle.
        val item = when (type)
        {
           GloveBoxType.MEMBERS_CARD -> "MemberCard"
           GloveBoxType.GRAVING_CARD -> "Engraving"
           GloveBoxType.LICENCE -> "License"
           GloveBoxType.CONTRACT -> "Contract"
           GloveBoxType.GREEN_CARD -> "Insurance"
           GloveBoxType.GREY_CARD -> "Registration"
           GloveBoxType.BILL -> "Invoice"
            else ->  null
        }
        tagArgs.putString("document", item)
        tagService.tagAction(R.string.tag_view_glove_box_document, tagArgs)
    }

    internal fun initGloveBoxDisplay(myGloveBoxDocs: ArrayList<GloveBoxContentItemViewModel>, dorreto: VehicleDorreto?, countDoc: Int) {

        val gravingCard  = GloveBoxContentItemViewModel(menuService,GloveBoxDocument("gravingCard", "Attestation de gravage", GloveBoxType.GRAVING_CARD), mutableVisibility = ObservableField(false), getAlphaDisableProgress = {false})
        { _, _ -> }
        // Set after construction because the click handler refers to the item itself
        gravingCard.actionClick = { _, _ ->
            tagGloveBoxTypeOpen(GloveBoxType.GRAVING_CARD)
            navigationPopupService.openBottomSheetGloveBoxCardPopupIn(gravingCard.document)
        }

        // Inserted at index 0 before the member card is, so the final order is member card,
        // engraving certificate, then the items the list already held.
        if (dorreto?.isEngraving == true) {
            myGloveBoxDocs.add(0, gravingCard)
        }


        val memberCard = GloveBoxContentItemViewModel(menuService,GloveBoxDocument("memberCard", "Carte de membre", GloveBoxType.MEMBERS_CARD), mutableVisibility = ObservableField(false),getAlphaDisableProgress = {false})
        { _, _ -> }
        memberCard.actionClick = { _, _ ->
            tagGloveBoxTypeOpen(GloveBoxType.MEMBERS_CARD)
            navigationPopupService.openBottomSheetGloveBoxCardPopupIn(memberCard.document)
        }

        // The member card is added whatever the vehicle, so myGloveBoxDocs always has at least one
        // item and first() below cannot fail.
        myGloveBoxDocs.add(0, memberCard)

        // Size is read before the coroutine starts; with only the member card it is 1 and both
        // extra slots keep whatever they held before.
        val fListSize = myGloveBoxDocs.size
        CoroutineScope(Dispatchers.Main).launch {

            gloveBoxMemberCardViewModel.set(myGloveBoxDocs.first())

            if (fListSize > 1) {
                if (myGloveBoxDocs[1].type != ItemResourcesType.REPORTS_SECTION)
                    gloveBoxGravingCardViewModel.set(myGloveBoxDocs[1])
            }

            if (fListSize > 2) {
                if (myGloveBoxDocs[2].type != ItemResourcesType.REPORTS_SECTION)
                    gloveBoxDocumentViewModel.set(myGloveBoxDocs[2])
            }

            // countDoc counts documents only; one is added for the member card and one more for
            // the engraving certificate. Example: engraving with 2 documents gives 4, so both
            // extra slots and the bottom message show, adding is hidden, the singular text is used
            // and gloveBoxDocumentMore becomes 1.
            val countCard = if (dorreto?.isEngraving == true) countDoc + 2 else countDoc + 1

            gloveBoxGravingCardVisibility.set(countCard > 1)
            gloveBoxDocumentVisibility.set(countCard > 2)
            addDocumentVisibility.set(countCard < 3)
            gloveBoxBottomMessageVisibility.set(countCard > 2)
            // Five or more cards use the plural text, exactly three the no-more text (zero extra),
            // and four or fewer than three the singular text, though below three the message is
            // hidden.
            when {
                countCard > 4 -> {
                    gloveBoxDocumentMoreStringResource.set(R.string.glove_box_home_bottom_message_plural)
                }
                countCard == 3 -> {
                    gloveBoxDocumentMoreStringResource.set(R.string.glove_box_home_bottom_message_no_more)
                }
                else -> {
                    gloveBoxDocumentMoreStringResource.set(R.string.glove_box_home_bottom_message_singular)
                }
            }
            gloveBoxDocumentMore.set(countCard - 3)
        }
    }

    internal fun getGloveBoxType(item: GloveBoxFile?): GloveBoxType {
        // Compares the API typeId with each type's myApiIndex, first match winning; the member and
        // engraving cards are never returned here, and a null item or an unknown id gives OTHER.
        return when (item?.typeId) {
            GloveBoxType.LICENCE.myApiIndex ->
                GloveBoxType.LICENCE
            GloveBoxType.GREEN_CARD.myApiIndex ->
                GloveBoxType.GREEN_CARD
            GloveBoxType.GREY_CARD.myApiIndex ->
                GloveBoxType.GREY_CARD
            GloveBoxType.BILL.myApiIndex ->
                GloveBoxType.BILL
            GloveBoxType.CONTRACT.myApiIndex ->
                GloveBoxType.CONTRACT
            GloveBoxType.TIRES_REPORT.myApiIndex ->
                GloveBoxType.TIRES_REPORT
            GloveBoxType.VEHICLE_REPORT.myApiIndex ->
                GloveBoxType.VEHICLE_REPORT
            else ->
                GloveBoxType.OTHER
        }
    }
}
