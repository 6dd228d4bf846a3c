package com.dorreto.rooleconnect.common.viewmodels.account.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ILegalsItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ISettingsItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** A legal article: a tap shows its text, a second tap hides it. */
class LegalsItemViewModel(title: String?, private val text: String?) : BaseViewModel(), ILegalsItemViewModel {
    override val title = ObservableField(title.orEmpty())
    /**
     * Starts folded.
     */
    override val content = ObservableField("")
    /**
     * An article without text never shows anything when opened.
     */
    override fun select() = content.set(if (content.get().isNullOrEmpty()) text.orEmpty() else "")
}

/** A check of the beacon diagnostic; a tap runs [action] (its explanation). */
class DiagnosticItemViewModel(title: Int, activated: Boolean, private val action: () -> Unit) :
    BaseViewModel(), IDiagnosticItemViewModel {
    override val title = ObservableField(title)
    override val activated = ObservableField(activated)
    /**
     * The action is fixed when the item is built, so it carries the state read then.
     */
    override fun select() = action()
}

/** A profile row. */
class ProfileItemViewModel(title: Int, value: String?) : BaseViewModel(), IProfileItemViewModel {
    override val title = ObservableField(title)
    override val value = ObservableField(value.orEmpty())
}

/** A setting; [onToggle] keeps the new state where the setting lives. */
class SettingsItemViewModel(title: Int, checked: Boolean, private val onToggle: (SettingsItemViewModel, Boolean) -> Unit) :
    BaseViewModel(), ISettingsItemViewModel {
    override val title = ObservableField(title)
    override val checked = ObservableField(checked)
    override fun toggle(checked: Boolean) {
        // Set before onToggle so the callback can put it back when the change fails.
        this.checked.set(checked)
        onToggle(this, checked)
    }
}
