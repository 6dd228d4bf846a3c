package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/**
 * A toolkit button: string resource [title] in colour resource [titleColor] on drawable
 * [background]. [click] runs [action] only while the button is enabled and not loading.
 */
interface IDorretoButtonViewModel {
    val title: ObservableField<Int>
    val titleColor: ObservableField<Int>
    val background: ObservableField<Int>
    val isEnable: ObservableField<Boolean>
    val isLoading: ObservableField<Boolean>
    /**
     * Calling action directly skips the enabled and loading checks that click applies.
     */
    val action: () -> Unit

    fun click()
}
