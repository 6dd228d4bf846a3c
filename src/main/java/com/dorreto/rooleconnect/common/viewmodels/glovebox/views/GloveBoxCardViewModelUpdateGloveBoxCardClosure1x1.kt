/*
 * Rebuilds the glove box card as a suspend block that receives a coroutine scope, using a file
 * list, the vehicle and a flag. When the glove box is enabled, it installs an add-document button
 * and appends a content item for the first file, plus one for the second file when the count
 * allows. It then hands the items and a document count to initGloveBoxDisplay. When the glove box
 * is disabled, it only hides the card. myGloveBoxDocs is appended to and never cleared, so it
 * holds whatever the caller put there first.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.utils.getGloveBoxTitle
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import kotlinx.coroutines.CoroutineScope

internal class GloveBoxCardViewModelUpdateGloveBoxCardClosure1x1(
    private val viewModel: GloveBoxCardViewModel,
    private val isGloveBoxEnable: Boolean,
    private val fileList: List<GloveBoxFile>,
    private val myGloveBoxDocs: ArrayList<GloveBoxContentItemViewModel>,
    private val vehicle: VehicleDorreto?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both visibilities are reset before branching, so a disabled glove box leaves them
        // hidden.
        viewModel.gloveBoxDocumentVisibility.set(false)
        viewModel.gloveBoxGravingCardVisibility.set(false)
        if (isGloveBoxEnable) {
            viewModel.needDisplayGloveBox.set(true)
            // The button's action opens the add flow for a document of type OTHER.
            viewModel.gloveBoxButtonViewModel.set(
                DorretoButtonViewModel(
                    ObservableField(R.string.home_card_glove_box_button_title),
                    ObservableField(R.color.color_neutral_900),
                    ObservableField(R.drawable.dorreto_default_black_border_button),
                    action = { viewModel.fileService.addGloveBoxDocument(GloveBoxType.OTHER) }
                )
            )
            // Tire and vehicle reports are left out of this count, so it can be lower than
            // fileList.size, and it is this count that initGloveBoxDisplay receives.
            val docCount = fileList.count { viewModel.getGloveBoxType(it) != GloveBoxType.TIRES_REPORT && viewModel.getGloveBoxType(it) != GloveBoxType.VEHICLE_REPORT }
            if (fileList.isNotEmpty()) {
                val firstDoc = fileList.first()
                val docType = viewModel.getGloveBoxType(firstDoc)
                // The title falls back to getGloveBoxTitle when filename is null. Tapping the item
                // records the type through tagGloveBoxTypeOpen and then opens the PDF viewer by
                // uuid.
                myGloveBoxDocs.add(GloveBoxContentItemViewModel(
                    viewModel.menuService,
                    GloveBoxDocument(firstDoc.uuid, firstDoc.filename ?: firstDoc.getGloveBoxTitle(), docType),
                    ObservableField(false),
                    { false },
                    action = { _, _ ->
                        viewModel.tagGloveBoxTypeOpen(docType)
                        viewModel.fileService.openViewerForPdfFile(firstDoc.uuid)
                    }
                ))
                // The first slot is always taken, a second one too when the vehicle has an engraving card
                val totalCount = (if (vehicle?.isEngraving == true) 2 else 1) + docCount
                // Example: with no engraving and two files that are both vehicle reports, docCount
                // is 0 and totalCount is 1, so the second file is skipped. The same files on an
                // engraving vehicle give totalCount 2, and the second file is added.
                if (fileList.size >= 2 && totalCount >= 2) {
                    val secondDoc = fileList[1]
                    val docType2 = viewModel.getGloveBoxType(secondDoc)
                    secondDoc?.let {
                        myGloveBoxDocs.add(GloveBoxContentItemViewModel(
                            viewModel.menuService,
                            GloveBoxDocument(secondDoc.uuid, secondDoc.filename ?: secondDoc.getGloveBoxTitle(), docType2),
                            ObservableField(false),
                            { false },
                            action = { _, _ ->
                                viewModel.tagGloveBoxTypeOpen(docType2)
                                viewModel.fileService.openViewerForPdfFile(secondDoc.uuid)
                            }
                        ))
                    }
                }
            }
            viewModel.initGloveBoxDisplay(myGloveBoxDocs, vehicle, docCount)
            // Loading is cleared only after the display has been initialised from the items.
            viewModel.isLoading.set(false)
        } else {
            viewModel.isLoading.set(false)
            viewModel.needDisplayGloveBox.set(false)
        }
        // isInitializing is cleared on both the enabled and disabled paths.
        viewModel.isInitializing.set(false)
    }
}
