package com.dorreto.rooleconnect.common.viewmodels.caroole.fragments

import android.content.Context
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/**
 * The Caroole tyre scan: a web page that films the tyres (the camera permission is asked for it);
 * the page ends on the app's end address, then the end block shows and its button closes the popup.
 */
class CarooleViewModel(context: Context) : BaseAppViewModel(), ICarooleViewModel {
    private val permissionsService: IPermissionsService by IoC

    /**
     * Read once at construction; the context is not kept.
     */
    override val url: String = context.getString(R.string.caroole_scan_url)
    override val isEnd = ObservableField(false)
    override val imageVM = ObservableField(CarooleImageViewModel(CarooleStep.STEP4))
    override val button = ObservableField(DorretoButtonViewModel(
        title = ObservableField(R.string.tuto_step_button_close),
        titleColor = ObservableField(R.color.color_neutral_900),
        background = ObservableField(R.drawable.dorreto_default_yellow_button),
        action = { close() }
    ))

    /** The scan page reached [address]: the scan is over when it is the end address. */
    fun pageLoaded(address: String?) {
        // A trailing slash on url is dropped first, so a url ending in "scan/" and one ending in
        // "scan" both end on "scan/end". Any address under it ends the scan, and null never does.
        if (address?.startsWith(url.trimEnd('/') + "/end") == true) isEnd.set(true)
    }

    override fun checkCameraPermission() {
        // The answer is not used here.
        permissionsService.checkAndAskIfNecessaryCameraPermission { }
    }

    fun close() {
        // Reset so the next opening starts on the scan, not on the end block.
        isEnd.set(false)
        navigationPopupService.cleanComposeSpace()
    }
}
