/*
 * Shows a web page inside a bottom sheet and lets that page talk back to the app. The WebView gets
 * JavaScript and DOM storage turned on and a WebAppInterface bridge, then loads a URL that the
 * view model builds. The close button and the system back button both send the user's intent to
 * the view model. The sheet's root view is padded so its content stays clear of the status and
 * navigation bars.
 */
package com.dorreto.rooleconnect.views.resiliation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.resiliation.fragments.ResiliationWebViewViewModel
import com.dorreto.rooleconnect.databinding.ResiliationFragmentWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResiliationWebViewBottomSheetFragment : Hilt_ResiliationWebViewBottomSheetFragment<ResiliationFragmentWebviewBinding>
(R.layout.resiliation_fragment_webview) {

    private val resiliationViewModel: ResiliationWebViewViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initDataBinding() {
        // Every binding access uses a safe call, so each step is skipped without error if no
        // binding is set.
        binding?.viewModel = resiliationViewModel
        binding?.bottomSheetDialogClose?.setOnClickListener {
            binding?.viewModel?.close()
        }

        binding?.resiliationWebview?.let { resiliationWebview ->
            resiliationWebview.settings.javaScriptEnabled = true
            resiliationWebview.settings.domStorageEnabled = true
            // Page scripts reach this bridge as window.Android. It is registered before loadUrl so
            // that the first page load already sees it.
            resiliationWebview.addJavascriptInterface(
                WebAppInterface(resiliationWebview.context, resiliationViewModel),
                "Android"
            )

            resiliationWebview.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    consoleMessage?.message()
                    return super.onConsoleMessage(consoleMessage)
                }
            }

            // The view model supplies the full address, with its parameters already appended.
            resiliationWebview.loadUrl(resiliationViewModel.generateUrlWithParameters())
        }

        // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed. It is created enabled, so while the view is alive every back press goes to
        // presentCloseBottomSheet instead of the default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding?.viewModel?.presentCloseBottomSheet()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pad the root below the status bar and above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(
            view.findViewById<View>(R.id.resiliation_web_view_root)!!) { vView, windowInsets ->
            vView.setPadding(
                0,
                windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
                0,
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            )
            // The insets are passed on to the root's default handling instead of being consumed
            // here.
            ViewCompat.onApplyWindowInsets(vView, windowInsets)
        }
    }

}
