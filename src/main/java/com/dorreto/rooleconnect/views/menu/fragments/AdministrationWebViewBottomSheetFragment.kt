/*
 * Shows an administrative web page inside a bottom sheet, using the navigation argument type to
 * choose both the title and the URL. initDataBinding sets the title and sends the close button to
 * the view model. It then configures the WebView and loads the URL that the view model returns for
 * the type. Camera requests from the page are granted straight away when the app already holds the
 * camera permission; otherwise they go through the view model's permission check. onViewCreated
 * pads the root view by the system bar insets.
 */
package com.dorreto.rooleconnect.views.menu.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.AdminItemType
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.WebViewModel
import com.dorreto.rooleconnect.databinding.AdministrationMenuFragmentWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Admnistrations webview fragment.
 *
 */
@AndroidEntryPoint
class AdministrationWebViewBottomSheetFragment :
    AbstractViewBindingBottomSheetDialogFragment<AdministrationMenuFragmentWebviewBinding>(
        R.layout.administration_menu_fragment_webview
    ) {

    internal val webViewModel: WebViewModel by viewModels()

    /**
     * Read from the arguments on first access. requireArguments throws if the fragment has no
     * arguments bundle, so the first use must come after arguments are set; here that first use is
     * in initDataBinding.
     */
    private val type by lazy {
        AdministrationWebViewBottomSheetFragmentArgs.fromBundle(requireArguments()).type
    }

    /**
     * Initiate data binding.
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    override fun initDataBinding() {
        binding?.fragmentTitle?.apply {
            // If the fragment has no context, the title text is set to null.
            text = this@AdministrationWebViewBottomSheetFragment.context?.getText(
                when (type) {
                    AdminItemType.LICENSE -> R.string.menu_admin_license_point
                    AdminItemType.FINE -> R.string.menu_admin_traffic_fine
                    AdminItemType.CRITAIR -> R.string.menu_admin_crit_air
                    AdminItemType.FPS -> R.string.menu_admin_fps_webview_title
                    AdminItemType.IMPOUND_PARIS, AdminItemType.IMPOUND_OTHER -> R.string.menu_admin_impoundment_webview_title
                }
            )
        }

        binding?.bottomSheetDialogClose?.setOnClickListener {
            // The close button does not dismiss the sheet itself; it only calls back() on the view
            // model.
            webViewModel.back()
        }

        binding?.administrationWebview?.apply {
            // WebView Configuration
            settings.apply {
                // JavaScript and DOM storage let the page run its scripts and keep web storage.
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true

                setSupportZoom(true)
                builtInZoomControls = true
                // Pinch zoom works, but the on-screen zoom buttons stay hidden; the wide viewport
                // with overview mode fits the page width to the view.
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            // Permission for camera
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    CoroutineScope(Dispatchers.Main).launch {
                        request.apply {
                            // Only requests that include video capture are considered; any other
                            // request is denied below.
                            if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                                if ((ContextCompat.checkSelfPermission(
                                        requireActivity(),
                                        Manifest.permission.CAMERA
                                    )) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Grants every requested resource, not only video, so a
                                    // request for video and audio gets both.
                                    grant(request.resources)
                                } else {
                                    // The callback gets a map from permission to result, and only
                                    // the CAMERA entry decides the outcome. If the map has no
                                    // CAMERA entry, the request is neither granted nor denied.
                                    webViewModel.checkCameraPermission { map ->
                                        map.forEach { entry ->
                                            if (entry.key == Manifest.permission.CAMERA && entry.value)
                                                request.grant(request.resources)
                                            else if (entry.key == Manifest.permission.CAMERA && !entry.value)
                                                request.deny()
                                        }
                                    }
                                }
                            } else {
                                deny()
                            }
                        }
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    loadUrl(request?.url.toString())
                    return false
                }
            }
            // The starting URL comes from the view model and depends on type.
            loadUrl(webViewModel.loadUrl(type))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply system bar padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                // Replaces any existing padding with the system bar insets.
                v.setPadding(left, top, right, bottom)
            }

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }
}
