/*
 * Runs a six-page onboarding pager and keeps it in step with the view model's position field in
 * both directions. A property callback on that field swaps the next button and moves the pager
 * only when the new position differs from myPosition. The pager's page callback writes myPosition
 * first and the field second, so that echo is ignored. While pages scroll, the same page callback
 * pans a horizontal scroll view behind them in proportion to the swipe and shifts the content
 * background from the primary color to the neutral one.
 */
package com.dorreto.rooleconnect.views.connexion.fragments

import android.animation.ArgbEvaluator
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.connexion.fragments.OnBoardingViewModel
import com.dorreto.rooleconnect.databinding.ConnexionFragmentOnboardingBinding
import com.dorreto.rooleconnect.views.application.pager.OnBoardingPagerAdapter
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingFragment : Hilt_OnBoardingFragment<ConnexionFragmentOnboardingBinding>(
    R.layout.connexion_fragment_onboarding
) {

    /**
     * Scoped to the fragment, so it outlives each view binding; hence the callback removal in
     * onDestroyView.
     */
    private val onBoardingViewModel: OnBoardingViewModel by viewModels()
    /**
     * Kept as a field so onDestroyView can remove the same instance that was added.
     */
    private lateinit var navigationTabObservable: Observable.OnPropertyChangedCallback

    override fun initDataBinding() {

        // Set before the callback is built, since every read inside it goes through
        // binding.viewModel.
        binding?.viewModel = onBoardingViewModel

        onBoardingViewModel.onInitialize()

        navigationTabObservable = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                val position = binding?.viewModel?.position?.get() ?: 0
                // Index 5, the last page, gets the connect button, whose click also records the
                // connect tag; every other page gets a plain next button.
                if (position == NUMBER_OF_PAGES - 1) {
                    binding?.viewModel?.nextButton?.set(
                        DorretoButtonViewModel(
                            ObservableField(R.string.onboarding_connexion_button),
                            ObservableField(R.color.color_neutral_0),
                            ObservableField(R.drawable.dorreto_default_black_button)
                        ) {
                            binding?.viewModel?.next()
                            binding?.viewModel?.tagAction(R.string.tag_view_onboarding_connect)
                        }
                    )
                } else {
                    binding?.viewModel?.nextButton?.set(
                        DorretoButtonViewModel(
                            ObservableField(R.string.onboarding_next_button),
                            ObservableField(R.color.color_neutral_0),
                            ObservableField(R.drawable.dorreto_default_black_button)
                        ) {
                            binding?.viewModel?.next()
                        }
                    )
                }

                // Only move the pager when the position was changed from the view model side
                if (binding?.viewModel?.position?.get() != myPosition) {
                    myPosition = binding?.viewModel?.position?.get() ?: 0
                    // Smooth scrolling is skipped only when jumping back to page 0, as onResume
                    // requests. That case also restores the primary background, which
                    // onPageScrolled never sets back below its lower bound.
                    binding?.onboardingViewPager?.setCurrentItem(myPosition, myPosition != 0)
                    if (myPosition == 0) {
                        binding?.onboardingContent?.setBackgroundColor(
                            resources.getColor(
                                R.color.color_primary_500,
                                null
                            )
                        )
                    }
                }
            }
        }

        binding?.viewModel?.position?.addOnPropertyChangedCallback(navigationTabObservable)

        val contentLayout = binding?.onboardingContent
        val scrollView = binding?.onboardingHonrizontal
        val animImage = binding?.onboardingAnimImage
        val onboardingViewPager = binding?.onboardingViewPager

        val tabLayout = binding?.onboardingViewPagerIndicator

        binding?.onboardingViewPager?.let { viewPager ->
            viewPager.offscreenPageLimit = NUMBER_OF_PAGES - 1
        }

        onboardingViewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            private val yellow: Int =
                resources.getColor(R.color.color_primary_500, null)
            private val white: Int =
                resources.getColor(R.color.color_neutral_0, null)

            // Ratio between the background image's scroll range and the pager's total width
            private fun computeFactor(): Float {
                // Example: image 3000 px wide, pager 1000 px gives (3000 − 1000) / (1000 × 6) =
                // 0.333 scroll pixels per pager pixel. The !! calls throw if the image view or the
                // adapter is absent.
                val totalScroll =
                    (animImage?.width!! - onboardingViewPager.width).toFloat()
                val totalScreens = onboardingViewPager.width *
                        onboardingViewPager.adapter!!.itemCount
                return totalScroll / totalScreens
            }

            override fun onPageSelected(position: Int) {
                // Written before the field so the position callback sees an equal value and does
                // not call setCurrentItem back.
                myPosition = position
                binding?.viewModel?.position?.set(position)

                // Uses the numbers above: page 1 gives 333 + 666 = 999, under 1166, so yellow;
                // page 2 gives 1332, so white.
                val absoluteOffset =
                    ((onboardingViewPager.width * position) * computeFactor()).toInt() + (onboardingViewPager.width * 2 / 3)
                if (absoluteOffset >= (onboardingViewPager.width * 7 / 6)) {
                    contentLayout?.setBackgroundColor(white)
                } else {
                    contentLayout?.setBackgroundColor(yellow)
                }

                scrollView?.scrollX = absoluteOffset
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                myPosition = position
                // Pixels swiped so far across all pages.
                val distanceWithOffset = (onboardingViewPager.width * position) +
                        positionOffsetPixels

                val absoluteOffset = (distanceWithOffset * computeFactor()).toInt() +
                        (onboardingViewPager.width * 2 / 3)
                // Between two-thirds and seven-sixths of the pager width, the background blends by
                // the fraction of the current swipe. At or past the upper bound it is white. At or
                // below the lower bound it is left as is.
                if (absoluteOffset > (onboardingViewPager.width * 2 / 3) &&
                    absoluteOffset < (onboardingViewPager.width * 7 / 6)
                ) {
                    contentLayout?.setBackgroundColor(
                        argbEvaluator.evaluate(
                            positionOffset,
                            yellow,
                            white
                        ) as Int
                    )
                } else if (absoluteOffset >= (onboardingViewPager.width * 7 / 6)) {
                    contentLayout?.setBackgroundColor(white)
                }
                scrollView?.scrollX = absoluteOffset
            }

            // Created with the callback object, before any scroll event can read it.
            var argbEvaluator = ArgbEvaluator()

        })

        onboardingViewPager?.adapter =
            OnBoardingPagerAdapter(this@OnBoardingFragment, NUMBER_OF_PAGES)

        // Runs after the adapter is set, since attach fails on a pager without one; the empty
        // lambda leaves tab labels unset.
        TabLayoutMediator(tabLayout!!, onboardingViewPager!!) { _, _ -> }.attach()
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_onboarding)
        binding?.viewModel?.onInitialize()
        // ObservableField notifies only on a changed value, so this moves the pager back only if
        // it sits on another page.
        binding?.viewModel?.position?.set(0)
    }

    override fun onDestroyView() {
        // Covers the case where initDataBinding never ran.
        if (::navigationTabObservable.isInitialized) {
            onBoardingViewModel.position?.removeOnPropertyChangedCallback(navigationTabObservable)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs when the fragment itself is destroyed, not each time its view is.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    /**
     * Compared with the view model's position to tell changes made by the pager from changes made
     * by the view model.
     */
    private var myPosition = 0

    companion object {
        private const val NUMBER_OF_PAGES = 6
    }
}
