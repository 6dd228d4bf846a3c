package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal

/**
 * One auto deal of the deals tab: its icon, title and subtitle; [onSelect] when the card is tapped.
 */
class DealAutoItemViewModel(val deal: AutoDeal, private val onSelect: (AutoDeal) -> Unit) : IDealAutoItemViewModel {
    override val backgroundUri = ObservableField<GlideUrl>()
    override val hookTitle = ObservableField("")
    override val description = ObservableField("")
    override val hasDescription = ObservableField(false)

    override fun onInitialize() {
        // A null or blank icon leaves backgroundUri as it was, so no GlideUrl is ever built from
        // an empty address.
        deal.icon?.takeIf { it.isNotBlank() }?.let { backgroundUri.set(GlideUrl(it)) }
        hookTitle.set(deal.title ?: "")
        description.set(deal.subTitle ?: "")
        // A blank subtitle counts as no description, even though description still holds the blank
        // text.
        hasDescription.set(!deal.subTitle.isNullOrBlank())
    }

    override fun select() = onSelect(deal)

    override fun cleanup() {}
}
