/*
 * Shows the diagnostic bottom sheet. It reads its navigation arguments and hands them to a shared
 * view model through data binding. It initializes that model again on every resume and cleans it
 * up when the fragment is destroyed.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.DiagnosticBottomSheetViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentDiagnosticDetailsBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseBottomSheetFragment

/**
 * 诊断底部弹窗页
 *
 * @see com.dorreto.rooleconnect.common.viewmodels.account.fragments.DiagnosticBottomSheetViewModel
 */
class DiagnosticBottomSheetFragment : BaseBottomSheetFragment<AccountFragmentDiagnosticDetailsBinding>(
  R.layout.account_fragment_diagnostic_details
) {

  /**
   * These are parsed on first access, which happens in initDataBinding; a missing arguments bundle
   * or a missing key throws instead of giving a default.
   */
  private val diagnosticType by lazy { DiagnosticBottomSheetFragmentArgs.fromBundle(requireArguments()).diagnosticType }
  private val isActivated by lazy { DiagnosticBottomSheetFragmentArgs.fromBundle(requireArguments()).isActivated }

  override fun onResume() {
    super.onResume()
    // Runs initialization again on each resume, in addition to the call made while binding is set
    // up.
    binding?.viewModel?.onInitialize()
  }

  private val diagnosticBottomSheetViewModel: DiagnosticBottomSheetViewModel by viewModels()

  override fun initDataBinding() {
    // Reuse the instance registered in the IoC container, registering this fragment's view model if absent
    binding?.viewModel = ViewModelsIoC.getViewModel<DiagnosticBottomSheetViewModel> { diagnosticBottomSheetViewModel }
    // New ObservableField wrappers are set before onInitialize below, so both arguments are in
    // place when it runs.
    binding?.viewModel?.diagnosticType = ObservableField(diagnosticType)
    binding?.viewModel?.activated = ObservableField(isActivated)
    binding?.viewModel?.onInitialize()

    binding?.bottomSheetDialogCloseDisaster?.setOnClickListener {
      binding?.viewModel?.back()
    }
  }

  override fun onDestroy() {
    binding?.viewModel?.cleanup()
    super.onDestroy()
  }
}
