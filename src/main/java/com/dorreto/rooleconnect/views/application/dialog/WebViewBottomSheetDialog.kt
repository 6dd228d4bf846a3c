/*
 * Shows a web page inside a full-height bottom-sheet dialog fragment, set up from fields that
 * newInstance fills before the dialog is shown. onCreate restores those fields after recreation,
 * and onCreateView inflates the data-bound layout. It then applies either permissive or restricted
 * WebView settings, installs clients for camera requests and non-web links, and pushes url, title
 * and close-button state into WebViewModel before calling onInitialize. onViewCreated expands the
 * sheet to full height and, when canCloseAtScroll is false, pins it expanded. onDismiss clears the
 * view model and then runs the caller's callback.
 */
package com.dorreto.rooleconnect.views.application.dialog

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.AdminItemType
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.WebViewModel
import com.dorreto.rooleconnect.databinding.ApplicationDialogWebviewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebViewBottomSheetDialog : Hilt_WebViewBottomSheetDialog() {
    /**
     * These fields are set by newInstance, before the dialog is shown, and kept in the saved
     * state, so a dialog the system recreates shows the same page. The dismiss callback can't be
     * saved: a recreated dialog has none.
     */
    var url: String = ""
    var titleToolBar: String? = null
    var showCloseButton: Boolean = false
    var canCloseAtScroll: Boolean = false
    var webViewSettings: DorretoWebSettings = DorretoWebSettings.Open
    /**
     * When set, onCreateView replaces url and titleToolBar with values derived from this type and
     * forces canCloseAtScroll to false.
     */
    var adminTypeWebView: AdminItemType? = null
    /**
     * Defaults to an empty lambda, but newInstance may store null, and then onDismiss invokes
     * nothing.
     */
    var onDismissCallback: (() -> Unit)? = {}

    private val webViewModel by viewModels<WebViewModel>()

    // Function to create an Intent for a mailto: URL
    private fun getMailtoIntent(url: String): Intent {
        // Create an Intent for opening email client
        val intent = Intent(Intent.ACTION_SENDTO)
        // Used only by shouldOverrideUrlLoading for links beginning with mailto:, so a mail app
        // handles them instead of the WebView.
        intent.data = Uri.parse(url) // Assign the mailto: URI to the Intent

        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) { //holds the state of the fragment.
        super.onCreate(savedInstanceState) //to restore saved state
        // The bundle exists only when the fragment is recreated; a fresh instance keeps the values
        // newInstance set. A missing url or webViewSettings key falls back to the current value,
        // and a missing adminTypeWebView key leaves it null.
        savedInstanceState?.let {
            url = it.getString("url", url)
            titleToolBar = it.getString("titleToolBar")
            showCloseButton = it.getBoolean("showCloseButton")
            canCloseAtScroll = it.getBoolean("canCloseAtScroll")
            webViewSettings = DorretoWebSettings.valueOf(it.getString("webViewSettings", webViewSettings.name))
            adminTypeWebView = it.getString("adminTypeWebView")?.let { type -> AdminItemType.valueOf(type) }
        }
        // Set here so the theme is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog adds the returned root view itself.
        val binding = DataBindingUtil.inflate<ApplicationDialogWebviewBinding>(
            inflater, R.layout.application_dialog_webview, container, false
        )
        // Needed so observable fields bound in the layout refresh with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = webViewModel
        binding.bottomSheetDialogClose.setOnClickListener {
            dismiss()
        }
        binding.bottomSheetDialogBarClose.setOnClickListener {
            dismiss()
        }

        binding.webviewComponent?.let { webView ->
            // Map WebView settings with the enum
            if (webViewSettings == DorretoWebSettings.Open) {
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                    allowContentAccess = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
            } else { // Close as default configuration
                webView.settings.apply {
                    setSupportZoom(true)
                    javaScriptEnabled = false
                    domStorageEnabled = false
                    allowFileAccess = false
                    allowContentAccess = false
                }
            }

            // Handle permission requests from WebView
            webView.webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // The permission check and the grant or deny run on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Only requests that include video capture can be granted; anything else,
                        // a microphone-only request for example, is denied. A grant passes back
                        // every resource the page asked for, not just the camera.
                        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                            if (ContextCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.CAMERA,
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                request.grant(request.resources)
                            } else {
                                // Ask for the camera permission, then grant or deny the request
                                webViewModel.checkCameraPermission { map ->
                                    for (i in map) {
                                        if (i.key == Manifest.permission.CAMERA && i.value) {
                                            request.grant(request.resources)
                                        } else if (i.key == Manifest.permission.CAMERA && !i.value) {
                                            request.deny()
                                        }
                                    }
                                }
                            }
                        } else {
                            request.deny()
                        }
                    }
                }
            }

            // Handle external URLs in WebView
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // A null request gives the string "null", which matches none of the web
                    // prefixes below.
                    val url = request?.url.toString()

                    // Check if URL is not an HTTP(S) or data URL
                    if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith(
                            "data:"
                        )
                    ) {
                        // Check if the URL starts with "mailto:"
                        val intent = if (url.startsWith("mailto:")) {
                            getMailtoIntent(url)
                        } else {
                            Intent(Intent.ACTION_VIEW, url.toUri())
                        }

                        val packageManager = view?.context?.packageManager
                        // Without a package manager the method falls through and returns false.
                        if (packageManager != null) {
                            val chooser = Intent.createChooser(intent, "")
                            // Check if there is a suitable app to handle the URL
                            // If the app is on device start it
                            if (chooser.resolveActivity(packageManager) != null) {
                                // The sheet is dismissed before the external app starts, so it is
                                // gone when the user comes back.
                                dismiss()
                                startActivity(chooser)
                                return true
                            } else {
                                // If the app is not available, let the WebView handle the URL
                                view?.loadUrl(url)
                            }
                        }
                    }
                    // For other URLs, let the WebView handle them
                    return false
                }
            }
        }

        adminTypeWebView?.let {
            // Each admin type maps to its own title string; IMPOUND_OTHER and IMPOUND_PARIS share
            // one, and any other type gets the empty resource.
            @StringRes val titleId = when (it) {
                AdminItemType.FINE -> R.string.menu_admin_traffic_fine
                AdminItemType.LICENSE -> R.string.menu_admin_license_point
                AdminItemType.CRITAIR -> R.string.menu_admin_crit_air
                AdminItemType.FPS -> R.string.menu_admin_fps_webview_title
                AdminItemType.IMPOUND_OTHER, AdminItemType.IMPOUND_PARIS -> R.string.menu_admin_impoundment_webview_title
                else -> R.string.empty_resource
            }
            titleToolBar = getText(titleId) as String

            // The page address comes from the view model for this type, overriding any url given
            // to newInstance. The overridden values are what onSaveInstanceState then stores.
            url = binding.viewModel?.loadUrl(it)!!
            canCloseAtScroll = false
        }

        binding.viewModel?.url?.set(url)
        // Set to true whichever webViewSettings was chosen; the WebView settings applied above are
        // set separately.
        binding.viewModel?.isJavaScriptEnable?.set(true)
        binding.viewModel?.showCloseButton?.set(showCloseButton)
        // The toolbar is shown only when a title exists; an admin type always supplies one.
        if (titleToolBar != null) {
            binding.viewModel?.titleBar?.set(titleToolBar)
            binding.viewModel?.showToolBar?.set(true)
        }
        // Called last, so the view model sees the url, title and button flags already set.
        binding.viewModel?.onInitialize()
        return binding.root
    }

    /**
     * The keys and the enum names written here are the ones onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
        outState.putString("titleToolBar", titleToolBar)
        outState.putBoolean("showCloseButton", showCloseButton)
        outState.putBoolean("canCloseAtScroll", canCloseAtScroll)
        outState.putString("webViewSettings", webViewSettings.name)
        outState.putString("adminTypeWebView", adminTypeWebView?.name)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // View-model cleanup runs before the caller's callback.
        webViewModel.cleanup()
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = ResourcesCompat.getDrawable(
            resources, R.drawable.dorreto_classic_background, null
        )

        // The frame comes from the Material bottom-sheet dialog's own layout; the !! throws if
        // this fragment has no dialog or that view is missing.
        val dialog = dialog
        val bottomSheet: FrameLayout =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // MATCH_PARENT makes the sheet fill the screen, and skipCollapsed stops it resting half
        // open.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        // Example: dragging the sheet moves it to STATE_DRAGGING, onStateChanged sees a
        // non-expanded state and sets it back to STATE_EXPANDED.
        if (!canCloseAtScroll) {
            behavior.isHideable = false // Prevent dragging to dismiss
            behavior.addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Keep the sheet expanded
                        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                },
            )
        }

        // Bottom padding equals the navigation-bar inset so page content isn't hidden behind that
        // bar; the insets are then passed on for default handling.
        ViewCompat.setOnApplyWindowInsetsListener(
            view.findViewById<View>(R.id.application_dialog_webview_root)!!,
        ) { v, insets ->
            val insetes = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, insetes.bottom)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }

    companion object {

        /**
         * Create a new instance of WebViewBottomSheetDialog
         *
         * @param url Single url to load in WebView
         * @param showCloseButton Show or hide webView dialog close button
         * @param canCloseAtScroll Can close webView dialog at scroll
         * @param webViewSettings Web view settings (default set to Open)
         * @param adminTypeWebView Only admin module use it (default set to null) to load administrative server
         * @param titleBar Specify webView dialog toolbar title
         * @param onDismissCallback Called when the dialog is dismissed
         */
        fun newInstance(
            url: String,
            showCloseButton: Boolean,
            canCloseAtScroll: Boolean,
            webViewSettings: DorretoWebSettings? = DorretoWebSettings.Open,
            adminTypeWebView: AdminItemType? = null,
            titleBar: String? = null,
            onDismissCallback: (() -> Unit)? = {},
        ): WebViewBottomSheetDialog {
            // The values are stored as plain fields rather than arguments, which is why
            // onSaveInstanceState and onCreate carry them across recreation.
            val fragment = WebViewBottomSheetDialog()
            fragment.apply {
                this.url = url
                this.showCloseButton = showCloseButton
                this.canCloseAtScroll = canCloseAtScroll
                // A null titleBar, webViewSettings or adminTypeWebView keeps the field's default
                // (null, Open, null), while onDismissCallback is stored as given, null included.
                titleBar?.let { this.titleToolBar = it }
                webViewSettings?.let { this.webViewSettings = it }
                adminTypeWebView?.let { this.adminTypeWebView = it }
                this.onDismissCallback = onDismissCallback
            }
            return fragment
        }
    }
}
