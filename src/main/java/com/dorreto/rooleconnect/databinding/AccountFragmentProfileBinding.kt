package com.dorreto.rooleconnect.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IProfileViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel
import com.dorreto.rooleconnect.views.account.list.ProfileListViewHolder
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter

/** Binding of account_fragment_profile (written by hand): the profile rows and the address form. */
class AccountFragmentProfileBinding(component: DataBindingComponent?, root: View) : ObservedBinding(component, root) {
    val items: RecyclerView = root.findViewById<RecyclerView>(R.id.account_profile_items)!!
    private val message: TextView = root.findViewById<TextView>(R.id.account_profile_address_message)!!
    private val fields = listOf(
        R.id.account_profile_line1, R.id.account_profile_line2, R.id.account_profile_postal_code, R.id.account_profile_city
    ).map { root.findViewById<EditText>(it)!! }

    var viewModel: IProfileViewModel? = null
        set(model) {
            field = model
            model ?: return
            items.layoutManager = LinearLayoutManager(root.context)
            items.adapter = BaseListAdapter<IProfileItemViewModel, ProfileListViewHolder>(model.items, null) { parent, _ ->
                ProfileListViewHolder(AccountItemListProfileBinding.inflate(parent))
            }
            val values = listOf(model.line1, model.line2, model.postalCode, model.city)
            fields.zip(values).forEach { (edit, value) -> edit.doAfterTextChanged { value.set(it?.toString().orEmpty()) } }
            root.findViewById<View>(R.id.account_profile_close)!!.setOnClickListener { model.close() }
            root.findViewById<View>(R.id.account_profile_save)!!.setOnClickListener { model.saveAddress() }
            observe(*values.toTypedArray(), model.addressMessage)
        }

    override fun refresh() {
        val model = viewModel ?: return
        fields.zip(listOf(model.line1, model.line2, model.postalCode, model.city)).forEach { (edit, value: ObservableField<String>) ->
            val text = value.get().orEmpty()
            if (edit.text.toString() != text) edit.setText(text)
        }
        val resource = model.addressMessage.get() ?: 0
        if (resource == 0) message.text = "" else message.setText(resource)
    }
}
