package com.dorreto.rooleconnect.views.vehicle.components

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleSOHViewModel

/** The payment card's picture. */
@Composable
internal fun PaymentCardContent(painter: Painter, midMargin: Dp, smallMargin: Dp) {
    // FillWidth scales the picture to the available width and keeps its aspect ratio, so its
    // height follows the width.
    Image(
        painter = painter,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxWidth().padding(horizontal = midMargin, vertical = smallMargin)
    )
}

/** The pay button: closes the popup, then starts the (free) check. */
internal fun onPayClick(viewModel: IVehicleSOHViewModel, onClose: () -> Unit) {
    // The popup is closed first, and the free check starts only after close returns.
    onClose()
    viewModel.openSohFree()
}

/** The battery health view model of the previews: a 96 % result, and actions that do nothing. */
internal val roleDebugSOHViewModel: IVehicleSOHViewModel = object : IVehicleSOHViewModel {
    override val isLoading = mutableStateOf(false)
    override val isEligible = mutableStateOf(true)
    override val isActive = mutableStateOf(false)
    override val buttonTitle = mutableIntStateOf(R.string.vehicle_soh_summary_button)
    // The preview shows a 96 % result with a fixed date string.
    override val soh = mutableStateOf(96f)
    override val sohDate = mutableStateOf("06 mars 2020")
    override val endButtonTitle = mutableIntStateOf(R.string.vehicle_soh_free_button)
    override fun navigateBack() {}
    override fun openSohPayment(source: String) {}
    override fun openSohFree() {}
    override fun initEligibility() {}
    // This returns true, so the previews take the path where notifications are already allowed.
    override fun checkNotification() = true
    override fun askNotificationsPermissions() {}
    override fun setFinalScreenButtonTitle() {}
    // This returns true, so the back action counts as handled in previews.
    override fun onBackClick() = true
    override fun onResultClick() {}
    override fun tagView(stringKey: Int, params: Bundle?) {}
    override fun tagAction(stringKey: Int, params: Bundle?) {}
    override fun back() {}
    override fun onInitialize() {}
    override fun cleanup() {}
}
