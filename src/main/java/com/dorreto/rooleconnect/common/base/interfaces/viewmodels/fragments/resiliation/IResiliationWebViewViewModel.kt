package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.resiliation

import com.dorreto.rooleconnect.common.base.IBaseAppViewModel

/** The termination web page and what its JavaScript bridge reports back. */
interface IResiliationWebViewViewModel : IBaseAppViewModel {
    fun close()
    /**
     * Called from the JavaScript bridge with the data string it passes. close() with no argument
     * takes none.
     */
    fun close(data: String)
    fun onContractResiliated()
    /**
     * Tracking data as a String, as the JavaScript bridge sends it.
     */
    fun tracking(data: String)
    fun presentCloseBottomSheet()
    /**
     * The termination page's URL with its query parameters added.
     */
    fun generateUrlWithParameters(): String
}
