package com.dorreto.rooleconnect.common.viewmodels.resiliation.fragments

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.resiliation.IResiliationWebViewViewModel
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The termination web page: its address carries the contract; the page's script closes it, reports
 * the termination done, and sends tracking events (on a web view thread: handed to the main thread).
 */
class ResiliationWebViewViewModel : BaseAppViewModel(), IResiliationWebViewViewModel {
    private val contractsRepository: IContractsRepository by IoC
    /**
     * The page's script calls arrive on a web view thread; navigation is posted here so it runs on
     * the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun generateUrlWithParameters(): String {
        // With no current fragment the base is empty, and the built address is only the query.
        val base = navigationService.getCurrentFragment()?.getString(R.string.resiliation_webview_url).orEmpty()
        val contract = contractsRepository.getCurrentContract()
        // A missing contract still adds both parameters, empty:
        // "<base>?membershipId=&contractIdentifier=".
        return Uri.parse(base).buildUpon()
            .appendQueryParameter("membershipId", contract?.membershipId.orEmpty())
            .appendQueryParameter("contractIdentifier", contract?.contractIdentifier.orEmpty())
            .build().toString()
    }

    override fun close() {
        main.post { navigationService.back() }
    }

    /**
     * The page's data is ignored; this closes exactly like close().
     */
    override fun close(data: String) = close()

    /** The page has terminated the contract: the web view gives way to the success sheet. */
    override fun onContractResiliated() {
        // The success sheet opens only once the back navigation has finished, so it is not pushed
        // on top of the web view.
        main.post { navigationService.awaitBack { navigationService.navigateFromMainTabToResiliationSuccess(true) } }
    }

    override fun tracking(data: String) {
        // Blank events are dropped. The others are tagged on the calling thread, not posted.
        if (data.isNotBlank()) tagService.tagStringEvent(data)
    }

    /** Back in the page asks first whether to leave the termination. */
    override fun presentCloseBottomSheet() {
        navigationPopupService.openBottomSheetInformationButtonPopupIn(
            R.string.resiliation_close_title, R.string.resiliation_close_message, "", true, R.string.resiliation_close_button
        ) {
            // The sheet is dismissed before close() posts the back navigation, so it does not stay
            // over the next screen.
            navigationPopupService.closeOpenedDialog()
            close()
        }
    }
}
