/*
 * Fills the bindable fields of a dialog about the dealership of the session's current contract:
 * its name, whether it has a logo, and a Glide URL for that logo. It also builds one button whose
 * action closes the opened dialog. All of this happens once, inside onInitialize, which is guarded
 * by the initialized flag.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealershipDialogViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import javax.inject.Inject

class DealershipDialogViewModel @Inject constructor(
    private val sessionService: ISessionService,
    private val navigationPopupService: INavigationPopupService
) : BaseViewModel(), IDealershipDialogViewModel {

    /**
     * The view reads these fields. When the session has no contract or the contract has no
     * dealership, displayName, hasLogo and logoUri stay null.
     */
    override val displayName: ObservableField<String?> = ObservableField()
    override val hasLogo: ObservableField<Boolean?> = ObservableField()
    override val logoUri: ObservableField<GlideUrl?> = ObservableField()
    override val buttonViewModel: ObservableField<IDorretoButtonViewModel?> = ObservableField()

    override fun onInitialize() {
        super.onInitialize()
        // super.onInitialize() runs before this guard. The !! throws if the flag holds null. Once
        // the flag is true, later calls skip all of the setup below.
        if (isInitialized().get()!!) return

        val dealership = sessionService.getCurrentContract()?.dealership

        if (dealership != null) {
            displayName.set(dealership.name)

            // hasLogo is true only when logo is non-null, and logoUri is set only in that case. A
            // dealership without a logo leaves logoUri null rather than clearing it.
            hasLogo.set(dealership.logo != null)
            if (dealership.logo != null)
                // The logo request carries a "dorreto-app-version" header through LazyHeaders, which
                // Glide adds to the image fetch.
                logoUri.set(GlideUrl(dealership.logo, LazyHeaders.Builder()
                    .addHeader("dorreto-app-version", "5.7.1")
                    .build()))
        }

        // The button is built even when no dealership was found, so the dialog can always be
        // closed.
        buttonViewModel.set(
            DorretoButtonViewModel(
                ObservableField(R.string.dealership_dialog_button_title),
                ObservableField(R.color.color_neutral_900),
                ObservableField(R.drawable.dorreto_default_yellow_enabling_button),
                action = {
                    navigationPopupService.closeOpenedDialog()
                }
            )
        )

        // The flag is set last, so the guard above only skips setup that has fully run.
        isInitialized().set(true)
    }


}
