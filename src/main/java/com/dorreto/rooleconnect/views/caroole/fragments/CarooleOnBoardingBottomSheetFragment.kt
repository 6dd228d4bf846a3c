/*
 * Shows a four-page onboarding pager and keeps the pager's current page and the view model's
 * observable position in sync in both directions. initDataBinding wires two callbacks: one moves
 * the pager when position changes, the other writes swiped pages back to position. myPosition is
 * the shared last-known page that stops either side from echoing the other. onResume resets to
 * page 0, attaches a fresh adapter and links the tab indicator; onDestroy cleans up the view model
 * and removes the page callback.
 */
package com.dorreto.rooleconnect.views.caroole.fragments

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleOnBoardingViewModel
import com.dorreto.rooleconnect.databinding.CarooleFragmentOnboardingBinding
import com.dorreto.rooleconnect.views.caroole.pager.CarooleOnBoardingPagerAdapter
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class CarooleOnBoardingBottomSheetFragment :
    BaseFragment<CarooleFragmentOnboardingBinding>(R.layout.caroole_fragment_onboarding) {
    private var myPosition = 0
    private val onBoardingViewModel by viewModels<CarooleOnBoardingViewModel>()
    private lateinit var navigationTabObservable: Observable.OnPropertyChangedCallback
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun initDataBinding() {
        binding?.viewModel = onBoardingViewModel
        binding?.viewModel?.onInitialize()
        navigationTabObservable = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Returning early breaks the loop: a swipe sets position, which fires this
                // callback, which would otherwise call setCurrentItem again for the same page.
                if (binding?.viewModel?.position?.get() == myPosition) return
                myPosition = binding?.viewModel?.position?.get() ?: 0
                // Smooth scrolling is used only for a nonzero target, so a reset to 0 jumps
                // straight there while moving to page 2 animates.
                binding?.carooleOnboardingViewPager?.setCurrentItem(
                    myPosition,
                    myPosition != 0
                )
            }
        }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Records the swiped page in myPosition and passes it on to the view model's
                // position.
                if (position != myPosition) myPosition = position else return
                binding?.viewModel?.position?.set(position)
            }
        }
        binding?.viewModel?.position?.addOnPropertyChangedCallback(navigationTabObservable)
        // Both lateinit callbacks must be assigned before this point, and onDestroy reads
        // pageChangeCallback, which throws if initDataBinding never ran.
        binding?.carooleOnboardingViewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // With the adapter's four pages, a limit of 4 keeps every page alive instead of recreating
        // pages on swipe.
        binding?.carooleOnboardingViewPager?.offscreenPageLimit = 4
        binding?.bottomSheetDialogClose?.setOnClickListener { binding?.viewModel?.back() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.viewModel?.tagView(R.string.tag_view_carool_open)
    }

    override fun onResume() {
        super.onResume()
        val viewPager = binding?.carooleOnboardingViewPager
        val layout = binding?.carooleOnboardingViewPagerIndicator
        binding?.viewModel?.onInitialize()
        // If position was on another page, this triggers the property callback, which jumps the
        // pager back to the first page.
        binding?.viewModel?.position?.set(0)
        viewPager?.adapter = CarooleOnBoardingPagerAdapter(this, 4)
        // The empty lambda gives the tabs no text, so the TabLayout acts only as a page indicator.
        TabLayoutMediator(layout!!, viewPager!!) { _: TabLayout.Tab, _: Int -> }.attach()
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        binding?.carooleOnboardingViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }
}
