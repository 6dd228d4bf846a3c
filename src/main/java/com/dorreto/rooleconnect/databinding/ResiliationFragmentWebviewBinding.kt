package com.dorreto.rooleconnect.databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingComponent
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.resiliation.fragments.ResiliationWebViewViewModel

/** Binding of resiliation_fragment_webview (written by hand): the close button and the termination web view. */
class ResiliationFragmentWebviewBinding(component: DataBindingComponent?, root: View) : ObservedBinding(component, root) {
    /**
     * !! throws NullPointerException at construction if the inflated layout lacks either id.
     */
    val bottomSheetDialogClose: View = root.findViewById<View>(R.id.bottom_sheet_dialog_close)!!
    val resiliationWebview: WebView = root.findViewById<WebView>(R.id.resiliation_webview)!!
    var viewModel: ResiliationWebViewViewModel? = null

    /**
     * No field is observed, so there is nothing to redraw.
     */
    override fun refresh() {}
}
