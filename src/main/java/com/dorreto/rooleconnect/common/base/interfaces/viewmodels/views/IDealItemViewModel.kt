package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A good-deal row: picture, partner logo (on a white frame or not), HTML description. */
interface IDealItemViewModel : IBaseViewModel {
    val backgroundUri: ObservableField<GlideUrl>
    val logoUri: ObservableField<GlideUrl>
    val isWhiteFrame: ObservableField<Boolean>
    /**
     * HTML, so the view must render it as HTML and not as plain text.
     */
    val description: ObservableField<String>
    fun select()
}
