/*
 * Binds the guarantees screen to one IGuaranteesViewModel taken from, or first recorded in,
 * ViewModelsIoC, then initializes it. Back presses are routed to the view model's close().
 * Resuming tags the view, and destroying the fragment calls cleanup().
 */
package com.dorreto.rooleconnect.views.guarantees.fragments

import androidx.activity.OnBackPressedCallback
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.guarantees.fragments.GuaranteesViewModel
import com.dorreto.rooleconnect.databinding.GuaranteesFragmentBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class GuaranteesFragment : BaseFragment<GuaranteesFragmentBinding>(R.layout.guarantees_fragment) {

    override fun initDataBinding() {
        // Lazy, so a GuaranteesViewModel is only built if the IoC entry is created below and its
        // value is read.
        val viewModel = lazy {
            GuaranteesViewModel()
        }
        // Reuse the view model registered in the IoC container, or register this one lazily
        binding?.viewModel =
            if (ViewModelsIoC.ckeckContains(MyViewModel("", IGuaranteesViewModel::class))) {
                val key = MyViewModel("", IGuaranteesViewModel::class)
                // Throws IllegalStateException with this message if the lookup returns null even
                // after the contains check passed.
                val instance = checkNotNull(ViewModelsIoC.getInstance(key)) {
                    // The " named" suffix is added only when the key's name is non-blank.
                    val named = if (key.named.isNotBlank()) " named ${key.named}" else ""
                    "${key.instance}$named is not registered in the IoC container"
                }
                instance.value as IGuaranteesViewModel
            } else {
                val key = MyViewModel("", IGuaranteesViewModel::class)
                // Passing ViewModelsIoC as the lock makes this lazy synchronize its first
                // initialization on the container object.
                ViewModelsIoC.recordViewModelInstance(key, lazy<IGuaranteesViewModel>(ViewModelsIoC) {
                    viewModel.value
                })
                // Reads the instance back through the container, so the returned object is
                // whatever it holds for this key.
                ViewModelsIoC.getInstance(key)?.value as IGuaranteesViewModel
            }
        binding?.viewModel?.onInitialize()

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Being enabled, it
        // replaces the default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding?.viewModel?.close()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_contract_guarantees)
    }

    override fun onDestroy() {
        // Called before super, while the fragment is still being torn down.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

}
