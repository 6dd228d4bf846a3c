/*
 * Serves as the object that page JavaScript calls through the WebView. Each annotated method
 * forwards its call to the view model, and only annotated methods can be called from the page.
 */
package com.dorreto.rooleconnect.views.resiliation.fragments

import android.content.Context
import android.webkit.JavascriptInterface
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.resiliation.IResiliationWebViewViewModel

class WebAppInterface(private val context: Context, private val viewModel: IResiliationWebViewViewModel) {

    init {
        logAllMethods()
    }

    private fun logAllMethods() {
        for (method in WebAppInterface::class.java.methods) {
            if (method.isAnnotationPresent(JavascriptInterface::class.java)) {
                method.name
            }
        }
    }

    /**
     * The WebView calls these methods on its own background thread, not on the main thread.
     */
    @JavascriptInterface
    fun closeWebView(data: String) {
        viewModel.close(data)
    }

    @JavascriptInterface
    fun resiliatedSuccessfully(data: String) {
        viewModel.onContractResiliated()
    }

    @JavascriptInterface
    fun trackingEvent(data: String) {
        viewModel.tracking(data)
    }
}
