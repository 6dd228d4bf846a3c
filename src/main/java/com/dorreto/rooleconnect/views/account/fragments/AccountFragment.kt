package com.dorreto.rooleconnect.views.account.fragments

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.AccountViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentAccountBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountFragment :
  BaseFragment<AccountFragmentAccountBinding>(R.layout.account_fragment_account) {
  override fun initDataBinding() {
    // Lazy, so an instance is only built when no view model is registered or bound yet.
    val accountViewModel by lazy { AccountViewModel() }
    binding?.run {
      // Reuses the registered instance, or registers this one on first use
      viewModel =
          ViewModelsIoC.getInstance<IAccountViewModel> { accountViewModel }
    }
    // Initializes the instance bound above, or the local one when there is no binding.
    ((binding?.viewModel ?: accountViewModel) as? AccountViewModel)?.onInitialize()
  }

  override fun onDestroy() {
    DorretoLogger.log("onDestroy", "System gc")
    binding?.viewModel?.cleanup()
    // Collection is requested off the main thread and is not awaited; super.onDestroy proceeds
    // immediately.
    CoroutineScope(Dispatchers.IO).launch {
      Runtime.getRuntime().gc()
      System.gc()
    }
    super.onDestroy()
  }
}
