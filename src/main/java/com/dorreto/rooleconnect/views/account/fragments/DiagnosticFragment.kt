/*
 * Shows a diagnostic screen backed by DiagnosticViewModel, calling its onInitialize at setup and
 * again whenever the window regains focus. When the view model's needLogs flag becomes true,
 * needLogCallBack resets successLogFile, attaches successCallback and asks the view model to write
 * a log file. successCallback detaches itself on the first change to successLogFile and uses the
 * boolean result to show a confirmation or error popup. Listeners are attached in initDataBinding
 * and removed in onDestroyView and onDestroy.
 */
package com.dorreto.rooleconnect.views.account.fragments

import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.DiagnosticViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentDiagnosticBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class DiagnosticFragment : BaseFragment<AccountFragmentDiagnosticBinding>(R.layout.account_fragment_diagnostic) {

    private val diagnosticViewModel: DiagnosticViewModel by viewModels()

    /**
     * Result of the latest log-file request, passed to the view model to fill in; null while a
     * request is pending.
     */
    private val successLogFile = ObservableField(false)

    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { focus ->
        if (focus) {
            diagnosticViewModel.onInitialize()
        }
    }

    private val successCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Detaching before anything else limits each request to one popup; the next true
                // needLogs attaches it again.
                successLogFile.removeOnPropertyChangedCallback(this)
                // Non-null because the view model only sets booleans once this callback is
                // attached.
                if (successLogFile.get()!!) {
                    binding?.viewModel?.confirmPopup()
                } else {
                    binding?.viewModel?.errorPopup()
                }
            }
        }

    private val needLogCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val needLogs = binding?.viewModel?.needLogs
            // A missing needLogs, or a value of false or null, counts as not running, so turning
            // the flag off starts nothing.
            val running = needLogs != null && needLogs.get() == true
            if (running) {
                // Cleared before attaching the callback so this reset does not fire it, and so any
                // result set afterwards, including false, is a change.
                successLogFile.set(null)
                successLogFile.addOnPropertyChangedCallback(successCallback)
                binding?.viewModel?.melneBexFileLog(requireContext(), successLogFile)
            }
        }
    }

    override fun initDataBinding() {
        successLogFile.set(false)

        binding?.viewModel = diagnosticViewModel

        diagnosticViewModel.onInitialize()

        // The window focus listener belongs to this view's tree, so it is removed in
        // onDestroyView.
        view?.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)

        binding?.viewModel?.needLogs?.addOnPropertyChangedCallback(needLogCallBack)

        // Bound to viewLifecycleOwner so the handler goes away with the view; back presses call
        // the view model's close.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding?.viewModel?.close()
            }
        })
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding?.viewModel?.cleanup()
        // Covers a log request still pending at destroy, when successCallback has not yet removed
        // itself.
        successLogFile.removeOnPropertyChangedCallback(successCallback)
        binding?.viewModel?.needLogs?.removeOnPropertyChangedCallback(needLogCallBack)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.viewModel?.tagView(R.string.tag_view_account_diagnostic)
    }

}
