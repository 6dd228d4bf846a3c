package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.BaseAppViewModel

/** The explanation of one diagnostic check: its title, whether it is on, and what it needs. */
class DiagnosticBottomSheetViewModel : BaseAppViewModel() {
    var diagnosticType = ObservableField<String>()
    var activated = ObservableField(false)
    val title = ObservableField(0)
    val description = ObservableField(0)

    override fun onInitialize() {
        // diagnosticType must be set before this runs. An unset or unknown name gives 0 for both
        // resources.
        val type = DiagnosticType.entries.firstOrNull { it.name == diagnosticType.get() }
        title.set(type?.title ?: 0)
        description.set(type?.description ?: 0)
    }
}
