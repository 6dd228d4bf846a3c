/*
 * Shows a web page in a bottom sheet, taking its address and DOM-storage flag from the navigation
 * arguments. initDataBinding copies both into WebViewModel's fields before calling onInitialize,
 * then sends links followed in the page out to other apps. The close button and onDestroy call
 * back and cleanup on that same view model.
 */
package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.WebViewModel
import com.dorreto.rooleconnect.databinding.ApplicationDialogWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewFragment :
    Hilt_WebViewFragment<ApplicationDialogWebviewBinding>(R.layout.application_dialog_webview) {

    private val webViewModel: WebViewModel by viewModels()

    /**
     * Read on first use, in initDataBinding. requireArguments throws if the fragment has no
     * arguments, and fromBundle throws if either key is missing.
     */
    private val url: String by lazy {
        WebViewFragmentArgs.fromBundle(requireArguments()).url
    }
    private val domStorageEnabled: Boolean by lazy {
        WebViewFragmentArgs.fromBundle(requireArguments()).domStorageEnabled
    }


    override fun initDataBinding() {
        binding?.viewModel = webViewModel
        webViewModel.apply {
            // The label is needed because inside apply a plain url would mean the view model's own
            // field.
            this.url.set(this@WebViewFragment.url)
            isDomStorageEnable.set(this@WebViewFragment.domStorageEnabled)
            onInitialize()
        }
        binding?.webviewComponent?.webViewClient = object : WebViewClient() {
            // Hands clicked links to an external app; falls back to reloading the fragment's url.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val requestUrl = request?.url.toString()
                // This matches mailto: anywhere in the text, not only as a prefix, and such links
                // get a SENDTO intent.
                val intent = if (requestUrl.contains("mailto:")) getMailtoIntent(requestUrl)
                else Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                // With no view or context there is no package manager, so false is returned and
                // the WebView loads the link itself.
                view?.context?.packageManager?.let {
                    val chooser = Intent.createChooser(intent, "")
                    if (chooser.resolveActivity(it) != null) {
                        startActivity(chooser)
                    } else {
                        view.loadUrl(url)
                    }
                    // Returning true stops the WebView from opening the clicked link, whether or
                    // not an app took it.
                    return true
                }

                return false
            }
        }
        binding?.bottomSheetDialogClose?.setOnClickListener { binding?.viewModel?.back() }
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    private fun getMailtoIntent(mailtoUrl: String): Intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse(mailtoUrl)
    }

}
