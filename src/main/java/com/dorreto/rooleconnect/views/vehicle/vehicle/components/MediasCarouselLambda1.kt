/*
 * Gets the carousel view model for the current ViewModelStoreOwner, initializes it, sets its title
 * to the auto-deals string resource, and renders MediasCarousel with that view model.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleMediasCarouselViewModel

internal val `MediasCarouselLambda-1` = @Composable {
        // The Hilt view model is scoped to the current ViewModelStoreOwner
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel = hiltViewModel<VehicleMediasCarouselViewModel>(viewModelStoreOwner)
        // This is called directly in the composable body, so it runs again on every recomposition.
        viewModel.onInitialize()

        // The title is written before MediasCarousel reads the view model.
        viewModel.carouselTitle.value = R.string.home_card_auto_deals_title

        MediasCarousel(viewModel)
    }
