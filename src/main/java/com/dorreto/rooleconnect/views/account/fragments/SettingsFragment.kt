/*
 * Account settings screen that looks up an ISettingsViewModel in ViewModelsIoC, or registers a
 * lazily built SettingsViewModel when none is there, and sets it on the layout binding. The view
 * model is then initialized and receives back presses, view tagging on resume and cleanup on
 * destroy. Every call goes through the nullable binding, so each step does nothing while the
 * binding is null.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.activity.OnBackPressedCallback
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ISettingsViewModel
import com.dorreto.rooleconnect.common.utils.MyViewModel
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.SettingsViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentSettingsBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

/**
* Onglet des paramètres du compte
*/
class SettingsFragment : BaseFragment<AccountFragmentSettingsBinding>(R.layout.account_fragment_settings)
{
    /**
     * Initialize the view model and bind the layout
     */
    override fun initDataBinding() {

        // viewModel
        val viewModel: SettingsViewModel by lazy {
            // Built only when the lazy registered in the else branch is first read, so an already
            // registered view model skips constructing it.
            SettingsViewModel()
        }

        // binding: use the registered view model, or register the default one
        binding?.viewModel = if (ViewModelsIoC.ckeckContains(MyViewModel("", ISettingsViewModel::class))) {
            val model = MyViewModel("", ISettingsViewModel::class)
            // ckeckContains reported the key, so a null here means the container disagrees with
            // itself, and it is turned into an explicit error naming the type.
            val instance = ViewModelsIoC.getInstance(model)
                ?: throw IllegalStateException(
                    "${model.instance}${if (model.named.isNotBlank()) " named ${model.named}" else ""} is not registered in the IoC container"
                )
            // The cast throws if the registered value is not an ISettingsViewModel.
            instance.value as ISettingsViewModel
        } else {
            val model = MyViewModel("", ISettingsViewModel::class)
            // The lazy locks on ViewModelsIoC itself, so concurrent first reads build the
            // SettingsViewModel only once.
            ViewModelsIoC.recordViewModelInstance(model, lazy<ISettingsViewModel>(ViewModelsIoC) { viewModel })
            // Reading value runs the lazy registered above; a null lookup makes this non-null cast
            // throw.
            ViewModelsIoC.getInstance(model)?.value as ISettingsViewModel
        }

        // Runs after assignment so it initializes whichever view model the binding now holds.
        binding?.viewModel?.onInitialize()

        // back button
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object: OnBackPressedCallback(true)
            {
                // Tied to viewLifecycleOwner and enabled from the start, so while the view exists
                // back presses go to close() instead of the default back handling.
                override fun handleOnBackPressed() {
                    binding?.viewModel?.close()
                }
            })
    }

    /**
     * Cleanup the view model
     */
    override fun onDestroy() {

        // The view model is cleaned up before super.onDestroy runs.
        binding?.viewModel?.cleanup()
        super.onDestroy()
    }

    /**
     * When resume, tag the view
     */
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen tags the view again.
        binding?.viewModel?.tagView(R.string.tag_view_account_settings)
    }
}
