/*
 * Builds the home screen by initializing HomeViewModel, binding it to the layout and filling three
 * Compose views (the challenge card, the good deals carousel and the retrospective card) from it.
 * A window-focus listener and onResume both ask the view model to reload beacon attention state.
 * The listener is stored so that onDestroyView can unregister it. onDestroy cleans up three card
 * view models and requests garbage collection on an IO coroutine. The companion hands out a lazily
 * created shared fragment.
 */
package com.dorreto.rooleconnect.views.application.fragments

import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.HomeViewModel
import com.dorreto.rooleconnect.databinding.ApplicationFragmentHomeBinding
import com.dorreto.rooleconnect.views.home.components.driving.ChallengeHomeCard
import com.dorreto.rooleconnect.views.driving.components.RetrospectiveCard
import com.dorreto.rooleconnect.views.gooddeals.components.GoodDealsCarousel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<ApplicationFragmentHomeBinding>(R.layout.application_fragment_home) {
  private val homeViewModel: HomeViewModel by viewModels()
  /**
   * Holds the exact listener added in initDataBinding so it can be removed later; it is null
   * before binding and after the view is destroyed.
   */
  private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

  override fun initDataBinding() {
    // apply returns the view model itself, so onInitialize has already run when the binding
    // receives it.
    binding?.viewModel = homeViewModel.apply {
      this.onInitialize()
    }

    // Recharge l'état d'attention des balises lorsque la fenêtre reprend le focus
    val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { gainFocus ->
      if (gainFocus) {
        CoroutineScope(Dispatchers.Main).launch {
          binding?.viewModel?.reloadNeedBeaconAttention()
        }
      }
    }
    windowFocusListener = focusListener
    binding?.homeCoordinator?.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)

    binding?.homeDrivingChallenge?.setContent {
      ChallengeHomeCard(
        viewModel = binding?.viewModel?.challengeCardVM?.get()?.apply {
          this.onInitialize()
        }!!
      )
    }

    binding?.homeDeals?.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // Nothing is drawn while goodDealsCarouselViewModel is null.
        homeViewModel.goodDealsCarouselViewModel?.let {
          GoodDealsCarousel(vm = it)
        }
      }
    }

    binding?.homeRetrospective?.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        binding?.viewModel?.let {
          // The card is composed only when the enabled holder exists and its value is true; a null
          // holder, a null value or false leaves the view empty.
          it.isRetrospectiveHomeEnabled.takeIf { value -> value != null && value.value == true}?.let {
            val defaultMargin = dimensionResource(id = R.dimen.mid_margin)
            RetrospectiveCard(
              modifier = Modifier.padding(start = defaultMargin, top = defaultMargin, end = defaultMargin),
              onCardClickListener = { binding?.viewModel?.onRetrospectiveCardClicked() }
            )
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    CoroutineScope(Dispatchers.Main).launch {
      // Update user properties
      binding?.viewModel?.registerUserProperties()

      binding?.viewModel?.tagView(R.string.tag_view_home)
      // The beacon reload runs in its own coroutine, launched only after registerUserProperties
      // and tagView have been called.
      CoroutineScope(Dispatchers.Main).launch {
        binding?.viewModel?.reloadNeedBeaconAttention()
      }
    }
  }

  override fun onDestroyView() {
    // The listener is removed before super.onDestroyView, while binding still gives access to
    // homeCoordinator.
    windowFocusListener?.let { binding?.homeCoordinator?.viewTreeObserver?.removeOnWindowFocusChangeListener(it) }
    windowFocusListener = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    DorretoLogger.log("onDestroy", "System gc")
    // Each cleanup is skipped when that card view model's get() returns null.
    binding?.viewModel?.gloveBoxCardViewModel?.get()?.cleanup()
    binding?.viewModel?.melnebexCardViewModel?.get()?.cleanup()
    binding?.viewModel?.serviceBookCardViewModel?.get()?.cleanup()

    CoroutineScope(Dispatchers.IO).launch {
      Runtime.getRuntime().gc()
      System.gc()
    }
    super.onDestroy()
  }

  companion object {
    var fragmentInstance: HomeFragment? = null

    val instance: HomeFragment
      get() {
        // The first read creates the fragment, and later reads return that same object while
        // fragmentInstance stays set.
        if (fragmentInstance == null) {
          fragmentInstance = HomeFragment()
        }
        return fragmentInstance!!
      }
  }
}
