/*
 * Shows the glove box tutorial as a two-page pager, rendering each page with
 * GloveBoxTutoPageContent for that page index. When hasButton is true, it adds a yellow button
 * with the add-document title; when it is false, it passes null and no button model is built. The
 * button first runs the close callback it was given, then asks the view model to add a document.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxTutoPopupViewModel
import com.dorreto.rooleconnect.views.application.components.DorretoPagerTutorial
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

internal class GloveBoxTutoPopupGloveBoxTutoPopupClosure(
    private val hasButton: Boolean,
    private val gloveBoxTutoPopupViewModel: GloveBoxTutoPopupViewModel
) : Function3<() -> Unit, Composer?, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(close: () -> Unit, composer: Composer?, changed: Int) {
        // The page lambda ignores its second argument, so each page's content depends only on its
        // page index.
        DorretoPagerTutorial(
            composable = { page: Int, _: Int -> GloveBoxTutoPageContent(page) },
            pages = 2,
            rightButtonText = if (hasButton) MutableLiveData(
                DorretoButtonViewModel(
                    title = ObservableField(R.string.glove_box_add_document_title),
                    titleColor = ObservableField(R.color.color_neutral_900),
                    background = ObservableField(R.drawable.dorreto_default_yellow_button),
                    action = {
                        close()
                        gloveBoxTutoPopupViewModel.addDocument()
                    }
                )
            )
            else null
        )
    }
}
