/*
 * Hosts a dealer carousel next to a map and moves the map camera to the dealer on each newly
 * selected carousel page. initDataBinding binds the view model, registers the page callback and
 * initializes the view model. onResume attaches the map into map_garage_container using the single
 * mapFragment, and onDestroyView cleans that map. onDestroy unregisters the callback and cleans up
 * the view model.
 */
package com.dorreto.rooleconnect.views.garage.fragments

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.garage.fragments.GarageChangeViewModel
import com.dorreto.rooleconnect.databinding.GarageFragmentGarageChangeBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GarageChangeBottomSheetFragment :
    BaseDorretoFragment<GarageFragmentGarageChangeBinding>(
        R.layout.garage_fragment_garage_change
    ) {
    private val mapOptions = GoogleMapOptions()
    /**
     * Created once per fragment instance, so initMap gets this same map fragment on every resume,
     * and cleanMap gets it too.
     */
    private var mapFragment = SupportMapFragment.newInstance(mapOptions)

    private val garageChangeCallBack = object : ViewPager2.OnPageChangeCallback() {
        // Last page that moved the camera; -1 means none yet.
        private var currentPageLocation = -1
        override fun onPageSelected(position: Int) {
            var currentItem: IGarageItemViewModel? = null

            // Skips a repeat of the last page, and skips page 0 unless the last handled page was
            // 1. Starting from -1, selecting page 0 is ignored and the value stays -1, while going
            // from 1 to 0 moves the camera.
            if((currentPageLocation != position) and (!((position == 0) and (currentPageLocation != 1)))) {
                currentPageLocation = position
                currentItem = binding?.viewModel?.dealers?.get(position)
                binding?.viewModel?.let {
                    // Keeps the saved camera zoom when there is one, otherwise zooms to 11.
                    it.moveToPosition(
                        dealerId = currentItem?.dealer?.accountId ?: "",
                        position = LatLng(
                            currentItem?.dealer?.latitude!!,
                            currentItem.dealer?.longitude!!
                        ),
                        zoom = binding?.viewModel?.savedCameraPosition?.get()?.zoom ?: 11f
                    )
                }
            }
        }
    }
    override fun initDataBinding() {
        binding?.viewModel = garageChangeViewModel
        binding?.onCardClickListener = this.onCardClickListener
        binding?.garageCarrousel?.registerOnPageChangeCallback(garageChangeCallBack)
        binding?.viewModel?.onInitialize()
    }

    override fun onResume() {
        super.onResume()

        binding?.viewModel?.tagAction(R.string.tag_button_service_book_garage_edition)
        binding?.viewModel?.initMap(R.id.map_garage_container, _mapFragment = mapFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The new scope is not bound to the fragment, so cleanMap still runs on the main thread
        // after the view is gone.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.viewModel?.cleanMap(mapFragment)
        }
    }

    override fun onDestroy() {
        binding?.garageCarrousel?.unregisterOnPageChangeCallback(garageChangeCallBack)
        binding?.viewModel?.cleanup()

        super.onDestroy()
    }

    private val garageChangeViewModel: GarageChangeViewModel by viewModels()
    private val onCardClickListener = object : BaseOnItemClickListener {
        override fun onItemClick(value: String) {

        }
    }
}
