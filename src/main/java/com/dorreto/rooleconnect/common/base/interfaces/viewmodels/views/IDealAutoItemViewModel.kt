package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A dealership (auto) offer card: picture, hook title, optional description. */
interface IDealAutoItemViewModel : IBaseViewModel {
    val backgroundUri: ObservableField<GlideUrl>
    val hookTitle: ObservableField<String>
    val description: ObservableField<String>
    /**
     * False hides the description block of the card.
     */
    val hasDescription: ObservableField<Boolean>
    fun select()
}
