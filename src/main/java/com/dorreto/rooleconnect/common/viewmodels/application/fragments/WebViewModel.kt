package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.data.models.app.AdminItemType
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService

/**
 * State of a web view sheet: the page to load, its bar (title, shown or not), the close button,
 * and the camera permission a page may ask for.
 */
class WebViewModel : ViewModel() {
    private val permissionsService: IPermissionsService by IoC

    /**
     * Starts empty; loadUrl returns whatever the sheet has set here.
     */
    val url = ObservableField("")
    val titleBar = ObservableField<String>()
    val isJavaScriptEnable = ObservableField(false)
    val isDomStorageEnable = ObservableField(false)
    val showCloseButton = ObservableField(false)
    val showToolBar = ObservableField(false)

    /** The page of an administrative service: no such address is configured here, so the current url stays. */
    fun loadUrl(type: AdminItemType): String = url.get().orEmpty()

    /** Asks for the camera; [action] gets the answer (granted per permission). */
    fun checkCameraPermission(action: (Map<String, Boolean>) -> Unit) {
        // The permission answer reaches action, not this view model.
        permissionsService.checkAndAskIfNecessaryCameraPermission(action)
    }

    /** Closes the sheet: back in the navigation. */
    fun back() = IoC.getInstance<INavigationService>().back()

    /**
     * Nothing to set up or release; these are kept for callers that run the usual lifecycle.
     */
    fun onInitialize() {}

    fun cleanup() {}
}
