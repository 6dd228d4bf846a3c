package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.view.View
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * Interface representing the ViewModel for the Glove Box card UI component.
 */
interface IGloveBoxCardViewModel : IBaseViewModel {
    /**
     * A [ObservableField] that wraps [IGloveBoxContentItemViewModel] for the first document.
     * Used for data binding to display the first document's information in the UI.
     */
    val gloveBoxDocumentViewModel: ObservableField<IGloveBoxContentItemViewModel?>

    /**
     * Controls the first document row on its own, apart from the member card and engraving card
     * rows.
     */
    val gloveBoxDocumentVisibility: ObservableField<Boolean>

    val gloveBoxMemberCardViewModel: ObservableField<IGloveBoxContentItemViewModel?>

    val gloveBoxGravingCardViewModel: ObservableField<IGloveBoxContentItemViewModel?>

    val isLoading: ObservableField<Boolean>

    val gloveBoxGravingCardVisibility: ObservableField<Boolean>

    /**
     * A count of further documents, shown with the string resource in
     * gloveBoxDocumentMoreStringResource, e.g. 3 for three more.
     */
    val gloveBoxDocumentMore: ObservableField<Int>

    val gloveBoxDocumentMoreStringResource: ObservableField<Int>

    val gloveBoxButtonViewModel: ObservableField<IDorretoButtonViewModel?>

    val gloveBoxBottomMessageVisibility: ObservableField<Boolean>

    val addDocumentVisibility: ObservableField<Boolean>

    /**
     * A [ObservableField] for controlling the visibility of the Glove Box feature in the UI.
     *
     * This [ObservableField] holds a Boolean value. When `true`, the Glove Box feature should be displayed.
     * When `false`, the Glove Box feature should be hidden. This is typically used to dynamically
     * control UI elements related to the Glove Box based on application state or user interaction.
     */
    var needDisplayGloveBox : ObservableField<Boolean>
    /**
     * Suspends, so loading runs inside a coroutine; isLoading shows the loading state in the
     * meantime.
     */
    suspend fun initGloveBoxData()
    fun navigateGloveBoxScreen (view: View)
}
