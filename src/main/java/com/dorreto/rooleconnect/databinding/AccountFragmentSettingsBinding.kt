package com.dorreto.rooleconnect.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ISettingsViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel
import com.dorreto.rooleconnect.views.account.list.SettingsListViewHolder
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter

/** Binding of account_fragment_settings (written by hand): one switch row per setting. */
class AccountFragmentSettingsBinding(component: DataBindingComponent?, root: View) : ObservedBinding(component, root) {
    val items: RecyclerView = root.findViewById<RecyclerView>(R.id.account_settings_items)!!

    var viewModel: ISettingsViewModel? = null
        set(model) {
            field = model
            model ?: return
            items.layoutManager = LinearLayoutManager(root.context)
            items.adapter = BaseListAdapter<ISettingsItemViewModel, SettingsListViewHolder>(model.items, null) { parent, _ ->
                SettingsListViewHolder(AccountItemListSettingsBinding.inflate(parent))
            }
            root.findViewById<View>(R.id.account_settings_close)!!.setOnClickListener { model.close() }
        }

    override fun refresh() {}
}
