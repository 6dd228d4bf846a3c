/*
 * A suspend block that opens an update bottom sheet whose action sends the user to the store page
 * held in a mandatory-update result.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Intent
import android.net.Uri
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.MandatoryUpdate
import kotlinx.coroutines.CoroutineScope

internal class AuthenticationAuth0ServiceMandatoryUpdateClosure1x1(
    private val service: AuthenticationAuth0Service,
    private val mandatoryUpdateResult: ResultWrapper<MandatoryUpdate>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The sheet shows the update title and content with a Google Play button, and the trailing
        // lambda is given to it as the action.
        service.navigationPopupService.openBottomSheetInformationActionPopupIn(
            R.string.dialog_maj_title,
            R.string.dialog_maj_content,
            false,
            R.drawable.dialog_button_google_play,
            R.string.dialog_action_maj_app,
            R.string.dialog_action_maj_app_info
        ) {
            // The URL comes from the result captured at construction and is parsed only when the
            // action runs.
            val url = Uri.parse((mandatoryUpdateResult as ResultWrapper.Success).value.storeUrl!!)
            service.navigationService.navigateToIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    url
                )
            )
        }
    }
}
