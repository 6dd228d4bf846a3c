package com.dorreto.rooleconnect.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ILegalsItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.application.views.BaseItemViewModel

/**
 * The account list rows (none was given, so they are written by hand): all share the layout
 * account_item_list and follow their view model's observable fields.
 */
abstract class AccountItemListBinding(root: View) : ObservedBinding(null, root) {
    /**
     * Every row inflates all four views from the shared layout. Each subclass makes visible only
     * the ones it uses.
     */
    val title: TextView = root.findViewById<TextView>(R.id.account_item_title)!!
    val value: TextView = root.findViewById<TextView>(R.id.account_item_value)!!
    val switch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.account_item_switch)!!
    val content: TextView = root.findViewById<TextView>(R.id.account_item_content)!!

    protected fun setTitle(resource: Int?) {
        // Null or 0 empties the title, because setText(0) would throw Resources.NotFoundException.
        if (resource == null || resource == 0) title.text = "" else title.setText(resource)
    }

    companion object {
        fun row(parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(R.layout.account_item_list, parent, false)
    }
}

/** A menu row: its title; a tap runs its action. */
class AccountItemListAccountBinding(root: View) : AccountItemListBinding(root) {
    var viewModel: IBaseItemViewModel? = null
        set(model) {
            field = model
            // Only BaseItemViewModel exposes title and select(). Any other implementation gives a
            // row with no title whose tap does nothing.
            val item = model as? BaseItemViewModel
            // Set even for a null model; the tap then does nothing.
            root.setOnClickListener { item?.select() }
            if (item != null) observe(item.title) else refresh()
        }

    override fun refresh() = setTitle((viewModel as? BaseItemViewModel)?.title?.get())

    companion object {
        fun inflate(parent: ViewGroup) = AccountItemListAccountBinding(row(parent))
    }
}

/** A legal article: its title; a tap shows its text below. */
class AccountItemListArticleBinding(root: View) : AccountItemListBinding(root) {
    var viewModel: ILegalsItemViewModel? = null
        set(model) {
            field = model
            root.setOnClickListener { model?.select() }
            if (model != null) observe(model.title, model.content) else refresh()
        }

    override fun refresh() {
        // The article title is a plain string, not a resource id, so no 0 check is needed.
        title.text = viewModel?.title?.get().orEmpty()
        val text = viewModel?.content?.get()
        // Null or empty content hides the text. Otherwise it is rendered as HTML in compact mode.
        content.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        content.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    companion object {
        fun inflate(parent: ViewGroup) = AccountItemListArticleBinding(row(parent))
    }
}

/** A diagnostic check: what is checked and whether it is on; a tap explains it. */
class AccountItemListDiagnosticBinding(root: View) : AccountItemListBinding(root) {
    var viewModel: IDiagnosticItemViewModel? = null
        set(model) {
            field = model
            root.setOnClickListener { model?.select() }
            if (model != null) observe(model.title, model.activated) else refresh()
        }

    override fun refresh() {
        setTitle(viewModel?.title?.get())
        // The shared layout holds the value view, so this row makes it visible itself.
        value.visibility = View.VISIBLE
        value.setText(if (viewModel?.activated?.get() == true) R.string.account_diagnostic_on else R.string.account_diagnostic_off)
    }

    companion object {
        fun inflate(parent: ViewGroup) = AccountItemListDiagnosticBinding(row(parent))
    }
}

/** A profile row: its label and the member's value. */
class AccountItemListProfileBinding(root: View) : AccountItemListBinding(root) {
    var viewModel: IProfileItemViewModel? = null
        set(model) {
            field = model
            if (model != null) observe(model.title, model.value) else refresh()
        }

    override fun refresh() {
        setTitle(viewModel?.title?.get())
        value.visibility = View.VISIBLE
        value.text = viewModel?.value?.get().orEmpty()
    }

    companion object {
        fun inflate(parent: ViewGroup) = AccountItemListProfileBinding(row(parent))
    }
}

/** A setting: its label and its switch; turning the switch hands the new state to the model. */
class AccountItemListSettingsBinding(root: View) : AccountItemListBinding(root) {
    var viewModel: ISettingsItemViewModel? = null
        set(model) {
            field = model
            // The listener is removed first, so that setting isChecked from the model during
            // refresh does not call toggle.
            switch.setOnCheckedChangeListener(null)
            if (model != null) observe(model.title, model.checked) else refresh()
            // The guard skips a change that already matches the model, so only the member's own
            // flips reach toggle.
            switch.setOnCheckedChangeListener { _, checked -> if (checked != model?.checked?.get()) model?.toggle(checked) }
        }

    override fun refresh() {
        setTitle(viewModel?.title?.get())
        switch.visibility = View.VISIBLE
        // A null checked value shows the switch off.
        switch.isChecked = viewModel?.checked?.get() == true
    }

    companion object {
        fun inflate(parent: ViewGroup) = AccountItemListSettingsBinding(row(parent))
    }
}
