/*
 * Hosts the account section's nested navigation: on each resume it passes the NavController of its
 * nav host container to a lazily created AccountNavViewModel.
 */
package com.dorreto.rooleconnect.views.account.fragments

import androidx.navigation.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountNavViewModel
import com.dorreto.rooleconnect.common.viewmodels.account.fragments.AccountNavViewModel
import com.dorreto.rooleconnect.databinding.AccountFragmentAccountNavBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseFragment

class AccountNavFragment :
  BaseFragment<AccountFragmentAccountNavBinding>(R.layout.account_fragment_account_nav) {

  private val accountNavViewModel: IAccountNavViewModel by lazy { AccountNavViewModel() }

  override fun onResume() {
    super.onResume()
    // Throws if the binding is null, so this relies on the binding existing by the time the
    // fragment resumes.
    accountNavViewModel.setAccountNavController(binding!!.navHostAccountFragmentContainer.findNavController())
  }

  override fun initDataBinding() {}
}
